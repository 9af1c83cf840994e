package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Networks start as an empty list. WifiNetwork is static, so it can be built without a
 * WifiResponse.
 */
public final class WifiResponse {
    @SerializedName("result")
    public List<WifiNetwork> result = new ArrayList<>();

    @SerializedName("errMsg")
    public String errorMessage = "";

    public static final class WifiNetwork {
        @SerializedName("ssid")
        public String ssid;

        @SerializedName("auth")
        public String auth;

        @SerializedName("enc")
        public String encryption;

        /**
         * This is an int, while the other network fields are strings.
         */
        @SerializedName("signalInfo")
        public int signalInfo;

        @SerializedName("rfInfo")
        public String rfInfo;
    }
}
