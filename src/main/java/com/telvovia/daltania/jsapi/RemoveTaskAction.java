/*
 * Performs RemoveTask's work once it is given the MagPvrService. It walks a copy of the service's
 * tasks and keeps those whose id equals taskId. It casts each of them to RecordTask and passes it
 * with the stored type to the API's handleTaskType, which may delete the file and then removes the
 * task.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.e_2;
import com.a.a.d_2;
import com.telvovia.daltania.pvr.MagPvrService;
import com.telvovia.daltania.pvr.PvrTask;
import com.telvovia.daltania.pvr.RecordTask;

final class RemoveTaskAction implements com.a.a.a.b_2 {
    private final int type;
    private final int taskId;
    private final PvrTaskApi api;


    @Override
    public final void a(Object obj) {
        PvrTaskApi api = this.api;
        int taskId = this.taskId;
        int type = this.type;
        MagPvrService pvr = (MagPvrService) obj;
        // A copy: removing the task changes the service's list while this walks it.
        d_2.a(new java.util.ArrayList<>(pvr.getTasks()))
                .b((com.a.a.a.c_2) (com.a.a.a.c_2<PvrTask, d_2>) PvrTaskApi::wrapTask)
                .a((com.a.a.a.b_2<PvrTask>) PvrTaskApi::markTask)
                .a((e_2<PvrTask>) task -> PvrTaskApi.hasTaskId(taskId, task))
                .a((com.a.a.a.c_2<PvrTask, RecordTask>) PvrTaskApi::asRecording)
                .b((com.a.a.a.b_2<RecordTask>) task -> api.handleTaskType(type, pvr, task));
    }

    /**
     * The API passes RemoveTask's deleteRecord as type.
     */
    RemoveTaskAction(PvrTaskApi api, int taskId, int type) {
        this.api = api;
        this.taskId = taskId;
        this.type = type;
    }
}
