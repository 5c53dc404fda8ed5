/*
 * A phone number with an optional name, contact id and photo URI.
 */
package com.velrotec.callmoniter.domain.entity

 data class Contact(
        val name: String?,
        val number: String,
        val contactId: String?,
        val photoUri: String?
)
