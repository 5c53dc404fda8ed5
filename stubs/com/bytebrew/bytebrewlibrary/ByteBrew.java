// Stand-in for the ByteBrew SDK (not served here): it reaches no server, so no remote configs are retrieved.
package com.bytebrew.bytebrewlibrary;

import android.os.Handler;
import android.os.Looper;

public final class ByteBrew {
    private ByteBrew() {
    }

    /** Reaches no server: the listener is told on the main thread that no configs were retrieved. */
    public static void LoadRemoteConfigs(final RemoteConfigListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.RetrievedConfigs(false);
            }
        });
    }

    /** No remote config is ever set here. */
    public static boolean HasRemoteConfigsBeenSet() {
        return false;
    }
}
