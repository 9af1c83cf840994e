package com.telvovia.daltania.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The scheduler service loads each profile's stored tasks, starts them and stores them back. */
@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerServiceTest {
    static final CountDownLatch RUN = new CountDownLatch(1);

    static final class DueTask extends ScheduledTask {
        @Override
        public void run() {
            RUN.countDown();
        }
    }

    @Test
    public void storedTaskRunsAndProfileWithoutTasksGetsAnEmptySet() throws Exception {
        PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();
        DBProfile withoutTasks = AppBootstrap.getInstance().getProfile();
        DBProfile withTask = AppBootstrap.getInstance().createDefaultProfile();
        HashSet<ScheduledTask> tasks = new HashSet<>();
        tasks.add(new DueTask());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(tasks);
        withTask.setTasksData(Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        store.getKeyId(withTask);

        Robolectric.buildService(TaskSchedulerService.class).create();

        assertTrue(RUN.await(5, TimeUnit.SECONDS));
        Object stored = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(
                store.findById(DBProfile.class, withoutTasks.getId()).getTasksData(), Base64.DEFAULT))).readObject();
        assertEquals(new HashSet<>(), stored);
    }
}
