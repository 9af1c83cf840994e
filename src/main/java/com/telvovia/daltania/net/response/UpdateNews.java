package com.telvovia.daltania.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * One news entry of an update in the update-check answer: the text of the update's news in one
 * language.
 */
public final class UpdateNews {

    @SerializedName("lang")
    public String a;

    @SerializedName("text")
    public String b;
}
