package com.appbrain.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class ThreadUtils {
    /**
     * Runnables posted here always run on the UI thread, whichever thread posts them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        new Latch();
        new Latch();
    }

    /**
     * Finds an Activity, starting in the passed context and going down the base context chain.
     * (For example: {@link android.view.ContextThemeWrapper}.)
     * Returns null if no Activity found.
     */
    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears. Returns null at the first
        // context that is not a wrapper.
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static FrameLayout getContentFrame(Activity activity) {
        // Returns null when the content view is missing or is not a FrameLayout.
        View findViewById = activity.findViewById(android.R.id.content);
        if (findViewById instanceof FrameLayout) {
            return (FrameLayout) findViewById;
        }
        return null;
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postToMainDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void checkUiThread() {
        android.a.b.a_2.a_3.a(isOnMainThread(), "Not on UI thread when expected to!");
    }

    /**
     * Returns whether an Activity is destroyed, finishing, or being recreated after a configuration change.
     */
    public static boolean isActivityGone(Activity activity) {
        // Before API 17, we don't have isDestroyed()
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return true;
        }
        // && binds tighter than ||, so isFinishing() is checked on every API level.
        return Build.VERSION.SDK_INT >= 11 && activity.isChangingConfigurations() || activity.isFinishing();
    }

    public static boolean isLargeScreen(Context context) {
        // The mask keeps the screen size bits. 3 is SCREENLAYOUT_SIZE_LARGE and 4 is
        // SCREENLAYOUT_SIZE_XLARGE.
        int i = context.getResources().getConfiguration().screenLayout & 0xf;
        return i == 4 || i == 3;
    }

    /**
     * @return true if the runnable has already been run, otherwise false.
     */
    public static boolean runOnUiThread(Runnable runnable) {
        // Runs inline on the main thread, otherwise it is queued. The result tells the caller
        // whether the runnable's effects are visible yet.
        if (isOnMainThread()) {
            runnable.run();
            return true;
        }
        Handler handler = mainHandler;
        handler.post(runnable);
        return false;
    }

    public static void assertUiThread() {
        android.a.b.a_2.a_3.a(isOnMainThread(), "should be ui thread");
    }

    public static void assertWorkerThread() {
        android.a.b.a_2.a_3.a(!isOnMainThread(), "should be worker thread");
    }
}
