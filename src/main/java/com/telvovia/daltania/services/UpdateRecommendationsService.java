/*
 * Intent service that, for each handled intent, posts recommendation notifications for at most
 * three stored profiles on Android 5.0 and later. Each notification takes the profile URL as its
 * title, the app name as its description and the profile screenshot as its background. Tapping it
 * opens MainActivity with the profile id, through a back stack. The first notification is ongoing,
 * and priority falls from 3 for the first to 1 for the third.
 */
package com.telvovia.daltania.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.recommendations.RecommendationBuilder;

import java.io.IOException;
import java.util.List;

/**
 * {@link IntentService} subclass that posts a recommendation notification
 * for each of the first stored profiles.
 */
public class UpdateRecommendationsService extends IntentService {

    /**
     * Caps the number of notifications and is also the starting priority: MAX_RECOMMENDATIONS -
     * count gives 3, 2, 1.
     */
    private static final int MAX_RECOMMENDATIONS = 3;

    protected PreferenceStore profileRepository;

    public UpdateRecommendationsService() {
        super("RecommendationService");
        // Injection happens in the constructor, so profileRepository is set before onHandleIntent
        // reads it.
        android.a.b.a_2.a_3.p().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        List<DBProfile> all = profileRepository.listAll(DBProfile.class);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        int count = 0;
        RecommendationBuilder builder = null;
        // An IOException anywhere in this block ends the whole loop, but notifications already
        // posted stay visible.
        try {
            builder = new RecommendationBuilder()
                    .setContext(getApplicationContext());

            for (DBProfile profile : all) {

                String title = getApplicationContext().getString(R.string.app_name);
                String extras = profile.getUrl();

                RecommendationBuilder recommendation = builder
                        .setBackgroundUri(profile.getScreenshot())
                        .setOngoing(count == 0)
                        .setPriority(MAX_RECOMMENDATIONS - count)
                        .setTitle(extras)
                        .setDefaultIcon()
                        .setDescription(title);

                Intent detailsIntent = new Intent(this, MainActivity.class);

                // MainActivity reads the profile id from this extra under the key profile-id.
                detailsIntent.putExtra("profile-id", profile.getId());

                android.support.v4.app.ae stackBuilder = android.support.v4.app.ae.a(this);
                stackBuilder.a(MainActivity.class);
                stackBuilder.a(detailsIntent);

                detailsIntent.setAction(Long.toString(profile.getId()));

                Notification notification = recommendation
                        .setContentIntent(stackBuilder.b())
                        .build();

                try {
                    // The notification id is count (0, 1 or 2), so a later run replaces the
                    // notifications posted under the same ids. A RuntimeException from notify is
                    // caught, so the remaining profiles are still tried.
                    notificationManager.notify(count, notification);
                } catch (final RuntimeException ex) {
                    h.a.a_2.b(ex);
                }
                // Pre-increment: after the third profile count becomes 3 and the loop stops. count
                // also advances when notify failed.
                if (++count >= MAX_RECOMMENDATIONS) {
                    break;
                }
            }
        } catch (IOException e) {
            h.a.a_2.b(e);
        }

    }
}
