/*
 * Receives jobs from the channel one at a time and waits for each to finish before taking the
 * next; it returns once the channel is closed and empty.
 */
package com.pelmelix.m2sdk

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class ChannelDrainer(private val channelRef: ReceiveChannel<Job>) {
    suspend fun drain() {
        channelRef.consumeEach { job ->
            job.join()
        }
    }
}
