/*
 * Posted with no delay by onKeyUp in StbWebView for MENU key-ups; when it runs, it asks the main
 * activity to hide its controls.
 */
package com.telvovia.daltania.webview;

import com.telvovia.daltania.activities.MainActivity;

final class ActivityRestartTask implements Runnable {
    private final MainActivity activity;

    @Override
    public final void run() {
        activity.hideControls();
    }

    private ActivityRestartTask(MainActivity activity) {
        this.activity = activity;
    }

    static Runnable create(MainActivity activity) {
        return new ActivityRestartTask(activity);
    }
}
