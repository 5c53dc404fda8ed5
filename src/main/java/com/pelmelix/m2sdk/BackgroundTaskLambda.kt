/*
 * Suspends the caller while networkCollectionStarter runs on the context returned by c1.c().
 */
package com.pelmelix.m2sdk

import kotlinx.coroutines.withContext

internal suspend fun runBackgroundTask(task: NetworkCollectionOrchestrator) {
    withContext(kotlinx.coroutines.c1.c()) { networkCollectionStarter(task) }
}
