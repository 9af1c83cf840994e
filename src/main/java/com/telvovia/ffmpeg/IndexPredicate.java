/*
 * Tests whether a Map.Entry's Integer key equals a fixed index; FfmpegProcess.addTrack uses it to
 * find a TrackGroup.
 */
package com.telvovia.ffmpeg;

import java.util.Map;

final class IndexPredicate implements com.a.a.a.e_2 {
    private final int index;

    @Override
    public final boolean a(Object o) {
        return ((Integer) ((Map.Entry) o).getKey()).intValue() == this.index;
    }

    IndexPredicate(int index) {
        this.index = index;
    }
}
