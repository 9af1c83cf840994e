/*
 * Writes each TextId it receives to a DataOutputStream with writeUTF; FfmpegProcess uses it to
 * send commands to ffmpeg's stdin.
 */
package com.telvovia.ffmpeg;

import com.a.a.a.b_2;

import com.telvovia.upnp.device.TextId;

import java.io.DataOutputStream;

final class Utf8Writer implements b_2 {
    private final DataOutputStream stream;

    @Override
    public final void a(Object o) {
        try {
            this.stream.writeUTF(((TextId) o).getValue());
        } catch (Throwable t) {
            // An IOException leaves a(), which declares no checked exceptions, through sneakyThrow
            // and reaches the caller unwrapped.
            throw sneakyThrow(t);
        }
    }

    Utf8Writer(DataOutputStream stream) {
        this.stream = stream;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
