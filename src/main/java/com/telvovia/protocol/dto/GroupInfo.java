/*
 * Single group string sent under the JSON key group.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public class GroupInfo {
    @SerializedName("group")
    public String group;
}
