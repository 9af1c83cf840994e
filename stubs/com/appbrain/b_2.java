// Stand-in for the ad SDK's public entry point: its init.
package com.appbrain;

import android.content.Context;

import com.appbrain.core.AppRuntime;

public final class b_2 {
    private b_2() {
    }

    /** init */
    public static void a(Context context) {
        AppRuntime.getInstance().init(context);
    }
}
