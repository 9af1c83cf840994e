/*
 * Records one stream to a file with an FfmpegProcess within a set time window and reports progress
 * as integers. schedule arms a delayed startRecording. Once the recorder chain calls back,
 * onRecordingStarted pushes 2 and arms a stop timer from stopTime. stop hands both the start timer
 * and the running recording to a(). The FfmpegListener callbacks update the public state and
 * errorCode fields and push values through stateSubject, which MagPvrService listens to. The field
 * and the pushed values use different numbers: onStart, for example, sets state to 1 but pushes 2.
 */
package com.telvovia.daltania.pvr;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.b.a.c_2;
import com.telvovia.ffmpeg.FfmpegListener;
import com.telvovia.ffmpeg.FfmpegProcess;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class RecordTask implements FfmpegListener, PvrTask {
    @c_2(a = "state")
    public int state;
    @c_2(a = "errorCode")
    public int errorCode;
    @c_2(a = "fileName")
    public String fileName;
    @c_2(a = "url")
    public String url;
    @c_2(a = "id")
    private int id;
    @c_2(a = "startTime")
    private long startTime;
    @c_2(a = "stopTime")
    private long stopTime;
    private transient b.b.g.a_2<Integer> stateSubject = b.b.g.a_2.b();
    private transient b.b.g.a_2<android.a.b.a_2.a_3> resultSubject = b.b.g.a_2.b();
    private transient b.b.b.b_2 recording = null;
    private transient b.b.b.b_2 stopTimer = null;
    private transient b.b.b.b_2 startTimer = null;
    /**
     * Used only to build the FfmpegProcess in startRecording.
     */
    private final transient Context context;

    public RecordTask(Context context) {
        this.context = context;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        return String.format("%s@%s {id: %d, state: %d, errorCode: %d, fileName: %s, url: %s, start: %d, stop: %d}",
                getClass().getSimpleName(), hashCode(),
                id, state, errorCode, fileName, url, startTime, stopTime);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getStopTime() {
        return stopTime;
    }

    /**
     * reschedule true re-arms the stop timer at once; false only stores the value for the next
     * scheduleStop.
     */
    public void setStopTime(long stopTime, boolean reschedule) {
        this.stopTime = stopTime;
        if (reschedule) {
            scheduleStop();
        }
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void schedule() {
        // Delay until start, clamped at 0: a startTime 5000 ms ahead waits 5000 ms, and one
        // already past starts at once.
        long timeToStart = startTime - new Date().getTime();
        if (timeToStart < 0) {
            timeToStart = 0;
        }

        // 1 is pushed before the timer is armed, so listeners learn of the schedule even when the
        // delay is 0.
        stateSubject.b_(1);
        startTimer = b.b.f.a_2.a().a()
                .a(this::startRecording, timeToStart, TimeUnit.MILLISECONDS);
    }

    public int startRecording() {
        state = 2;
        errorCode = 0;

        // A previous recording is passed to a() before a new recorder replaces it in this field.
        if (recording != null) {
            recording.a();
        }

        // Both codecs are set to copy, so streams are written without re-encoding, and overwrite
        // lets an existing file at fileName be replaced.
        FfmpegProcess recorder = new FfmpegProcess.Builder(context)
                .setLogLevel("info")
                .setVideoCodec("copy")
                .setAudioCodec("copy")
                .overwrite()
                .setInput(url)
                .setOutput(fileName)
                .setCallback(this)
                .build();

        recorder.prepare();

        // RecordStartCallback leads to onRecordingStarted and RecorderStopCallback to
        // recorder.quit(); emitted values are ignored, and an error marks the task failed with -7
        // and pushes -1.
        recording = recorder.execute()
                .b(b.b.f.a_2.c())
                .d(new RecordStartCallback(this))
                .a(RecorderStopCallback.create2(recorder))
                .a(
                        (v) -> v.toString(),
                        (throwable) -> {
                            h.a.a_2.b(throwable);
                            state = 3;
                            errorCode = -7;
                            stateSubject.b_(-1);
                        },
                        () -> {
                        });

        // Always 0; progress and failure travel through stateSubject and the fields instead.
        return 0;
    }

    void onRecordingStarted() throws Exception {
        // Pushing 2 here triggers MagPvrService's executing notification; the stop timer is armed
        // only now that recording runs.
        stateSubject.b_(2);
        scheduleStop();
    }

    private void scheduleStop() {
        if (stopTimer != null && !stopTimer.b()) {
            stopTimer.a();
        }

        // A stopTime of 0 or below means no automatic stop, and one already past gives a delay of
        // 0; a stopTime 60000 ms ahead calls stop after 60 s.
        if (stopTime > 0) {
            long timeToStop = stopTime - new Date().getTime();
            stopTimer = b.b.f.a_2.c()
                    .a(this::stop, timeToStop > 0 ? timeToStop : 0, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Marks the task failed with the given code and pushes -1.
     */
    private void failWith(int errorCode) {
        state = 3;
        this.errorCode = errorCode;
        stateSubject.b_(-1);
    }

    @Override
    public int stop() {
        // Sets the stopped code first; stop itself pushes no state value.
        state = 4;
        errorCode = 0;
        // The pending start timer is passed to a() as well, which covers a task stopped before its
        // start time.
        if (startTimer != null) {
            startTimer.a();
        }
        if (recording != null) {
            if (recording.b()) {
                h.a.a_2.a("Trying to stop task that is already stopped");
            }
            recording.a();
        } else {
            h.a.a_2.a("Record instance not found!");
        }

        // Returns 4, the same code written to state.
        return 4;
    }

    @Override
    public b.b.g.a_2<Integer> getStateSubject() {
        return stateSubject;
    }

    @Override
    public b.b.g.a_2<android.a.b.a_2.a_3> getResultSubject() {
        return resultSubject;
    }

    @Override
    public void onStart() {
        // Unlike the field, the pushed value is 2, matching onRecordingStarted.
        state = 1;
        errorCode = 0;
        stateSubject.b_(2);
    }

    @Override
    public void onFinish() {
        // The run is over: no stop is due any more, and a failure stays reported as one.
        if (stopTimer != null) {
            stopTimer.a();
        }
        if (state != 3) {
            state = 4;
            errorCode = 0;
            stateSubject.b_(3);
        }
    }

    @Override
    public void onFileOpened() {
        // Updates the fields only; nothing is pushed.
        state = 2;
        errorCode = 0;
    }

    @Override
    public void onError(int errorCode) {
        state = 3;
        // Recorder codes map to the stored errorCode as follows: 1 and 3 give -7, 2 gives -10, 10
        // gives -8 and 11 gives 5; any other code leaves errorCode 0 but still counts as a
        // failure.
        switch (errorCode) {
            case 1:
            case 3:
                failWith(-7);
                break;

            case 2:
                failWith(-10);
                break;

            case 10:
                failWith(-8);
                break;

            case 11:
                failWith(5);
                break;

            default:
                state = 3;
                this.errorCode = 0;
                break;
        }

        stateSubject.b_(-1);
    }
}
