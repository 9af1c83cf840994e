package com.telvovia.protocol.stb.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A language setting sent as an object, {"value": "eng"}, instead of a plain string.
 */
public final class OptionalValue {
    @SerializedName("value")
    public String value;
}
