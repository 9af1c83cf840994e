/*
 * Adds the JSON data field to the common response fields for Gson to fill.
 */
package com.telvovia.daltania.net.response;

import com.google.android.exoplayer2.source.e_2;
import com.google.gson.annotations.SerializedName;

public final class DataResponse extends BaseResponse {
  @SerializedName("data")
  public e_2 data;
}
