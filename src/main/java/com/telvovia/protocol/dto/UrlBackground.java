/*
 * URL plus a background colour string; toString gives the object's JSON through JsonUtil's Gson.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.events.JsonUtil;

final public class UrlBackground {
    @SerializedName("url")
    public String url;

    @SerializedName("backgroundColor")
    public String backgroundColor;

    @Override
    public String toString() {
        return JsonUtil.getGson().toJson(this);
    }
}
