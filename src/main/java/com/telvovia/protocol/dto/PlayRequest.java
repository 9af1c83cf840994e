/*
 * Playback request payload carrying a URI, a play string, a start position, stream ids, a proxy
 * and a solution string.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public class PlayRequest {
    @SerializedName("uri")
    public String uri;

    @SerializedName("playStr")
    public String playString;

    /**
     * Gson builds this class through its implicit no-arg constructor, so keys missing from the
     * JSON keep these initial values: 0 for position and -1 for the ids below.
     */
    @SerializedName("position")
    public int position = 0;

    @SerializedName("program")
    public int program = -1;

    @SerializedName("videoPID")
    public int videoPid = -1;

    @SerializedName("audioPID")
    public int audioPid = -1;

    @SerializedName("subtitlesPID")
    public int subtitlesPid = -1;

    @SerializedName("subtitlesFile")
    public int subtitlesFile = -1;

    @SerializedName("proxy")
    public String proxy;

    @SerializedName("solution")
    public String solution;
}
