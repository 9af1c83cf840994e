/*
 * Server reply holding a ServerDetails under result; ServerDetails is a non-static inner class, so
 * each instance belongs to an enclosing ResultWrapper, and its errMsg starts null rather than
 * empty.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ResultWrapper {
    @SerializedName("result")
    public ServerDetails result = new ServerDetails();

    public final class ServerDetails {
        @SerializedName("serverIP")
        public String serverIp;

        @SerializedName("shares")
        public List<String> shares = new ArrayList<>();

        @SerializedName("errMsg")
        public String errorMessage = null;
    }
}
