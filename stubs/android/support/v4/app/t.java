// Stand-in for the support library's NotificationCompat.BigPictureStyle (obfuscated name used by the app).
package android.support.v4.app;

import android.app.Notification;

public final class t {
    private final v builder;

    public t(v builder) {
        this.builder = builder;
        builder.builder.setStyle(new Notification.BigPictureStyle());
    }

    /** build */
    public Notification a() {
        return builder.c();
    }
}
