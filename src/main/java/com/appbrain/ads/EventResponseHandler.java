/*
 * Attaches device information to outgoing request builders for event, ad-info and banner ad
 * requests.
 */
package com.appbrain.ads;

import com.appbrain.proto.GeneratedProto;
import com.appbrain.protocol.AdInfoRequest;
import com.appbrain.protocol.AdRequest;
import com.appbrain.protocol.DeviceInfo;
import com.appbrain.protocol.EventRequest;

/**
 * ResponseHandler for the event requests. Can take AdInfo, Event and Ad
 * requests.
 */
public final class EventResponseHandler extends ResponseHandler {
  @Override
  public final void applyResponse(GeneratedProto.Builder builder,
      DeviceInfo deviceInfo) {
    // Each accepted builder type has its own setDeviceInfo, so the types are checked one by one;
    // any other builder is rejected with IllegalArgumentException.
    if (builder instanceof AdInfoRequest.Builder) {
      ((AdInfoRequest.Builder) builder).setDeviceInfo(deviceInfo);
    } else if (builder instanceof EventRequest.Builder) {
      ((EventRequest.Builder) builder).setDeviceInfo(deviceInfo);
    } else if (builder instanceof AdRequest.AdRequestBuilder) {
      ((AdRequest.AdRequestBuilder) builder).setDeviceInfo(deviceInfo);
    } else {
      throw new IllegalArgumentException("Unknown builder type.");
    }
  }
}
