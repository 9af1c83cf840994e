// Stand-in for the ad SDK's device-info message sent with each request.
package com.appbrain.protocol;

public final class DeviceInfo {
    private long sessionStart;
    private long sessionDuration;
    private long totalTime;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final DeviceInfo info = new DeviceInfo();

        public Builder setSessionStart(long sessionStart) {
            info.sessionStart = sessionStart;
            return this;
        }

        public Builder setSessionDuration(long sessionDuration) {
            info.sessionDuration = sessionDuration;
            return this;
        }

        public Builder setTotalTime(long totalTime) {
            info.totalTime = totalTime;
            return this;
        }

        public DeviceInfo build() {
            return info;
        }
    }
}
