/*
 * Free space on the data directory, computed with the long-valued StatFs methods available from
 * SDK 18.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class PlatformApi18 extends PlatformApi17 {
    @Override
    public final int getFreeDiskKb() {
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            // For example, 1,000,000 available blocks of 4096 bytes give 4,000,000 kb.
            long freeSpace = fs.getAvailableBlocksLong() * fs.getBlockSizeLong() / 1024;
            // Values above Integer.MAX_VALUE kb are clamped so the cast to int cannot wrap around.
            return (int) Math.min(freeSpace, Integer.MAX_VALUE);
        } catch (Throwable t) {
            // Better be safe than sorry
        }
        // -1 signals that the free space could not be read.
        return -1;
    }

}
