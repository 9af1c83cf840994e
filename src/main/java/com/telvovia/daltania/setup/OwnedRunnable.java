/*
 * Runs a TaskCallback on the main thread for Helpers.BlockingRunner, then releases the runner's
 * semaphore to wake the thread waiting in runAndWait. The release comes after execute, so that
 * caller resumes only once the task returns; if execute throws, no permit is released.
 */
package com.telvovia.daltania.setup;

final class OwnedRunnable implements Runnable {
    private final Helpers.BlockingRunner owner;
    private final Helpers.TaskCallback task;

    OwnedRunnable(final Helpers.BlockingRunner owner, final Helpers.TaskCallback task) {
        this.owner = owner;
        this.task = task;
    }

    public final void run() {
        final Helpers.BlockingRunner blockingRunner2 = this.owner;
        this.task.execute();
        synchronized (blockingRunner2.done) {
            blockingRunner2.done.release();
        }
    }
}
