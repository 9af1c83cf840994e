// Stand-in for the support library's TaskStackBuilder (obfuscated name used by the app), over the framework one.
package android.support.v4.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public final class ae {
    private final TaskStackBuilder builder;

    private ae(TaskStackBuilder builder) {
        this.builder = builder;
    }

    /** create */
    public static ae a(Context context) {
        return new ae(TaskStackBuilder.create(context));
    }

    /** addParentStack */
    public ae a(Class<?> activityClass) {
        builder.addParentStack(activityClass);
        return this;
    }

    /** addNextIntent */
    public ae a(Intent intent) {
        builder.addNextIntent(intent);
        return this;
    }

    /** getPendingIntent, updating one that exists */
    public PendingIntent b() {
        return builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
