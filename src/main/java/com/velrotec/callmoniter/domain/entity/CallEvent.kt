/*
 * Pairs a call state and number with an event id; time defaults to now, in epoch milliseconds.
 */
package com.velrotec.callmoniter.domain.entity

data class CallEvent(
        val state: String,
        val phoneNumber: String,
        val eventId: String,
        val time: Long = System.currentTimeMillis()
)
