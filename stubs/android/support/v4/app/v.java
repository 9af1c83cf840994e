// Stand-in for the support library's NotificationCompat.Builder (obfuscated name used by the app), over the framework builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Hands each setting straight to a framework Notification.Builder, and the constructor ignores its
 * byte argument.
 */
public final class v {
    final Notification.Builder builder;

    public v(Context context, byte unused) {
        builder = new Notification.Builder(context);
    }

    /** setSmallIcon */
    public v a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** setContentTitle */
    public v a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** setContentText */
    public v b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** setAutoCancel */
    public v a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** setOngoing */
    public v b(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** setGroup */
    public v b(String group) {
        builder.setGroup(group);
        return this;
    }

    /** setPriority */
    public v b(int priority) {
        builder.setPriority(priority);
        return this;
    }

    /** setLocalOnly(true) */
    public v b() {
        builder.setLocalOnly(true);
        return this;
    }

    /** setOnlyAlertOnce(true) */
    public v a() {
        builder.setOnlyAlertOnce(true);
        return this;
    }

    /** setColor */
    public v c(int color) {
        builder.setColor(color);
        return this;
    }

    /** setCategory */
    public v a(String category) {
        builder.setCategory(category);
        return this;
    }

    /** setLargeIcon */
    public v a(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /** setContentIntent */
    public v a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    /** setExtras */
    public v a(Bundle extras) {
        builder.setExtras(extras);
        return this;
    }

    /** build */
    public Notification c() {
        return builder.build();
    }
}
