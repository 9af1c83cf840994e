/*
 * Android service that keeps each profile's scheduled tasks in a static map keyed by profile id.
 * On creation it rebuilds the map from each stored profile's Base64-encoded, Java-serialized task
 * set. It then applies TaskStarter.INSTANCE to every non-null task. On destruction it writes the
 * set of every stored profile back through saveTasks. It accepts no bindings and returns
 * START_STICKY, so the system recreates it after killing it.
 */
package com.telvovia.daltania.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class TaskSchedulerService extends Service {

    private static final Logger LOG = Logger.forClass(TaskSchedulerService.class);

    protected PreferenceStore profileRepository;

    /**
     * Shared by onCreate, runAllTasks and saveTasks. Being static, it outlives a single service
     * instance, which is why onCreate clears it before loading.
     */
    private static final HashMap<Long, HashSet<ScheduledTask>> tasksByProfile = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is only ever started.
        return null;
    }

    @Override
    public void onCreate() {
        // Must run before the loop below, which reads profileRepository.
        android.a.b.a_2.a_3.p().inject(this);

        // Clean up
        tasksByProfile.clear();

        // Load the stored tasks of every profile; unreadable data is replaced by an empty set
        for (DBProfile profile : profileRepository.listAll(DBProfile.class)) {
            // Declared outside the try so the finally block can reach it; it stays null if the
            // stream cannot be built.
            ObjectInputStream ois = null;
            try {
                // A profile that never stored tasks has none: its empty data reads as unreadable.
                final String tasksData = profile.getTasksData() != null ? profile.getTasksData() : "";
                ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(tasksData,
                        Base64.DEFAULT)));
                // The stored object is expected to be the HashSet that saveTasks wrote.
                tasksByProfile.put(profile.getId(), (HashSet<ScheduledTask>) ois.readObject());
            } catch (IOException ioException) {
                // Empty or corrupt data becomes an empty set. saveTasks then rewrites the profile,
                // so the next load finds a readable empty set.
                tasksByProfile.put(profile.getId(), new HashSet<>());
                saveTasks(profile);
            } catch (ClassNotFoundException e) {
                tasksByProfile.put(profile.getId(), new HashSet<>());
                saveTasks(profile);
            } finally {
                org.apache.commons.b.d_2.a(ois);
            }
        }

        // Runs only after every profile has been loaded, so tasks from all profiles are included.
        runAllTasks();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LOG.info("Received start id " + startId + ": " + intent);

        // We want this service to continue running until it is explicitly
        // stopped.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // A profile with no entry in the map, e.g. one created after onCreate, stores an empty
        // set.
        com.a.a.d_2.a(profileRepository.listAll(DBProfile.class)).b(p -> {
            saveTasks(p);
        });
    }

    /**
     * Takes each profile's set from the map, flattens the sets into one sequence of tasks, and
     * drops null tasks. It applies TaskStarter.INSTANCE to each task that remains. The method is
     * synchronized on the service instance.
     */
    synchronized private void runAllTasks() {
        com.a.a.d_2.a(tasksByProfile.entrySet())
                .a((com.a.a.a.c_2<Map.Entry<Long, HashSet<ScheduledTask>>, HashSet<ScheduledTask>>) Map.Entry::getValue)
                .b((com.a.a.a.c_2) (com.a.a.a.c_2<Iterable, com.a.a.d_2>) com.a.a.d_2::a)
                .a((com.a.a.a.e_2<ScheduledTask>) t -> t != null).b(TaskStarter.INSTANCE);
    }

    /**
     * Writes the profile's set with Java serialization, Base64-encodes the bytes into the
     * profile's tasks data, then calls update(). A profile with no map entry gets an empty set
     * written. An IOException during writing skips setTasksData and update, so the old data stays.
     */
    private static void saveTasks(DBProfile profile) {

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream objectOutput = null;
        try {
            objectOutput = new ObjectOutputStream(bos);
            final HashSet<ScheduledTask> tasks = tasksByProfile.get(profile.getId());
            objectOutput.writeObject(tasks != null ? tasks : new HashSet<ScheduledTask>());
            profile.setTasksData(new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT)));
            profile.update();
        } catch (IOException e) {
            h.a.a_2.b(e);
        } finally {
            org.apache.commons.b.d_2.a(objectOutput);
        }

    }

}
