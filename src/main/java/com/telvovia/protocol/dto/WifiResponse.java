/*
 * Wi-Fi scan reply listing WifiNetwork entries, each with an SSID, auth, encryption, an int signal
 * value and an RF info string.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WifiResponse {
    @SerializedName("result")
    public List<WifiNetwork> result = new ArrayList<>();

    @SerializedName("errMsg")
    public String errorMessage = "";

    /**
     * Extra CAS parameters set by the page (SetAdditionalCasParam); static, so never in the JSON.
     */
    private static final Map<String, String> additionalCasParams = new HashMap<>();

    /**
     * Returns the single static map itself, not a copy, so entries put through it are shared by
     * every caller in the process.
     */
    public static Map<String, String> getAdditionalCasParams() {
        return additionalCasParams;
    }

    /**
     * Static nested, so Gson can create entries without an enclosing WifiResponse.
     */
    public static final class WifiNetwork {
        @SerializedName("ssid")
        public String ssid;

        @SerializedName("auth")
        public String auth;

        @SerializedName("enc")
        public String encryption;

        @SerializedName("signalInfo")
        public int signalInfo;

        @SerializedName("rfInfo")
        public String rfInfo;
    }
}
