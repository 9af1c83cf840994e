/*
 * Widget placement payload with URL, position, size, visibility and background colour; posX and
 * posY are renamed to x and y in JSON, and toString returns that JSON through JsonUtil.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;

public class WidgetInfo {
    @SerializedName("url")
    public String url;

    @SerializedName("x")
    public int posX;

    @SerializedName("y")
    public int posY;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("visible")
    public boolean visible;

    @SerializedName("backgroundColor")
    public String backgroundColor;

    @Override
    public String toString() {
        return JsonUtil.getGson().toJson(this);
    }
}
