/*
 * Marks the runtime READY, then runs each start task in turn on the calling thread, and then
 * passes each ready task to AsyncTask2.execute. The state is set first, so the tasks observe
 * READY.
 */
package com.appbrain.core;

import java.util.List;

final class ConfigReadyTask implements Runnable {
    private AppRuntimeListener outer;

    ConfigReadyTask(AppRuntimeListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.state = AppRuntime.State.READY;
        for (Runnable run : (List<Runnable>) outer.outer.startTasks.get()) {
            run.run();
        }
        for (Runnable run : (List<Runnable>) outer.outer.readyTasks.get()) {
            AsyncTask2.execute(run);
        }
    }
}
