/*
 * Sends ACTION_BOOT_COMPLETED through Robolectric with the UI mode set to television, then checks
 * what the broadcast leads to. MainActivity is started only when autostart is on.
 * TaskSchedulerService is started, runs tasks stored in profiles, and writes an empty task set for
 * profiles that have none. An alarm is set for UpdateRecommendationsService, whose notification
 * opens the profile. Profiles hold their tasks as a Base64 string of a Java-serialized HashSet of
 * ScheduledTask, which the test writes directly and reads back through storedTasks.
 */
package com.telvovia.daltania.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Base64;

import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.services.ScheduledTask;
import com.telvovia.daltania.services.TaskSchedulerService;
import com.telvovia.daltania.services.UpdateRecommendationsService;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Boot completed, as the system sends it to the manifest's receiver on a TV: autostart, the task
 * scheduler service it starts and the recommendations it schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    /**
     * Count of 1, shared by the whole class: once DueTask runs, the latch stays open for later
     * awaits.
     */
    static final CountDownLatch RUN = new CountDownLatch(1);

    /** A stored task (the code has no task type of its own yet): it counts down when run. */
    static final class DueTask extends ScheduledTask {
        @Override
        public void run() {
            RUN.countDown();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();

    @Before
    public void setUp() {
        // Set before every test, so each boot is handled as on a TV.
        shadowOf(app.getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
    }

    private void boot() {
        // sendBroadcast only queues the intent; idling the main looper delivers it to the receiver
        // and runs whatever the receiver posts.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void bootStartsMainActivityOnlyWithAutostart() {
        boot();
        // Autostart is off by default, so the first boot starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        AppBootstrap.getInstance().getConfig().setAutostartOnBoot(true);
        boot();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theSchedulerBootStartsRunsTheStoredTasksAndGivesAProfileWithoutTasksAnEmptySet() throws Exception {
        DBProfile withoutTasks = AppBootstrap.getInstance().getProfile();
        // A new profile next to the default one; only this profile gets stored tasks.
        DBProfile withTask = AppBootstrap.getInstance().createDefaultProfile();
        HashSet<ScheduledTask> tasks = new HashSet<>();
        tasks.add(new DueTask());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(tasks);
        // Base64.DEFAULT may insert line breaks, so storedTasks decodes with the same flag.
        withTask.setTasksData(Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        store.insert(withTask);

        boot();
        // Robolectric records the started service without running it, so it is built here from
        // that same intent and given create and startCommand with flags 0 and start id 1.
        Intent scheduler = shadowOf(app).getNextStartedService();
        assertEquals(TaskSchedulerService.class.getName(), scheduler.getComponent().getClassName());
        ServiceController<TaskSchedulerService> service =
                Robolectric.buildService(TaskSchedulerService.class, scheduler).create().startCommand(0, 1);

        // Waits up to 5 s for DueTask.run, proving the stored set was deserialized and executed.
        assertTrue(RUN.await(5, TimeUnit.SECONDS));
        // The default profile had no tasks data; after the start it holds an empty set.
        assertEquals(new HashSet<>(), storedTasks(withoutTasks));

        // A profile added while the service runs is stored with an empty set too, so the next
        // start reads it.
        DBProfile addedLater = AppBootstrap.getInstance().createDefaultProfile();
        store.insert(addedLater);
        // Destroys the running service and creates a fresh one; creating it alone is enough to
        // store an empty set for the profile added in between.
        service.destroy();
        Robolectric.buildService(TaskSchedulerService.class).create();
        assertEquals(new HashSet<>(), storedTasks(addedLater));
    }

    private Object storedTasks(DBProfile profile) throws Exception {
        // Reads the profile again by id from the store, so it sees what the service wrote rather
        // than the local object.
        return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(
                store.findById(DBProfile.class, profile.getId()).getTasksData(), Base64.DEFAULT))).readObject();
    }

    @Test
    public void bootSchedulesTheRecommendationsWhichOpenTheProfile() {
        boot();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // The alarm's PendingIntent keeps the intent it was built with, and that intent names the
        // service to run.
        Intent recommend = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(UpdateRecommendationsService.class.getName(), recommend.getComponent().getClassName());
        // Runs the intent service's handling synchronously on the test thread.
        Robolectric.buildIntentService(UpdateRecommendationsService.class, recommend).create().handleIntent();

        // The recommendation is posted with notification id 0.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("recommendation", notification.category);
        DBProfile profile = AppBootstrap.getInstance().getProfile();
        assertEquals(profile.getUrl(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The default of -1 makes a missing profile-id extra fail the comparison.
        assertEquals((long) profile.getId(), open.getLongExtra("profile-id", -1));
    }
}
