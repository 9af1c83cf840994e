/*
 * Singleton handler for the file-opened line; it casts the process and passes it to
 * FfmpegOutputParser.onOpened.
 */
package com.telvovia.ffmpeg;

final class OpenedHandler implements com.a.a.a.a_2 {
    final static com.a.a.a.a_2 INSTANCE = new OpenedHandler();

    private OpenedHandler() {
    }

    @Override
    public final void a(Object process, Object matcher) {
        FfmpegOutputParser.onOpened((FfmpegProcess) process);
    }
}
