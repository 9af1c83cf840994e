// Stand-in for the ad SDK's in-memory bitmap cache (least recently used first out).
package com.appbrain.core;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class MemoryCache implements Cache {
    private final LruCache<String, Bitmap> bitmaps = new LruCache<>(32);

    @Override
    public Object get(String key) {
        return bitmaps.get(key);
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }
}
