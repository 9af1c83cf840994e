/*
 * Generic reply whose result map holds Object values, which Gson serializes by each value's
 * runtime type.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public final class MapResponse {
    @SerializedName("result")
    public Map<String, Object> result = new HashMap<>();

    @SerializedName("errMsg")
    public String errorMessage = "";
}
