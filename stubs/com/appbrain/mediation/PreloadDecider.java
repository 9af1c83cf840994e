// Stand-in for the ad SDK's mediation choice: no mediation networks exist here.
package com.appbrain.mediation;

import com.appbrain.AdUnitId;

public final class PreloadDecider {
    private static final PreloadDecider instance = new PreloadDecider();

    public static PreloadDecider getInstance() {
        return instance;
    }

    public boolean shouldPreload(AdUnitId adUnitId) {
        return false;
    }
}
