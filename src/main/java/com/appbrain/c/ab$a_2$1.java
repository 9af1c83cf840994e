package com.appbrain.c;

import com.google.gson.annotations.SerializedName;

/**
 * One news entry of an update in the update-check answer: the text of the update's news in one
 * language.
 */
public final class ab$a_2$1 {

    @SerializedName("lang")
    public String a;

    @SerializedName("text")
    public String b;
}
