// Stand-in for the ad SDK's direct-banner factory: it makes no banner from a direct response.
package com.appbrain.ads;

import android.content.Context;

import com.appbrain.protocol.AdResponse;

final class BannerFactory {
    private BannerFactory() {
    }

    static AdSizer create(Context context, BannerConfig config, AdResponse response) {
        return null;
    }
}
