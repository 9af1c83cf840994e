/*
 * A fresh instance already reads as status "ok" with an empty errMsg; StatusResult is a non-static
 * inner class tied to its enclosing response.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class StatusResponse {
    @SerializedName("result")
    public StatusResult result = new StatusResult();

    @SerializedName("errMsg")
    public String errorMessage = "";

    public final class StatusResult {
        @SerializedName("status")
        public String status = "ok";
    }
}
