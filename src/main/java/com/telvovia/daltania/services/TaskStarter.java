package com.telvovia.daltania.services;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Starts a loaded task: its timer runs the task at the task's start time, at once when that has
 * passed.
 */
final class TaskStarter implements com.a.a.a.b_2<ScheduledTask> {
    static final TaskStarter INSTANCE = new TaskStarter();

    private TaskStarter() {
    }

    @Override
    public void a(final ScheduledTask task) {
        task.timer = new Timer(true);
        task.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, new Date(task.startTime));
    }
}
