/*
 * String list reply shaped like ShareListResponse, with an empty result list and an empty errMsg
 * by default.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class StringListResponse {
    @SerializedName("result")
    public List<String> result = new ArrayList<>();

    @SerializedName("errMsg")
    public String errorMessage = "";
}
