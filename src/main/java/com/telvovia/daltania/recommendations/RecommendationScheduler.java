/*
 * Sets a repeating wakeup alarm that starts UpdateRecommendationsService, but only when
 * recommendations are enabled in settings and the device is a television.
 */
package com.telvovia.daltania.recommendations;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.services.UpdateRecommendationsService;

public final class RecommendationScheduler {

    protected DBSettings settings;

    public RecommendationScheduler() {
        // settings must be filled by this injection, because schedule dereferences it at once.
        android.a.b.a_2.a_3.p().inject(this);
    }

    public final void schedule(Context context) {
        if (!settings.getRecommendationsServiceEnabled() || !TvDetector.isTelevision(context)) {
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // 60 * 60 * 1000 / 2 = 1,800,000 ms, which is half an hour.
        int period = 60 * 60 * 1000 / 2; //30 min
        Intent recommendationIntent = new Intent(context, UpdateRecommendationsService.class);
        PendingIntent alarmIntent = PendingIntent.getService(context, 0, recommendationIntent, PendingIntent.FLAG_IMMUTABLE);

        // A trigger time of 5000 ms after boot is already past, so the first run comes promptly,
        // and calling schedule again with the same PendingIntent replaces the alarm instead of
        // adding a second one.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 5000, period, alarmIntent);
    }
}
