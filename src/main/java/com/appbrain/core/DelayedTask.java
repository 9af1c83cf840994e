package com.appbrain.core;

/**
 * Fires after the delay and moves the task from the pending map into the ordered queue.
 */
final class DelayedTask implements Runnable {
    /**
     * The queue that created this DelayedTask
     */
    private TaskQueue queue;
    /**
     * The task to execute once the delay has passed
     */
    private Runnable task;

    DelayedTask(TaskQueue queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public void run() {
        // Drops the pending entry first, so a later postDelayed of the same task starts a new
        // timer.
        queue.delayedTasks.remove(task);
        queue.queue.add(task);
        AppRuntime.getInstance().post(queue.drainTask);
    }
}
