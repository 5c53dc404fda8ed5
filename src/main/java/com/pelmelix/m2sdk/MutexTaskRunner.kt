package com.pelmelix.m2sdk

import com.pelmelix.m2sdk.logger.M2SDKLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexTaskRunner (
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit,
    private val taskName: String
){
    // Never set: no delay runs and no error callback is invoked
    private val taskDelayer: Long? = null
    private val onError: ((Throwable) -> Unit)? = null

    suspend fun execute(scope: CoroutineScope){
        // Tasks sharing this mutex run one at a time; the lock stays held until the block and the
        // log line finish.
        mutex.withLock {
            // Exceptions from the block, other than cancellation, are logged, not rethrown, so
            // execute returns normally.
            try {
                scope.block()
                if(taskDelayer != null){
                    delay(taskDelayer)
                }

                // Logged only when the block completed without throwing.
                M2SDKLogger.getLogger().v(taskName + " mutex coroutine running", "executeTask on " + Thread.currentThread().name)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                M2SDKLogger.getLogger().d("MNSI_BUILDER", " " + e.stackTraceToString())
                onError?.invoke(e.fillInStackTrace())
            }
        }
    }
}
