package com.telvovia.daltania.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recommendations service posts one notification per stored profile, which opens that profile. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationsTest {

    @Test
    public void profileGetsARecommendationOpeningIt() {
        UpdateRecommendationsService service =
                Robolectric.buildIntentService(UpdateRecommendationsService.class).create().get();
        service.onHandleIntent(new Intent());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("recommendation", notification.category);
        assertEquals(AppBootstrap.getInstance().getProfile().getUrl(),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals((long) AppBootstrap.getInstance().getProfile().getId(), open.getLongExtra("profile-id", -1));
    }
}
