// Stand-in for the ad SDK's banner ad request message.
package com.appbrain.protocol;

import com.appbrain.proto.GeneratedProto;
import com.appbrain.proto.ProtoMessage;

public final class AdRequest extends ProtoMessage {
    private AdRequestParams params;
    private Integer index;
    private String locale;
    private DeviceInfo deviceInfo;

    public static AdRequestBuilder newBuilder() {
        return new AdRequestBuilder(new AdRequest());
    }

    @Override
    public AdRequestBuilder toBuilder() {
        return new AdRequestBuilder(copy());
    }

    public static final class AdRequestBuilder implements GeneratedProto.Builder {
        private final AdRequest request;

        AdRequestBuilder(AdRequest request) {
            this.request = request;
        }

        public AdRequestBuilder setParams(AdRequestParams params) {
            request.params = params;
            return this;
        }

        public AdRequestBuilder setIndex(int index) {
            request.index = index;
            return this;
        }

        public AdRequestBuilder setLocale(String locale) {
            request.locale = locale;
            return this;
        }

        public AdRequestBuilder setDeviceInfo(DeviceInfo deviceInfo) {
            request.deviceInfo = deviceInfo;
            return this;
        }

        @Override
        public AdRequest build() {
            return request;
        }
    }
}
