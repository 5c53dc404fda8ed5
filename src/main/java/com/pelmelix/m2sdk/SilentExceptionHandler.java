/*
 * Coroutine exception handler that ConcurrencyScopes gives to errorScope; it takes each uncaught
 * failure and returns without reporting it, unlike LoggingExceptionHandler.
 */
package com.pelmelix.m2sdk;

import kotlin.ExceptionsKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {

    /**
     * As with LoggingExceptionHandler, the key must be CoroutineExceptionHandler.Key for contexts
     * to use this element as their handler.
     */
    public SilentExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // The stack trace is built but neither logged nor rethrown.
        ExceptionsKt.stackTraceToString(throwable);
    }
}
