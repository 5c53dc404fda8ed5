package com.velrotec.callmoniter.presentation.receiver.providers

import android.content.Context
import com.velrotec.callmoniter.data.impl.ContactRepositoryImpl
import com.velrotec.callmoniter.data.impl.EventRepositoryImpl

internal object RepositoryProvider {
    /**
     * contactRepo is one shared lazy instance; eventRepo builds a new one each call.
     */
    val contactRepo: ContactRepositoryImpl by lazy { ContactRepositoryImpl() }
    fun eventRepo(context: Context) = EventRepositoryImpl(context)
}
