/*
 * Adds the JSON data array as a list; it starts empty and stays empty when the key is absent.
 */
package com.telvovia.daltania.net.response;

import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.injection.ActivityProvider;

import java.util.ArrayList;
import java.util.List;

public final class ListResponse extends BaseResponse {
  @SerializedName("data")
  public List<ActivityProvider> data = new ArrayList<>();
}
