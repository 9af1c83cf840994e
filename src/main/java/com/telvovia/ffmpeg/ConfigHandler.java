/*
 * Singleton handler registered for ffmpeg's configuration line; it ignores both arguments and
 * calls FfmpegOutputParser.onConfig.
 */
package com.telvovia.ffmpeg;

final class ConfigHandler implements com.a.a.a.a_2 {
    final static com.a.a.a.a_2 INSTANCE = new ConfigHandler();

    private ConfigHandler() {
    }

    @Override
    public final void a(Object process, Object matcher) {
        FfmpegOutputParser.onConfig();
    }
}
