/*
 * Adds device information to upload request builders; any other builder type fails the cast with
 * ClassCastException.
 */
package com.appbrain.ads;

import com.appbrain.proto.GeneratedProto;
import com.appbrain.protocol.DeviceInfo;
import com.appbrain.protocol.ServerProtos;

/**
 * ResponseHandler for the upload requests.
 */
final class UploadResponseHandler extends ResponseHandler {
  @Override
  public final void applyResponse(GeneratedProto.Builder builder,
      DeviceInfo deviceInfo) {
    ((ServerProtos.UploadRequest.Builder) builder).setDeviceInfo(deviceInfo);
  }
}
