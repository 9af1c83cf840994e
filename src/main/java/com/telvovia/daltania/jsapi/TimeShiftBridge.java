/*
 * JavaScript-facing time-shift calls. Most only log through logStubCall or return a fixed value
 * through logStubReturn. Only four kinds of call change state, and all of them write to the env
 * store: the folder goes under "ts_path", the maximum duration under "ts_time", and the on/off
 * flag under "ts_on". None of the enter, exit or save calls here reads those keys back.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.stb.TunerHelper;

@SuppressWarnings("unused")
public class TimeShiftBridge extends TunerHelper {

    public TimeShiftBridge(PlayerView host) {
        super(host);
    }

    @JavascriptInterface
    public void SetTimeShiftFolder(String folder) {
        logStubCall(folder);
        getEnvStore().setString("ts_path", folder);
    }

    @JavascriptInterface
    public void SetTimeShiftDurationMax(int seconds) {logStubCall(seconds);
        // SetMaxDuration writes the same "ts_time" key, so whichever of the two runs last sets the
        // value.
        getEnvStore().setInteger("ts_time", seconds);
    }

    @JavascriptInterface
    public int TimeShiftEnter(int fuck_of_developer) {
        // The result is 0 for every argument; the argument is only logged.
        return logStubReturn(0, fuck_of_developer);
    }

    @JavascriptInterface
    public int TimeShiftExit() {
        return logStubReturn(0);
    }

    @JavascriptInterface
    public int TimeShiftExitAndSave(String folder, String filename) {
        // This and the duration variant return 0 without writing any file; folder and filename
        // only reach the log.
        return logStubReturn(0, folder, filename);
    }

    @JavascriptInterface
    public int TimeShiftExitAndSaveDuration(String folder, String filename, int duration) {
        return logStubReturn(0, folder, filename, duration);
    }

    @JavascriptInterface
    public void ExitTimeShiftAndSaveDuration(String fileName, int duration) {logStubCall(fileName, duration);
    }

    @JavascriptInterface
    public void SetTimeShiftSlidingMode(int mode) {
        logStubCall(mode);
    }

    @JavascriptInterface
    public void TimeShiftOn() {
        // TimeShiftOn and TimeShiftOff only set the stored flag. EnterTimeShift and ExitTimeShift
        // below neither read nor change it.
        getEnvStore().setBoolean("ts_on", true);
    }

    @JavascriptInterface
    public void TimeShiftOff() {
        getEnvStore().setBoolean("ts_on", false);
    }

    @JavascriptInterface
    public void SetSlidingMode(boolean sm) {
        logStubCall(sm);
    }

    @JavascriptInterface
    public void SetMaxDuration(int roringSeconds) {logStubCall(roringSeconds);
        getEnvStore().setInteger("ts_time", roringSeconds);
    }

    @JavascriptInterface
    public void ExitTimeShift() {logStubCall();
    }

    @JavascriptInterface
    public void EnterTimeShift() {logStubCall();
    }

    @JavascriptInterface
    public void ExitTimeShiftAndSave() {logStubCall();
    }
}
