/*
 * Immutable track descriptor like TextTrackInfo, but its type is the integer 3, set in the
 * constructor, rather than a string.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class TrackInfo {
    public TrackInfo(int pid, String[] langs, String title) {
        this.pid = pid;
        this.languages = langs;
        this.type = 3;
        this.title = title;
    }

    @SerializedName("pid")
    public final int pid;

    @SerializedName("lang")
    public final String[] languages;

    @SerializedName("type")
    public final int type;

    @SerializedName("title")
    public final String title;
}
