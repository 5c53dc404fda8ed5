/*
 * Holds a contact together with a mutable call type, duration, start time and event id.
 */
package com.velrotec.callmoniter.domain.entity

 data class CallDetails(
        val contact: Contact,
        var callType: String,
        var duration: String,
        var startTime: Long,
        var eventId: String
)
