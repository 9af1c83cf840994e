/*
 * Collects the track values of one ffmpeg input in the order their Stream lines were parsed,
 * keeping duplicates.
 */
package com.telvovia.ffmpeg;

import com.telvovia.model.value.IntValue;

import java.util.ArrayList;
import java.util.List;

public final class TrackGroup {
    private final List<IntValue> tracks = new ArrayList<>();

    public final void addTrack(IntValue track) {
        this.tracks.add(track);
    }
}
