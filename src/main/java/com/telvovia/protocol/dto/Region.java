/*
 * Same x, y, width and height layout as Rectangle plus a save flag, with toString likewise
 * producing the Gson JSON form.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;

public class Region {
    @SerializedName("x")
    public int left;

    @SerializedName("y")
    public int top;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("save")
    public boolean save;

    @Override
    public String toString() {
        return JsonUtil.getGson().toJson(this);
    }
}
