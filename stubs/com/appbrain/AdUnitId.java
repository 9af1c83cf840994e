// Stand-in for the ad SDK's ad unit id (a banner or an interstitial unit).
package com.appbrain;

public final class AdUnitId {
    private final String value;
    private final boolean banner;

    AdUnitId(String value, boolean banner) {
        this.value = value;
        this.banner = banner;
    }

    public boolean isBannerId() {
        return banner;
    }

    public boolean isInterstitialId() {
        return !banner;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
