/*
 * Immutable text track descriptor whose type is always the string "text".
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class TextTrackInfo {
    public TextTrackInfo(int pid, String[] langs, String title) {
        this.type = "text";
        this.pid = pid;
        // Stores the caller's array itself, so later changes to that array show up in this
        // object's JSON.
        this.languages = langs;
        this.title = title;
    }

    @SerializedName("type")
    public final String type;

    @SerializedName("pid")
    public final int pid;

    @SerializedName("lang")
    public final String[] languages;

    @SerializedName("title")
    public final String title;
}
