/*
 * Ignores its input and returns the captured task's id; used after CreateTask adds the task.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.pvr.RecordTask;

final class TaskJsonMapper implements com.a.a.a.c_2 {
    private final RecordTask task;
    TaskJsonMapper(RecordTask task) {
        this.task = task;
    }

    @Override
    public final Object a(Object obj) {
        return PvrTaskApi.taskIdOf(this.task);
    }
}
