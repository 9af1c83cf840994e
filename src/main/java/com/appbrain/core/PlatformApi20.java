/*
 * The class that PlatformHelper.getInstance returns for SDK 20 and up; it adds nothing to
 * PlatformApi18.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public final class PlatformApi20 extends PlatformApi18 {
}
