/*
 * Runs when a broadcast whose action ends with the boot-completed action arrives. It first fills
 * its fields through the injection call, then may open MainActivity if the autostart setting is
 * on. It always starts TaskSchedulerService and calls startup.schedule afterwards.
 */
package com.telvovia.daltania.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.recommendations.RecommendationScheduler;
import com.telvovia.daltania.services.TaskSchedulerService;
import com.telvovia.daltania.logging.Logger;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Read in onReceive only after injection; NestedScrollingHelper.injectSettings can also assign
     * it.
     */
    protected DBSettings settings;

    /**
     * Its schedule(context) runs on each boot broadcast, whatever the autostart setting;
     * NestedScrollingHelper.injectStartup can assign it.
     */
    protected RecommendationScheduler startup;

    static {
        Logger.forClass(BootReceiver.class);
    }

    /**
     * Injected when a broadcast arrives: the host may construct manifest receivers before the
     * application has built the graph.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Must come before the settings and startup fields are read below, or they would still be
        // null.
        android.a.b.a_2.a_3.p().inject(this);
        if (intent.getAction().endsWith(Intent.ACTION_BOOT_COMPLETED)) {
            Boolean aBoolean = settings.getAutostartOnBoot();
            if (aBoolean) {
                try {
                    Intent i = new Intent(context, MainActivity.class);
                    // A receiver's context is not an Activity, so the activity must be started as
                    // a new task.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            context.startService(new Intent(context, TaskSchedulerService.class));
            startup.schedule(context);
        }
    }

}
