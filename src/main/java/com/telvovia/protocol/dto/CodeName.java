/*
 * Code and name string pair, serialized under the keys code and name.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public class CodeName {
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;
}
