/*
 * Gson maps the api_ver, pages/error and result JSON keys onto these shared response fields.
 */
package com.telvovia.daltania.net.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("api_ver")
    public int apiVersion;
    @SerializedName("pages/error")
    public android.a.b.a_2.a_3 error;
    @SerializedName("result")
    public int result;
}
