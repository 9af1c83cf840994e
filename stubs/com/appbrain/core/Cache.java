// Stand-in for the ad SDK's bitmap cache interface.
package com.appbrain.core;

import android.graphics.Bitmap;

public interface Cache {
    Object get(String key);

    void put(String key, Bitmap bitmap);
}
