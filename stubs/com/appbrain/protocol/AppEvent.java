// Stand-in for the ad SDK's app event: one event sent to the server (an event request) and kept until sent.
package com.appbrain.protocol;

import com.appbrain.message.Codec;
import com.appbrain.message.Item;

public final class AppEvent extends EventRequest implements Item {
    private String sessionKey;
    private EventType type;
    private long elapsedTime;
    private long timestamp;
    private String name;
    private String value;
    private boolean isFinal;

    public static Builder newBuilder() {
        return new Builder(new AppEvent());
    }

    public static Codec codec() {
        return data -> parse(data, AppEvent.class);
    }

    @Override
    public Builder toBuilder() {
        return new Builder(copy());
    }

    public static final class Builder extends EventRequest.Builder {
        Builder(AppEvent event) {
            super(event);
        }

        private AppEvent event() {
            return (AppEvent) request;
        }

        public Builder setSessionKey(String sessionKey) {
            event().sessionKey = sessionKey;
            return this;
        }

        public Builder setType(EventType type) {
            event().type = type;
            return this;
        }

        public Builder setElapsedTime(long elapsedTime) {
            event().elapsedTime = elapsedTime;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            event().timestamp = timestamp;
            return this;
        }

        public Builder setName(String name) {
            event().name = name;
            return this;
        }

        public Builder setValue(String value) {
            event().value = value;
            return this;
        }

        public Builder markFinal() {
            event().isFinal = true;
            return this;
        }

        @Override
        public AppEvent build() {
            return event();
        }
    }
}
