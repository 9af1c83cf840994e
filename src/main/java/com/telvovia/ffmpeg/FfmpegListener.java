package com.telvovia.ffmpeg;

/**
 * What an FfmpegProcess reports about its run: the process started, ffmpeg opened the file, an
 * error line was read (3 connection refused, 10 permission denied, 11 no such file), the run ended.
 */
public interface FfmpegListener {
    void onStart();

    void onFileOpened();

    void onError(int errorCode);

    void onFinish();
}
