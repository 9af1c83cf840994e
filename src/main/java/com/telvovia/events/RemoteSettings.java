/*
 * An immutable holder for the enable flag, device name and password, whose JSON keys are fixed by
 * SerializedName.
 */
package com.telvovia.events;

import com.google.gson.annotations.SerializedName;

public final class RemoteSettings {

    @SerializedName("enable")
    public final boolean enable;

    @SerializedName("deviceName")
    public final String deviceName;

    @SerializedName("password")
    public final String password;

    public RemoteSettings(boolean enable, String deviceName, String password) {
        this.enable = enable;
        this.deviceName = deviceName;
        this.password = password;
    }
}
