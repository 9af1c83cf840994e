/*
 * Storage device description: sizes travel as strings, the serial number goes under the key sn,
 * and readOnly is an int flag defaulting to 0 rather than a boolean.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;

public final class StorageInfo {
    @SerializedName("size")
    public String size;

    @SerializedName("freeSize")
    public String freeSize;

    @SerializedName("vendor")
    public String vendor;

    @SerializedName("model")
    public String model;

    @SerializedName("sn")
    public String serialNumber;

    @SerializedName("mediaType")
    public int mediaType;

    @SerializedName("mountPath")
    public String mountPath;

    @SerializedName("label")
    public String label;

    @SerializedName("partitionNum")
    public int partitionNumber;

    @SerializedName("isReadOnly")
    public int readOnly = 0;
}
