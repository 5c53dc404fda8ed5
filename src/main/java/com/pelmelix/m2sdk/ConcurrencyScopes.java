/*
 * Sets up nine coroutine scopes, two exception handlers and five queues once, in the static
 * initializer. Each queue is handed to a consumer object on its matching scope during that same
 * initialization, so loading the class is enough to set all five consumers up. enqueueMnsi and
 * enqueueAsyncTask wrap a caller's action in a lazily started job and pass it to the MNSI or
 * async-task queue. runTransmission does not use a queue; it hands its action and a mutex straight
 * to the transmission scope. Every scope except errorScope carries the same logging handler, and
 * errorScope carries a handler that does not report.
 */
package com.pelmelix.m2sdk;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public abstract class ConcurrencyScopes {

    /**
     * Shared by every scope except errorScope, so uncaught failures in those scopes reach the SDK
     * logger instead of being dropped.
     */
    public static final LoggingExceptionHandler exceptionHandler;

    public static final CoroutineScope locationScope;

    public static final CoroutineScope collectionScope;

    public static final CoroutineScope mnsiScope;

    public static final CoroutineScope ndtScope;

    public static final CoroutineScope transmissionScope;

    public static final CoroutineScope asyncTaskScope;

    public static final CoroutineScope errorScope;

    public static final CoroutineScope noSignalScope;

    public static final CoroutineScope wifiScope;

    /**
     * Receives the lazy jobs from enqueueMnsi, and is the same queue object given to
     * MnsiChannelConsumer during static initialization.
     */
    public static final kotlinx.coroutines.channels.g mnsiChannel;

    /**
     * No method of this class adds to this queue; it is public, and its consumer is tied to
     * locationScope.
     */
    public static final kotlinx.coroutines.channels.g locationChannel;

    /**
     * Receives the lazy jobs from enqueueAsyncTask; its consumer is tied to asyncTaskScope.
     */
    public static final kotlinx.coroutines.channels.g asyncTaskChannel;

    public static final kotlinx.coroutines.channels.g ndtChannel;

    public static final kotlinx.coroutines.channels.g wifiChannel;

    // Creates a lazily started job on the MNSI scope and hands it to the MNSI channel.
    public static final void enqueueMnsi(Function2 action) {
        // With CoroutineStart.LAZY the body does not run when the job is created, and nothing in
        // this method starts it, so whether and when it runs depends on what happens to the job
        // after it is queued.
        kotlinx.coroutines.y1 job = kotlinx.coroutines.i.d(mnsiScope, null, CoroutineStart.LAZY,
                new MnsiJobBody(action, null), 1, null);
        mnsiChannel.i(job);
    }

    // Creates a lazily started job on the async-task scope and hands it to the async-task channel.
    public static final void enqueueAsyncTask(Function2 action) {
        // Same lazy pattern as enqueueMnsi, but on asyncTaskScope and its own queue.
        kotlinx.coroutines.y1 job = kotlinx.coroutines.i.d(asyncTaskScope, null, CoroutineStart.LAZY,
                new AsyncTaskJobBody(action, null), 1, null);
        asyncTaskChannel.i(job);
    }

    /**
     * Unlike the two enqueue helpers, this passes no queue and no lazy start mode; the mutex, the
     * action and the label Transmission go to MutexTaskRunner on transmissionScope.
     */
    public static final void runTransmission(kotlinx.coroutines.sync.a_2 mutex, Function2 action) {
        kotlinx.coroutines.i.d(transmissionScope, null, null, new MutexTaskRunner(mutex, action, "Transmission",
                null), 3, null);
    }

    static {
        // One key serves both handlers; a coroutine context uses this key to find its exception
        // handler, so each scope below holds exactly one handler.
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        exceptionHandler = new LoggingExceptionHandler(key);
        SilentExceptionHandler silentHandler = new SilentExceptionHandler(key);
        // The only scope without a CoroutineName; it is built from the context created for the
        // name singleThreadContextLocation, plus the logging handler.
        locationScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.w2.b("singleThreadContextLocation").plus(exceptionHandler));
        collectionScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.a()
                .plus(kotlinx.coroutines.s2.b(null, 1, null))
                .plus(new CoroutineName("scopeCollection"))
                .plus(exceptionHandler));
        mnsiScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.a()
                .plus(kotlinx.coroutines.s2.b(null, 1, null))
                .plus(new CoroutineName("scopeMNSI"))
                .plus(exceptionHandler));
        // ndtScope, asyncTaskScope and errorScope start from c1.b() while the rest start from
        // c1.a(); asyncTaskScope and errorScope also omit the s2.b element.
        ndtScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.b()
                .plus(kotlinx.coroutines.s2.b(null, 1, null))
                .plus(new CoroutineName("scopeNDT"))
                .plus(exceptionHandler));
        transmissionScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.a()
                .plus(kotlinx.coroutines.s2.b(null, 1, null))
                .plus(new CoroutineName("scopeTransmission"))
                .plus(exceptionHandler));
        asyncTaskScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.b()
                .plus(new CoroutineName("scopeAsyncTask"))
                .plus(exceptionHandler));
        // The error scope uses the handler that does not log.
        errorScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.b()
                .plus(new CoroutineName("scopeError"))
                .plus(silentHandler));
        noSignalScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.a()
                .plus(kotlinx.coroutines.s2.b(null, 1, null))
                .plus(new CoroutineName("scopeNoSignal"))
                .plus(exceptionHandler));
        // Its CoroutineName is wifiCollection, not the scope-prefixed form used by the other named
        // scopes.
        wifiScope = kotlinx.coroutines.o0.a(kotlinx.coroutines.c1.a().plus(kotlinx.coroutines.s2.b(null, 1, null)).plus(new CoroutineName("wifiCollection")).plus(exceptionHandler));
        // Each channel gets a consumer coroutine launched on its scope.
        kotlinx.coroutines.channels.g mnsiQueue = kotlinx.coroutines.channels.j.b(Integer.MAX_VALUE, null, null, 6, null);
        // Every scope field is assigned above before this point because each consumer call reads
        // its static scope field; moving these calls earlier would pass null scopes.
        kotlinx.coroutines.i.d(mnsiScope, null, null, new MnsiChannelConsumer(mnsiQueue, null), 3, null);
        // The consumer already holds the local queue, so it does not depend on this field being
        // assigned afterwards.
        mnsiChannel = mnsiQueue;
        kotlinx.coroutines.channels.g locationQueue = kotlinx.coroutines.channels.j.b(Integer.MAX_VALUE, null, null, 6, null);
        kotlinx.coroutines.i.d(locationScope, null, null, new LocationChannelConsumer(locationQueue, null), 3, null);
        locationChannel = locationQueue;
        kotlinx.coroutines.channels.g asyncTaskQueue = kotlinx.coroutines.channels.j.b(Integer.MAX_VALUE, null, null, 6, null);
        kotlinx.coroutines.i.d(asyncTaskScope, null, null, new AsyncTaskChannelConsumer(asyncTaskQueue, null), 3, null);
        asyncTaskChannel = asyncTaskQueue;
        kotlinx.coroutines.channels.g ndtQueue = kotlinx.coroutines.channels.j.b(Integer.MAX_VALUE, null, null, 6, null);
        kotlinx.coroutines.i.d(ndtScope, null, null, new NdtChannelConsumer(ndtQueue, null), 3, null);
        ndtChannel = ndtQueue;
        kotlinx.coroutines.channels.g wifiQueue = kotlinx.coroutines.channels.j.b(Integer.MAX_VALUE, null, null, 6, null);
        kotlinx.coroutines.i.d(wifiScope, null, null, new WifiChannelConsumer(wifiQueue, null), 3, null);
        wifiChannel = wifiQueue;
    }

}
