/*
 * Bridges a task's result subject to MagPvrService.notifyExecuting. addTask creates one per task
 * when state 2 arrives, and each a(...) call, whatever its argument, reposts that task's executing
 * notification. Checked exceptions from notifyExecuting are rethrown unwrapped.
 */
package com.telvovia.daltania.pvr;

import com.a.a.a.b_2;

final class StartTaskCallback implements b_2 {
    private final MagPvrService startTaskCallback1;
    private final PvrTask startTaskCallback;

    @Override
    public void a(Object arg) {
        try {
            startTaskCallback1.notifyExecuting(startTaskCallback);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    StartTaskCallback(MagPvrService pvrService, PvrTask pvrTask) {
        startTaskCallback1 = pvrService;
        startTaskCallback = pvrTask;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
