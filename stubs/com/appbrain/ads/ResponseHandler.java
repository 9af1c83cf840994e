// Stand-in for the ad SDK's request builder: adds the device info to a message and makes its request.
package com.appbrain.ads;

import com.appbrain.http.Http;
import com.appbrain.proto.GeneratedProto;
import com.appbrain.proto.ProtoMessage;
import com.appbrain.protocol.DeviceInfo;

public abstract class ResponseHandler {
    public abstract void applyResponse(GeneratedProto.Builder builder, DeviceInfo deviceInfo);

    final Http.Exchange.Request buildRequest(ProtoMessage message, String action) {
        GeneratedProto.Builder builder = message.toBuilder();
        applyResponse(builder, DeviceInfo.newBuilder().build());
        return new Http.Exchange.Request(action, builder.build().toByteArray());
    }
}
