/*
 * Coroutine exception handler that reports each uncaught coroutine failure to the SDK logger under
 * the CoroutineScope tag, passing the stack trace text as the message and the throwable itself.
 */
package com.pelmelix.m2sdk;

import com.pelmelix.m2sdk.logger.M2SDKLogger;

import kotlin.ExceptionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        M2SDKLogger.Companion.logError(
                "CoroutineScope",
                ExceptionsKt.stackTraceToString(exception),
                exception,
                true
        );

    }

    /**
     * The key must be CoroutineExceptionHandler.Key so that coroutine contexts recognise this
     * element as their handler.
     */
    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }
}
