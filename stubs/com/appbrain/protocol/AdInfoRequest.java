// Stand-in for the ad SDK's ad-info request message.
package com.appbrain.protocol;

import com.appbrain.proto.GeneratedProto;
import com.appbrain.proto.ProtoMessage;

public final class AdInfoRequest extends ProtoMessage {
    private DeviceInfo deviceInfo;

    @Override
    public Builder toBuilder() {
        return new Builder(copy());
    }

    public static final class Builder implements GeneratedProto.Builder {
        private final AdInfoRequest request;

        Builder(AdInfoRequest request) {
            this.request = request;
        }

        public Builder setDeviceInfo(DeviceInfo deviceInfo) {
            request.deviceInfo = deviceInfo;
            return this;
        }

        @Override
        public AdInfoRequest build() {
            return request;
        }
    }
}
