/*
 * Overrides for SDK 16 and up: sets view backgrounds with setBackground and builds notifications
 * with Notification.Builder.build.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PlatformApi16 extends PlatformApi14 {

    @Override
    public final void setBackground(View view, Drawable drawable) {
        // Replaces the base class's setBackgroundDrawable call.
        view.setBackground(drawable);
    }

    @Override
    public final Notification buildNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        // Same builder chain as PlatformApi11, but finished with build().
        return new Notification.Builder(context).setContentTitle(title).setContentText(text)
                .setContentIntent(pendingIntent).build();
    }
}
