/*
 * Gson model of a reply whose js object is a StatusInfo, plus a text string. Only js has a getter.
 */
package com.telvovia.daltania.stalker.model.script;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.injection.StatusInfo;

public class ScriptResponse {

    @Expose
    @SerializedName("js")
    private StatusInfo js;

    @Expose
    @SerializedName("text")
    private String text;

    public final StatusInfo getJs() {
        return this.js;
    }

}
