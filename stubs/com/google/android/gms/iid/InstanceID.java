// Stand-in for Play Services' instance id: Play Services are not on this device, so it is unavailable.
package com.google.android.gms.iid;

import android.content.Context;

public final class InstanceID {
    private InstanceID() {
    }

    public static InstanceID getInstance(Context context) {
        throw new IllegalStateException("Google Play services are not available");
    }

    public String getId() {
        throw new IllegalStateException("Google Play services are not available");
    }
}
