/*
 * Share-name list reply; result starts as an empty list and errMsg as an empty string.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ShareListResponse {
    @SerializedName("result")
    public List<String> result = new ArrayList<>();

    @SerializedName("errMsg")
    public String errorMessage = "";
}
