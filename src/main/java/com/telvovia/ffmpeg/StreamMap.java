/*
 * Holds one process's TrackGroups keyed by input index, filled by addStream and read by addTrack.
 */
package com.telvovia.ffmpeg;

import java.util.HashMap;
import java.util.Map;

public final class StreamMap {
    private final Map<Integer, TrackGroup> tracksByIndex = new HashMap<>();

    public final Map<Integer, TrackGroup> getTracksByIndex() {
        return this.tracksByIndex;
    }
}
