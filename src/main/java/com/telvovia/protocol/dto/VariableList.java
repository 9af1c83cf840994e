/*
 * Wraps a list of variable strings under varList, empty by default.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VariableList {
    @SerializedName("varList")
    public List<String> varList = new ArrayList<>();
}
