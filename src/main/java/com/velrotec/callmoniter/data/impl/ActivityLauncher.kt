/*
 * Contract for opening the after-call screen for an event with its call details.
 */
package com.velrotec.callmoniter.data.impl

import android.content.Context

import com.velrotec.callmoniter.domain.entity.CallDetails

interface ActivityLauncher {
    fun launchAfterCallActivity(context: Context, eventID: String, callDetails: CallDetails)
}
