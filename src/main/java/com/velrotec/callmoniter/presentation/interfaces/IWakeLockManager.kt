package com.velrotec.callmoniter.presentation.interfaces

/**
 * The manager keeps the lock it acquired, so release and the held check take no argument.
 */
interface IWakeLockManager {
    fun acquireWakeLock()
    fun isWakeLockHeld(): Boolean
    fun releaseWakeLock()
}
