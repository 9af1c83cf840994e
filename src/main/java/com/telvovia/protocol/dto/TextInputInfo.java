/*
 * Text-input description whose coordinates, size and isTextInput flag are all Strings, so they
 * serialize as JSON strings rather than numbers; toString returns the Gson JSON through JsonUtil.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;

public final class TextInputInfo {
    @SerializedName("x")
    public String posX;

    @SerializedName("y")
    public String posY;

    @SerializedName("w")
    public String width;

    @SerializedName("h")
    public String height;

    @SerializedName("isTextInput")
    public String isTextInput;

    @SerializedName("text")
    public String text;

    @SerializedName("positionHint")
    public String positionHint;

    @Override
    public String toString() {
        return JsonUtil.getGson().toJson(this);
    }
}
