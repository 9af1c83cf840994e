/*
 * Wraps one FfmpegProcess so startRecording's recorder chain can end it, with onConfirm calling
 * quit on that recorder; create2 is the only way to build one.
 */
package com.telvovia.daltania.pvr;

import com.telvovia.ffmpeg.FfmpegProcess;
import com.telvovia.daltania.setup.Helpers;

final class RecorderStopCallback implements Helpers.ConfirmCallback {
    private final FfmpegProcess recorder;

    private RecorderStopCallback(FfmpegProcess recorder) {
        this.recorder = recorder;
    }

    static Helpers.ConfirmCallback create2(FfmpegProcess recorder) {
        return new RecorderStopCallback(recorder);
    }

    @Override
    public void onConfirm() {
        recorder.quit();
    }
}
