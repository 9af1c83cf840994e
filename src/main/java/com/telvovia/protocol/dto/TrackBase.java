/*
 * Mutable track base extended by AudioTrackInfo, holding a pid, a name and a language array stored
 * by reference under the key lang.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public class TrackBase {
    public TrackBase(int pid, String name, String[] languages) {
        this.pid = pid;
        this.name = name;
        this.languages = languages;
    }

    @SerializedName("pid")
    public int pid;

    @SerializedName("name")
    public String name;

    @SerializedName("lang")
    public String[] languages;
}
