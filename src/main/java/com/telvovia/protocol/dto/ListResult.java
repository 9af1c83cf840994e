/*
 * Storage list reply; the constructor keeps the caller's list reference as results, and errMsg
 * defaults to an empty string.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ListResult {
    public ListResult(List<StorageInfo> storages) {
        this.results = storages;
    }

    @SerializedName("result")
    public List<StorageInfo> results;

    @SerializedName("errMsg")
    public String errorMessage = "";
}
