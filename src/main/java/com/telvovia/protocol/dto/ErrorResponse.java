/*
 * Error payload with a numeric code, a message and an integer result list; toString renders it
 * through JsonUtil's shared Gson, so the keys appear as errorCode, errMsg and result.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public final class ErrorResponse {
    @SerializedName("errorCode")
    public int errorCode;

    @SerializedName("errMsg")
    public String errorMessage = "";

    @SerializedName("result")
    public List<Integer> results = new ArrayList<>();

    @Override
    public String toString() {
        return JsonUtil.getGson().toJson(this);
    }
}
