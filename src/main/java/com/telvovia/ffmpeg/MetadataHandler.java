/*
 * Singleton handler for key=value lines; it ignores both arguments and calls
 * FfmpegOutputParser.onMetadata.
 */
package com.telvovia.ffmpeg;

final class MetadataHandler implements com.a.a.a.a_2 {
    final static com.a.a.a.a_2 INSTANCE = new MetadataHandler();

    private MetadataHandler() {
    }

    @Override
    public final void a(Object process, Object matcher) {
        FfmpegOutputParser.onMetadata();
    }
}
