/*
 * Appends a fixed IntValue to each TrackGroup passed to it; FfmpegProcess.addTrack creates one for
 * each parsed track.
 */
package com.telvovia.ffmpeg;

import com.a.a.a.b_2;

import com.telvovia.model.value.IntValue;

final class TrackAdder implements b_2 {
    private final IntValue track;

    @Override
    public final void a(Object o) {
        ((TrackGroup) o).addTrack(this.track);
    }

    TrackAdder(IntValue track) {
        this.track = track;
    }
}
