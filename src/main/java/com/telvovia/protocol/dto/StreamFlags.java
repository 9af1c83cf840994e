/*
 * Stream feature switches, with video, audio and subtitles on by default and every other flag off.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class StreamFlags {
    @SerializedName("video")
    public boolean videoEnabled = true;

    @SerializedName("audio")
    public boolean audioEnabled = true;

    @SerializedName("subtitles")
    public boolean subtitlesEnabled = true;

    @SerializedName("teletext")
    public boolean teletextEnabled = false;

    /**
     * The JSON key 3d cannot be a Java identifier, so the field carries a spelled-out name.
     */
    @SerializedName("3d")
    public boolean threeDEnabled = false;

    @SerializedName("autoFrameRate")
    public boolean autoFrameRate = false;

    @SerializedName("timeShift")
    public boolean timeShift = false;

    @SerializedName("lowQuality")
    public boolean lowQuality = false;
}
