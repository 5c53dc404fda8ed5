package com.pelmelix.m2sdk;

import android.content.Context;

import java.io.File;

/**
 * Utility class that provides a setup for SDK log directories.
 *
 * This class handles the creation of log directories in the provided context along with a generated timestamp
 */
public abstract class LogDirectoryInitializer {

    /**
     * Creates files/m2logs/m2_sdk, including missing parents. A directory that already exists is
     * left as it is.
     */
    public static final void createLogDirectory(String string,  Context context) {
        String logDir = context.getFilesDir().getAbsolutePath() + "/m2logs/";
        File sdkLogDir = new File(logDir, "m2_sdk");
        sdkLogDir.mkdirs();

        DateUtils2.formatTimestamp(System.currentTimeMillis());
    }
}
