/*
 * Gson model of a reply whose js field is a Boolean flag, plus a text string. toString labels the
 * flag as id.
 */
package com.telvovia.daltania.stalker.model.script;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScriptFlagResponse {

    @Expose
    @SerializedName("js")
    private Boolean js;

    @Expose
    @SerializedName("text")
    private String text;

    public final Boolean getJs() {
        return this.js;
    }

    @Override
    public String toString() {
        return String.format("%s@%s {id: %s, text: %s}", this.getClass().getSimpleName(), this.hashCode(), this.js, this.text);
    }

}
