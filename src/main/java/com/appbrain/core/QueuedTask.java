/*
 * Runs one task of a TaskQueue through AsyncTask2; when the task finishes, it clears the queue's
 * current task and starts the next queued task, if any, so tasks run one after another.
 */
package com.appbrain.core;

final class QueuedTask extends AsyncTask2 {
    /**
     * The queue this task is associated to
     */
    private TaskQueue queue;
    /**
     * The task to execute
     */
    private Runnable task;

    QueuedTask(TaskQueue queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    protected final Object doInBackground() {
        task.run();
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Clearing currentTask before polling lets drainTask start a new task if the queue turns
        // out to be empty here.
        this.queue.currentTask = null;
        if (this.queue.currentTask == null) {
            Runnable runnable = this.queue.queue.poll();
            if (runnable != null) {
                this.queue.currentTask = new QueuedTask(this.queue, runnable);
                this.queue.currentTask.execute();
            }
        }
    }
}
