package com.google.android.exoplayer2.source;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" of the update server's answer to a hash query: where the update's APK is downloaded.
 */
public final class e_2 {

    @SerializedName("url")
    public String a;
}
