/*
 * Runs PVR recordings as a bound Android service. Clients reach it through LocalBinder and hand it
 * PvrTask objects via addTask, which numbers each task, keeps it in the tasks list and listens to
 * its state values. A state of 1 produces a "scheduled" notification and 2 an "executing" one.
 * Notifications are stored by task id, so removeTask can cancel a task's notification and move the
 * foreground notification to the next remaining task. setActivity supplies the Activity class that
 * a scheduled notification opens when tapped.
 */
package com.telvovia.daltania.pvr;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.ae;
import android.support.v4.app.v;

import com.a.a.c_2;
import com.a.a.d_2;
import com.azad.hama.pro.iptv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class MagPvrService extends Service implements PvrTaskSource {
    /**
     * Guarded by synchronizing on the list itself in addTask and removeTask.
     */
    private final List<PvrTask> tasks = new ArrayList<>();
    private final IBinder binder = new LocalBinder();
    /**
     * Last id handed out; ids are pre-incremented, so the first task gets 1 and the second 2, and
     * they double as notification ids.
     */
    private int nextTaskId = 0;
    /**
     * Last notification posted per task id, kept so removeTask can reuse the next task's
     * notification for startForeground.
     */
    private HashMap<Integer, Notification> notifications = new HashMap<>();
    /**
     * Held weakly so the service does not keep the Activity alive; it starts empty, and while it
     * is empty no scheduled notification is posted.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        scheduleTasks();
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Shared notification setup with the record icon, title and text; callers finish it with c()
     * to obtain the Notification.
     */
    private v buildNotification(String title, String text) {
        return new v(this, (byte) 0)
                .a(R.drawable.pvr_record_active)
                .a((CharSequence) title)
                .b((CharSequence) text)
                .a(false);
    }

    /**
     * Posting and storing under the same id means a later call for that task replaces both the
     * visible notification and the stored copy.
     */
    private void showNotification(int id, String title, String text) {
        Notification notification = buildNotification(title, text).c();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
        notifications.put(id, notification);
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public List<PvrTask> getTasks() {
        // Returns the service's own list, not a copy, so callers see every change made by addTask
        // and removeTask.
        return tasks;
    }

    public boolean addTask(PvrTask task) {
        synchronized (tasks) {
            // Id assignment and insertion share the lock, so two concurrent adds cannot receive
            // the same id.
            task.setId(++nextTaskId);
            tasks.add(task);
            task.getStateSubject()
                    .b(integer -> {
                        switch (integer) {
                            case 1: {
                                int id = task.getId();
                                String title = getString(R.string.pvr_notification_title);
                                String text = String.format(getString(R.string.pvr_notification_task_scheduled), task.getId(), new Date(task.getStartTime()));
                                // The tap target is the registered Activity's class, so without a
                                // registered Activity the scheduled notification is skipped
                                // entirely.
                                if (activity.get() != null) {
                                    Class<? extends Activity> cls = activity.get().getClass();

                                    v builder = buildNotification(title, text);
                                    Intent resultIntent = new Intent(this, cls);
                                    ae stackBuilder = ae.a(this);
                                    stackBuilder.a(cls);
                                    stackBuilder.a(resultIntent);
                                    PendingIntent resultPendingIntent = stackBuilder.b();
                                    builder.a(resultPendingIntent);
                                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                                    Notification n = builder.c();
                                    notificationManager.notify(id, n);
                                    notifications.put(id, n);
                                }
                            }
                            break;

                            case 2:
                                showNotification(task.getId(),
                                        getString(R.string.pvr_notification_title),
                                        String.format(getString(R.string.pvr_notification_task_executing), task.getId(), new Date(task.getStopTime())));
                                // Passes this task to StartTaskCallback, whose a(...) reposts the
                                // executing notification through notifyExecuting.
                                task.getResultSubject().e(
                                        new StartTaskCallback(this, task)
                                );
                                break;

                            // The values -1, 0 and 3 change no notification here; only removeTask
                            // cancels one.
                            case -1:
                                break;

                            case 0:
                            case 3:
                                break;

                            default:
                                h.a.a_2.a("Incorrect task state: %d", integer);
                                break;
                        }
                    }, h.a.a_2::b);
        }

        // schedule runs outside the lock and after the subscription exists, so the listener is
        // already attached when RecordTask.schedule pushes 1; addTask always returns true.
        task.schedule();
        return true;
    }

    /**
     * Gives the same notification text as the state-2 branch, but formatted through getString's
     * arguments; it is reached through StartTaskCallback.
     */
    void notifyExecuting(PvrTask task) throws Exception {
        showNotification(task.getId(),
                getString(R.string.pvr_notification_title),
                getString(R.string.pvr_notification_task_executing,
                        task.getId(), new Date(task.getStopTime()))
        );
    }

    public void removeTask(PvrTask task) {
        synchronized (tasks) {
            // The task is stopped before its notification is cancelled and before it leaves the
            // list.
            task.stop();

            int id = task.getId();
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(id);
            notifications.remove(id);
            tasks.remove(task);
            // With no tasks left, the service leaves the foreground state, and the true flag also
            // drops the foreground notification.
            if (tasks.isEmpty()) {
                stopForeground(true);
            } else {
                // Otherwise the first remaining task in list order supplies the id and stored
                // notification: StartForegroundCallback calls startForeground with them, and
                // StopForegroundCallback calls stopForeground(true).
                int nextId = tasks.get(0).getId();
                c_2.b(notifications.get(nextId))
                        .a(new StartForegroundCallback(this, nextId))
                        .a(new StopForegroundCallback(this));
            }
        }
    }

    private synchronized void scheduleTasks() {
        d_2.a(tasks).b(PvrTask::schedule);
    }

    /**
     * Returned by onBind; a client holding this binder gets the service object itself from
     * getService.
     */
    public final class LocalBinder extends Binder {
        private MagPvrService service;

        public LocalBinder() {
            service = MagPvrService.this;
        }

        public MagPvrService getService() {
            return service;
        }
    }
}
