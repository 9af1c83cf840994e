/*
 * Puts MagPvrService into the foreground under a stored notification id, and removeTask uses it
 * when another task remains. a(...) expects a Notification argument and always returns true.
 */
package com.telvovia.daltania.pvr;

import android.app.Notification;

import com.a.a.a.c_2;

final class StartForegroundCallback implements c_2 {
    /**
     * startForegroundCallback1 holds the service and startForegroundCallback holds the
     * notification id.
     */
    private final MagPvrService startForegroundCallback1;
    private final int startForegroundCallback;

    @Override
    public Object a(Object arg) {
        Notification notification = (Notification) arg;
        startForegroundCallback1.startForeground(startForegroundCallback, notification);
        return true;
    }

    StartForegroundCallback(MagPvrService pvrService, int notifyId) {
        startForegroundCallback1 = pvrService;
        startForegroundCallback = notifyId;
    }
}
