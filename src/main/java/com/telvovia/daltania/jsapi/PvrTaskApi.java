/*
 * Lets page JavaScript create, list, change and remove recording tasks held by MagPvrService. The
 * constructor binds to the service, and the connection callback sets pvrService and then the
 * volatile bound flag. Every call reaches the service through serviceOptional, so until that
 * callback runs, or after a disconnect, most methods fall back to values such as "-1", -1, "[]" or
 * "{}". CreateTask checks count, times and path, maps the file name through the session and adds a
 * RecordTask. RemoveTask hands a RemoveTaskAction to the service, and ChangeEndTime edits a task
 * found by id; page time strings become epoch milliseconds through parseTime.
 */
package com.telvovia.daltania.jsapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.webkit.JavascriptInterface;

import com.a.a.a.e_2;
import com.google.gson.reflect.TypeToken;
import com.telvovia.events.JsonUtil;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.pvr.MagPvrService;
import com.telvovia.daltania.pvr.PvrTask;
import com.telvovia.daltania.pvr.PvrTaskSource;
import com.telvovia.daltania.pvr.RecordTask;
import com.telvovia.daltania.webbridge.stb.TunerHelper;
import h.a.a_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.c.e.k;
import org.apache.commons.c.l;
import org.apache.commons.c.q;

/**
 * This class implements: PVR subsystem api
 */
@SuppressWarnings("WeakerAccess")
public class PvrTaskApi extends TunerHelper {

    /**
     * Compared with >= against the current task count, so with the default 10 a create is refused
     * with "-9" once 10 tasks exist; SetMaxRecordingCnt replaces it without a range check, and 0
     * refuses every create.
     */
    private int maxRecordings = 10;
    private volatile MagPvrService pvrService;
    private volatile boolean bound = false;

    /**
     * Only bound picks the branch, and c_2.a() takes no argument, so after onServiceDisconnected
     * the old pvrService reference is not handed out even though the field still holds it.
     */
    private com.a.a.c_2<MagPvrService> serviceOptional() {
        return bound ? com.a.a.c_2.b(pvrService) : com.a.a.c_2.a();
    }


    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            // cast the IBinder to get the service instance
            MagPvrService.LocalBinder binder = (MagPvrService.LocalBinder) service;
            // The cast throws ClassCastException for any other binder type; pvrService is written
            // before bound and both are volatile, so a thread that sees bound true also sees the
            // service set here.
            pvrService = binder.getService();
            pvrService.setActivity(getActivity());
            bound = true;
        }

        @Override
        public final void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; pvrService keeps the old reference, which serviceOptional
            // ignores while bound is false.
            bound = false;
        }
    };

    public PvrTaskApi(PlayerView host) {
        super(host);

        // connection is a field initializer, which runs after super(host) and before this line, so
        // it is already set when bindService receives it.
        Intent intent = new Intent(getContext(), MagPvrService.class);
        getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);

    }


    /**
     * Tries the pattern yyyyMMddHHmmss in the default locale and time zone first. On
     * ParseException the string is read as a decimal count of seconds, so "1.5" would give 1500. A
     * number that also fails, or any other exception such as for a null string, yields 0, which
     * isPositiveTime later rejects.
     */
    private static long parseTime(String s) {
        long result;

        try {
            result = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                    .parse(s)
                    .getTime();
        } catch (ParseException e) {
            try {
                result = (long)(Double.valueOf(s) * 1000.);
            } catch (NumberFormatException nfe) {
                result = 0;
                a_2.b(nfe);
            }
        } catch (Exception e) {
            result = 0;
            a_2.b(e);
        }
        return result;
    }

    private static boolean hasParentSegment(String path) {
        // Splits on both / and \, so a ".." segment in either form, as in "/storage/a/../b", marks
        // the path.
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isPositiveTime(long time) {
        boolean result = true;
        // Zero is rejected too, which also catches the 0 parseTime returns on failure.
        if (time <= 0) {
            result = false;
            a_2.a("Incorrect time: %d", time);
        }
        return result;
    }

    /**
     * sourceId is used as the start time and position as the stop time, both in epoch ms. Codes:
     * -1 no service or non-positive time, -9 limit reached, -3 bad range, -5 rejected path, -11
     * file lookup failure, -4 as the fallback of the final chain. Not exposed to the page: it picks
     * a method by name and argument count only, so it reaches the string form, which calls this.
     */
    public String CreateTask(String url, String fileName, long sourceId, long position) {
        String result;

        MagPvrService pvr = serviceOptional().c(null);
        if (pvr == null) {
            a_2.a("PVR service not initialized!");
            result = "-1";
        } else {
            // Checked before the times, so a full task list gives "-9" even when the times are
            // also invalid.
            if (pvr.getTasks().size() >= maxRecordings) {
                result = "-9";
            } else if (!isPositiveTime(sourceId) || !isPositiveTime(position)) {
                result = "-1";
            } else {
                Date startDate = new Date(sourceId);
                Date endDate = new Date(position);
                boolean dateChecked = true;

                if (startDate.after(endDate)) {
                    a_2.a("Start date is after end date: %s or %s", startDate, endDate);
                    dateChecked = false;
                } else {
                    // Example: start 1000 and stop 86401001 give 86400001 ms, one past 24 hours,
                    // so the result is "-3"; exactly 86400000 is accepted, and equal start and
                    // stop pass as well.
                    Date interval = new Date(endDate.getTime() - startDate.getTime());
                    if (interval.getTime() > (86400L * 1000)) {
                        a_2.a("Incorrect time range %s. Should be less then 24 hours", interval);
                        dateChecked = false;
                    }
                }

                if (!dateChecked) {
                    result = "-3";
                } else {
                    // Stays false for any name without one of the listed prefixes, which then ends
                    // in "-5".
                    boolean pathChecked = false;

                    // check path
                    if (  fileName.startsWith("/media/USB-")
                       || fileName.startsWith("/ram/media/USB-")
                       || fileName.startsWith("USB-")
                       || fileName.startsWith("/storage/")
                       || fileName.startsWith("/usbdisk")
                       || fileName.startsWith("/media/usbdisk")
                    ){
                        // A listed prefix still fails if any segment is "..", e.g.
                        // "/media/USB-1/../x".
                        pathChecked = !hasParentSegment(fileName);
                    }

                    if (!pathChecked) {
                        a_2.a("Wrong file name %s", fileName);
                        result = "-5";
                    } else {
                        RecordTask task = new RecordTask(getContext());
                        task.url = url;
                        try {
                            // The page's name is resolved through the session, and the resulting
                            // path, not fileName itself, is stored; an exception of type q returns
                            // "-11" before any task reaches the service.
                            l file = getCallbacks().getSession().a(fileName);
                            String mappedPath = ((k)file).x().f().b();
                            task.fileName = mappedPath;
                        } catch (q e) {
                            a_2.b(e);
                            return "-11";
                        }
                        task.setStartTime(sourceId);
                        task.setStopTime(position, false);

                        // TaskJsonMapper ignores addTask's Boolean and yields the new task's id,
                        // so the page gets that id as a string such as "7"; "-4" is the fallback
                        // when this second serviceOptional call finds the service unbound.
                        return (String) serviceOptional()
                                .a((com.a.a.a.c_2<MagPvrService, Boolean>) service -> service.addTask(task))
                                .a(new TaskJsonMapper(task))
                                .a((com.a.a.a.c_2<Integer, String>) String::valueOf)
                                .c("-4");
                    }

                }
            }
        }
        return result;
    }


    /**
     * TaskJsonMapper calls this after the task has been added to the service.
     */
    static final Integer taskIdOf(RecordTask task) {
        return task.getId();
    }
    @JavascriptInterface
    public String CreateTask(String urlMvs, String outputFile, String profile, String start_time) {
        // The third string is parsed as the start time and the fourth as the stop time; each may
        // be yyyyMMddHHmmss text or seconds, and an unreadable one becomes 0, which the numeric
        // overload answers with "-1".
        return CreateTask(urlMvs, outputFile, parseTime(profile), parseTime(start_time));
    }

    @JavascriptInterface public String GetAllTasks() {
        // Serializes the service's whole task list with JsonListMapper; "[]" is the result while
        // the service is unbound.
        return (String) serviceOptional()
                .a((com.a.a.a.c_2<PvrTaskSource, List>) PvrTaskSource::getTasks)
                .a(JsonListMapper.create(JsonUtil.getGson()))
                .c("[]");
    }

    @JavascriptInterface public String GetTasksByIDs(String jsArrayStringOfIntegers) {
        // The page sends a JSON array such as "[3,5]"; ids is only asked whether it contains each
        // task's id, so repeating an id cannot repeat a task.
        List<Integer> ids = JsonUtil.getGson().fromJson(jsArrayStringOfIntegers, new TypeToken<List<Integer>>() {}.getType());
        List tasks = serviceOptional()
                .d()
                .a((com.a.a.a.c_2<PvrTaskSource, List>) PvrTaskSource::getTasks)
                .b((com.a.a.a.c_2) (com.a.a.a.c_2<Iterable, com.a.a.d_2>) com.a.a.d_2::a)
                .a((e_2<PvrTask>) task -> ids.contains(task.getId()))
                .c();
        return JsonUtil.getGson().toJson(tasks);
    }

    @JavascriptInterface public String GetTaskByID(String idOfTask) {
        int id;
        try {
            // Integer.valueOf rejects text like "7a" or an empty string, giving "{}" before the
            // service is consulted.
            id = Integer.valueOf(idOfTask);
        } catch (NumberFormatException e) {
            return "{}";
        }
        final com.a.a.c_2<PvrTask> taskOptional = findTaskById(id);
        // OptionalJsonMapper ignores its input and serializes what taskOptional holds, so a found
        // task becomes its Gson JSON object.
        return (String) taskOptional
                .a(new OptionalJsonMapper(taskOptional))
                .c("{}");
    }

    static final String toJson(com.a.a.c_2 optional) {
        return JsonUtil.getGson().toJson(optional.b());
    }

    /** Empty for an unknown id (single() threw there), so callers give "{}" or -4. */
    private com.a.a.c_2<PvrTask> findTaskById(int taskId) {
        return serviceOptional().a((com.a.a.a.c_2<PvrTaskSource, List>) PvrTaskSource::getTasks)
            .a((com.a.a.a.c_2<Iterable, com.a.a.d_2>) com.a.a.d_2::a)
            .a((com.a.a.a.c_2<com.a.a.d_2, PvrTask>) alist -> (PvrTask) alist.a((e_2<PvrTask>) task -> task.getId() == taskId)
                    .d().c(null));
    }

    @JavascriptInterface
    public void RemoveTask(String idOfTask, int deleteRecord) {
        // A non-numeric id is passed to a_2.a and the method returns without touching any task.
        int id = 0;

        try {
            id = Integer.parseInt(idOfTask);
        }
        catch(NumberFormatException e){
            a_2.a("Incorrect task id: %s", idOfTask);
            return;
        }

        // deleteRecord becomes the action's type, so 2 or 3 also deletes the recording file, while
        // 0 and 1 only remove the task.
        serviceOptional().a(new RemoveTaskAction(this, id, deleteRecord));
    }


    /**
     * Wraps one task in a single-element array for d_2.a; RemoveTaskAction uses it by method
     * reference.
     */
    static final com.a.a.d_2 wrapTask(PvrTask alist) {
        return com.a.a.d_2.a(new PvrTask[]{alist});
    }

    static final void markTask(PvrTask task) {
    }

    static final boolean hasTaskId(int taskId, PvrTask task) {
        return task.getId() == taskId;
    }

    static final RecordTask asRecording(PvrTask task) {
        // Throws ClassCastException for a PvrTask that is not a RecordTask, before handleTaskType
        // is reached.
        return (RecordTask) task;
    }
    final void handleTaskType(int type, MagPvrService pvr, RecordTask task) {
        switch (type){
            // these types also delete the recorded file
            case 3:
            case 2:
                // Types 2 and 3 resolve task.fileName through the session and run the three checks
                // on the result in order, stopping at the first that fails; an exception of type q
                // is caught so the removal below still happens.
                String path = task.fileName;
                try {
                    // The task holds the real path CreateTask mapped, which the manager resolves as is.
                    l realFile = getCallbacks().getSession().d().a(path);
                    String filePath = realFile.f().b();
                    if(!realFile.b()){
                        a_2.a("File %s doesn't exits", filePath);
                    } else if(!realFile.j()){
                        a_2.a("File %s is not writeable", filePath);
                    } else if(!realFile.a()){
                        a_2.a("Cannot delete file %s", filePath);
                    }
                } catch (q e){
                    a_2.b(e);
                }
                break;

            case 0:
            case 1:
                break;

            default:
                // An unknown type is only reported; the task is still removed.
                a_2.a("Incorrect type: %s", type);
        }
        // Reached for every type, so the file handling above never prevents removal.
        pvr.removeTask(task);
    }

    @JavascriptInterface
    public int ChangeEndTime(String idOfTask, String endTime) {
        int id = 0;
        try {
            id = Integer.parseInt(idOfTask);
        }
        catch(NumberFormatException e){
            // Checked before the service, so a bad id gives -4 even while unbound, where a numeric
            // one gives -1.
            return -4;
        }

        final int taskId = id;
        // Returns 0 on success, -3 for a bad end time, -4 when findTaskById finds no task and -1
        // when the service is unbound.
        return (Integer) serviceOptional()
                .a((com.a.a.a.c_2<MagPvrService, Integer>) service -> (Integer) findTaskById(taskId)
                        .a((com.a.a.a.c_2<PvrTask, RecordTask>) task_ -> (RecordTask)task_)
                        .a((com.a.a.a.c_2<RecordTask, Integer>) task -> {
                            int errorCode = 0;
                            // parseTime gives 0 for text it cannot read, so e.g. "abc" leads to
                            // -3.
                            task.setStopTime(parseTime(endTime), true);
                            // A stop time of 0 or before the start removes the whole task instead
                            // of keeping the old end; unlike CreateTask, no 24-hour limit is
                            // checked.
                            if (task.getStopTime() == 0 || task.getStopTime() < task.getStartTime()) {
                                errorCode = -3;
                                service.removeTask(task);
                            }
                            return errorCode;
                        })
                        .c(-4))
                .c(-1);
    }

    @JavascriptInterface public void SetMaxRecordingCnt(int cnt) {
        // Applies from the next CreateTask on; existing tasks stay when cnt drops below their
        // count.
        maxRecordings = cnt;
    }
}
