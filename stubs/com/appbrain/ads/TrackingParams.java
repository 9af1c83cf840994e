// Stand-in for the ad SDK's click tracking parameters, written as a query suffix.
package com.appbrain.ads;

final class TrackingParams {
    private TrackingParams() {
    }

    static final class Builder {
        private final StringBuilder query = new StringBuilder();

        Builder setCode(int code) {
            query.append("&c=").append(code);
            return this;
        }

        Builder setAdId(String adId) {
            query.append("&a=").append(adId);
            return this;
        }

        Builder setCustomData(String customData) {
            query.append("&d=").append(customData);
            return this;
        }

        @Override
        public String toString() {
            return query.toString();
        }
    }
}
