/*
 * Takes MagPvrService out of the foreground and removes its notification via stopForeground(true);
 * a() always returns false.
 */
package com.telvovia.daltania.pvr;

import com.a.a.a.f_2;

final class StopForegroundCallback implements f_2 {
    private final MagPvrService stopForegroundCallback;

    @Override
    public Object a() {
        stopForegroundCallback.stopForeground(true);
        return false;
    }

    StopForegroundCallback(MagPvrService pvrService) {
        stopForegroundCallback = pvrService;
    }
}
