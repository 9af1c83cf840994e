package com.telvovia.ffmpeg;

import b.b.l;

import com.telvovia.upnp.device.IndexedDevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class StreamReaderTask implements Runnable {
    private final FfmpegProcess process;
    private final InputStream stream;
    private final l<IndexedDevice> emitter;

    StreamReaderTask(FfmpegProcess process, InputStream stream, l<IndexedDevice> emitter) {
        this.process = process;
        this.stream = stream;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        FfmpegProcess process = this.process;
        InputStream stream = this.stream;
        l<IndexedDevice> emitter = this.emitter;
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        // Reads every line until the output ends (the process is gone), so a last error line is
        // still parsed. An IOException is passed to the emitter.
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                FfmpegOutputParser.parseLine(process, line);
            }
        } catch (IOException e) {
            emitter.a(e);
        }
        org.apache.commons.b.d_2.a(reader);
    }
}
