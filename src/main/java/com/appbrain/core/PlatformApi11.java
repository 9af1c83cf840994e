/*
 * API 11 behaviour for PlatformHelper, chosen by PlatformHelper.getInstance on SDK 11 and 12. It
 * builds notifications with Notification.Builder, turns on hardware acceleration for a window,
 * forces software layers, and pauses and resumes web views through WebView.onPause and onResume.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PlatformApi11 extends PlatformHelper {

    @Override
    @SuppressWarnings("deprecation")
    public Notification buildNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        // getNotification is used here; PlatformApi16 overrides this to call build().
        return new Notification.Builder(context).setContentTitle(title).setContentText(text)
                .setContentIntent(pendingIntent).getNotification();
    }

    @Override
    public final void enableHardwareAcceleration(Activity activity) {
        // Passing the flag as both value and mask sets only that bit and leaves the other window
        // flags unchanged.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public final void setSoftwareLayer(View view) {
        // Passing null as the paint draws the software layer with default settings.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    public final void pauseWebView(WebView webView) {
        webView.onPause();
    }

    @Override
    public final void resumeWebView(WebView webView) {
        webView.onResume();
    }
}
