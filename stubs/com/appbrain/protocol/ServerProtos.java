// Stand-in for the ad SDK's server response and upload request messages.
package com.appbrain.protocol;

import com.appbrain.proto.GeneratedProto;
import com.appbrain.proto.ProtoMessage;
import com.appbrain.proto.ProtoParseException;
import com.appbrain.proto.ProtoParser;

public final class ServerProtos {
    private ServerProtos() {
    }

    /** The server's answer; an empty one means accepted. */
    public static final class Response extends ProtoMessage {
        public static ProtoParser parser() {
            return Response::parseFrom;
        }

        public static Response parseFrom(byte[] data) throws ProtoParseException {
            return parse(data, Response.class);
        }
    }

    public static final class UploadRequest extends ProtoMessage {
        private DeviceInfo deviceInfo;

        @Override
        public Builder toBuilder() {
            return new Builder(copy());
        }

        public static final class Builder implements GeneratedProto.Builder {
            private final UploadRequest request;

            Builder(UploadRequest request) {
                this.request = request;
            }

            public Builder setDeviceInfo(DeviceInfo deviceInfo) {
                request.deviceInfo = deviceInfo;
                return this;
            }

            @Override
            public UploadRequest build() {
                return request;
            }
        }
    }
}
