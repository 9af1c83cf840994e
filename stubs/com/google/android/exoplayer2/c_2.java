// Stand-in for ExoPlayerFactory (static a) and DefaultLoadControl (the instance), one obfuscated name.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.f.e_2;

public final class c_2 {
    public static v a(Context context, e_2 trackSelector, c_2 loadControl) {
        return new v(trackSelector);
    }
}
