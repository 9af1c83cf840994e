/*
 * Single-field payload carrying a server string under the key server.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class ServerInfo {
    @SerializedName("server")
    public String server;
}
