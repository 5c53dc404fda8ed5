/*
 * Holds a suspend block and runs it with the scope that is passed to run.
 */
package com.pelmelix.m2sdk

import kotlinx.coroutines.CoroutineScope

class ScopeRunner(private val block: suspend (CoroutineScope) -> Unit) {
    suspend fun run(scope: CoroutineScope) {
        block(scope)
    }
}
