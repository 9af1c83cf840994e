/*
 * Bitrate list, empty by default, plus a separate currentBitrate integer, both sent as JSON
 * integers.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class BitrateInfo {
    @SerializedName("bitrateList")
    public List<Integer> bitrateList = new ArrayList<>();

    @SerializedName("currentBitrate")
    public int currentBitrate;
}
