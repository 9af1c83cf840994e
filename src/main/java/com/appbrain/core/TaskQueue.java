package com.appbrain.core;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Runs queued tasks one at a time, in the order they were posted. The queue itself is only
 * touched on the ui thread, so this class is thread safe.
 */
public final class TaskQueue {
    /**
     * All the tasks in the queue.
     */
    final Queue<Runnable> queue = new LinkedList<Runnable>();
    /**
     * A handler for delayed enqueueing.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The currently running task.
     */
    AsyncTask2 currentTask;

    /**
     * The pending delayed tasks, keyed by the task they will enqueue.
     */
    final Map<Runnable, Runnable> delayedTasks = new HashMap<Runnable, Runnable>();

    /**
     * Queue the task. The execution of one task waits until the previous task has completed.
     */
    public final void post(final Runnable task) {
        // The queue is only changed on the ui thread, so the add is moved there whatever thread
        // calls post.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                queue.add(task);
                // Draining does nothing while a task runs; that task's completion starts the next
                // one, so posting never runs two at once.
                AppRuntime.getInstance().post(drainTask);
            }
        });
    }

    /**
     * Queue the task after delay millis. Posting the same task again before that replaces the
     * pending one.
     */
    public final void postDelayed(final Runnable task, final long delay) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At most one pending DelayedTask per task, matched by the task's equals and
                // hashCode; the old one is cancelled before its timer fires.
                Runnable oldTask = delayedTasks.remove(task);
                if (oldTask != null) {
                    handler.removeCallbacks(oldTask);
                }
                Runnable delayedTaskTask = new DelayedTask(TaskQueue.this, task);
                delayedTasks.put(task, delayedTaskTask);
                // The delay counts from this call, so posting t with 5000 ms and again 3 s later
                // runs t once, 8 s after the first call.
                handler.postDelayed(delayedTaskTask, delay);
            }
        });
    }

    /**
     * Starts the next queued task if no task is running.
     */
    final Runnable drainTask = new Runnable() {
        @Override
        public void run() {
            // currentTask is set only here and in QueuedTask, and cleared when a task finishes,
            // which keeps tasks strictly one after another.
            if (currentTask == null) {
                Runnable runnable = queue.poll();
                if (runnable != null) {
                    currentTask = new QueuedTask(TaskQueue.this, runnable);
                    currentTask.execute();
                }
            }
        }
    };
}
