/*
 * Three stream error counters, each starting at 0 and sent under its own JSON key.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class StreamErrors {
    @SerializedName("continuityErrors")
    public int continuityErrors = 0;

    @SerializedName("rtpErrors")
    public int rtpErrors = 0;

    @SerializedName("decodingErrors")
    public int decodingErrors = 0;
}
