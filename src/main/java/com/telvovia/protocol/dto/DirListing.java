/*
 * Directory listing: dirs holds names as strings and files holds FileInfo entries, both empty
 * lists by default.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class DirListing {
    @SerializedName("dirs")
    public List<String> dirs = new ArrayList<>();

    @SerializedName("files")
    public List<FileInfo> files = new ArrayList<>();
}
