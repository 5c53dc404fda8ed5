package com.miretix;

import android.content.Context;

/**
 * Holds context until run() passes it to mireTix.startInit on whichever thread runs this.
 */
public final class InitRunnable implements Runnable {

    public final Context context;
    
    public InitRunnable(Context context, Callback callback) {
        this.context = context;
    }

    @Override
    public final void run() {
        mireTix.startInit(this.context, null);
    }
}
