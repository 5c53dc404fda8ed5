/*
 * Declares contact lookups by number, or by optional name and number, each giving a nullable
 * Contact.
 */
package com.velrotec.callmoniter.data.repository

import android.content.Context
import com.velrotec.callmoniter.domain.entity.Contact

interface ContactRepository {
    fun getContactByNumber(context: Context, number: String): Contact?
    fun getContactByNameOrNumber(context: Context, name: String? = null, number: String? = null): Contact?
}
