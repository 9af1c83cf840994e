/*
 * Singleton handler for the ffmpeg version line; it ignores both arguments and calls
 * FfmpegOutputParser.onVersion.
 */
package com.telvovia.ffmpeg;

final class VersionHandler implements com.a.a.a.a_2 {
    final static com.a.a.a.a_2 INSTANCE = new VersionHandler();

    private VersionHandler() {
    }

    @Override
    public final void a(Object process, Object matcher) {
        FfmpegOutputParser.onVersion();
    }
}
