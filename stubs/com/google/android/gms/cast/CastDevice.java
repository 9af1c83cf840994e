// Stand-in for the Cast SDK's device: no Cast framework is present, so a route carries no device.
package com.google.android.gms.cast;

import android.os.Bundle;

public final class CastDevice {
    private CastDevice() {
    }

    public static CastDevice getFromBundle(Bundle extras) {
        return null;
    }
}
