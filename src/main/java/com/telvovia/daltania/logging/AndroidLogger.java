/*
 * Sends messages to android.util.Log as [LEVEL:line]: msg; if Log throws a RuntimeException, the
 * same text goes to standard output with a SYSTEM: prefix.
 */
package com.telvovia.daltania.logging;

import android.util.Log;

/**
 * Wrapper for Android Logger
 */
@Deprecated
public final class AndroidLogger extends Logger {

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void info(String msg) {
        try {
            Log.i(tag, String.format("[%s:%s]: %s", "INFO", currentLineNumber(), msg));
        } catch (RuntimeException e) {
            // The fallback uses the same format, so a message is never dropped just because Log
            // failed.
            logSystem("INFO", msg);
        }
    }

    @Override
    public final void error(String msg) {
        try {
            Log.e(tag, String.format("[%s:%s]: %s", "ERROR", currentLineNumber(), msg));
        } catch (RuntimeException e) {
            logSystem("ERROR", msg);
        }
    }


    /**
     * Here tag is the level label, not the logger's tag field.
     */
    private static void logSystem(String tag, String msg) {
        System.out.println(String.format("SYSTEM: %s", String.format("[%s:%s]: %s", tag,
                currentLineNumber(), msg)));
    }
}
