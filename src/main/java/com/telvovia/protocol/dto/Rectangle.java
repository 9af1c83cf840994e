/*
 * Rectangle whose left and top fields travel as JSON x and y; toString returns that JSON through
 * JsonUtil's Gson.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;

public class Rectangle {
    @SerializedName("x")
    public int left;

    @SerializedName("y")
    public int top;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @Override
    public String toString() {
        return JsonUtil.getGson().toJson(this);
    }
}
