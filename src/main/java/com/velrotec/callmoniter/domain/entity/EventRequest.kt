/*
 * Wraps a list of EventDTO entries into one request body.
 */
package com.velrotec.callmoniter.domain.entity

data class EventRequest (
        val entries: List<EventDTO>
)
