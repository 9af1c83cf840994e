// Stand-in for the ad SDK's event upload request message.
package com.appbrain.protocol;

import com.appbrain.proto.GeneratedProto;
import com.appbrain.proto.ProtoMessage;

public class EventRequest extends ProtoMessage {
    private DeviceInfo deviceInfo;

    @Override
    public Builder toBuilder() {
        return new Builder(copy());
    }

    public static class Builder implements GeneratedProto.Builder {
        final EventRequest request;

        Builder(EventRequest request) {
            this.request = request;
        }

        public Builder setDeviceInfo(DeviceInfo deviceInfo) {
            request.deviceInfo = deviceInfo;
            return this;
        }

        @Override
        public EventRequest build() {
            return request;
        }
    }
}
