/*
 * File entry serialized by Gson under the annotated keys, with a no-arg constructor and two
 * partial ones.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class FileInfo {
    @SerializedName("name")
    public String name;

    @SerializedName("size")
    public long size;

    @SerializedName("last_modified")
    public long lastModified;

    @SerializedName("ext")
    public String extension;

    @SerializedName("genre")
    public String genre;

    @SerializedName("performer")
    public String performer;

    @SerializedName("comment")
    public String comment;

    public FileInfo() {
    }

    /**
     * Leaves extension, genre, performer and comment null.
     */
    public FileInfo(String name, long size, long lastModified) {
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
    }

    /**
     * Argument order differs from the other constructor: extension comes second and lastModified
     * stays 0, and the (String, long, long) versus (String, String, long) signatures decide which
     * constructor a call binds to.
     */
    public FileInfo(String name, String extension, long size) {
        this.name = name;
        this.size = size;
        this.extension = extension;
    }
}
