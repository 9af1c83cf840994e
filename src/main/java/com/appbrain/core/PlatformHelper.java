package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Singleton utility class to implement some methods differently based on the platform.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class PlatformHelper {
    private final AtomicInteger nextViewId = new AtomicInteger(1);

    private static PlatformHelper instance = null;

    /**
     * Synchronized so that concurrent first calls create one instance. Each class extends the one
     * for the next lower level, so for example API 19 uses PlatformApi18, and API 12 uses
     * PlatformApi11.
     */
    public static synchronized PlatformHelper getInstance() {
        if (instance == null) {
            final int version = Build.VERSION.SDK_INT;
            if (version >= 20) {
                // PlatformApi20 adds no overrides of its own.
                instance = new PlatformApi20();
            } else if (version >= 18) {
                instance = new PlatformApi18();
            } else if (version >= 17) {
                instance = new PlatformApi17();
            } else if (version >= 16) {
                instance = new PlatformApi16();
            } else if (version >= 14) {
                instance = new PlatformApi14();
            } else if (version >= 13) {
                instance = new PlatformApi13();
            } else if (version >= 11) {
                instance = new PlatformApi11();
            } else {
                instance = new PlatformHelper();
            }
        }
        return instance;
    }

    public Notification buildNotification(Context context, String title, String text, PendingIntent pendingIntent) {
        // Null below API 11; callers must handle a missing notification.
        return null;
    }

    /**
     * Returns the size of the display in pixels.
     */
    @SuppressWarnings("deprecation")
    public Point getDisplaySize(Context context) {
        WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no window service or display the result is 0 by 0.
        Display display = windowService == null ? null : windowService.getDefaultDisplay();
        int width = 0;
        int height = 0;
        if (display != null) {
            width = display.getWidth();
            height = display.getHeight();
        }
        return new Point(width, height);
    }

    /**
     * Sets the flag to enable hardware acceleration.
     */
    public void enableHardwareAcceleration(Activity activity) {
    }

    /**
     * Sets the software layer on this view.
     */
    public void setSoftwareLayer(View view) {
    }

    /**
     * Set the background of the view.
     */
    public void setBackground(View view, Drawable drawable) {
        // setBackgroundDrawable is used here because setBackground only exists from API 16;
        // PlatformApi16 overrides this.
        view.setBackgroundDrawable(drawable);
    }

    /**
     * Pauses the web view, this stops rendering, standard browser behavior.
     */
    public void pauseWebView(WebView webView) {
    }

    /**
     * Returns the amount of free disk space for the data directory in kb.
     */
    public int getFreeDiskKb() {
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            // Multiplying as long avoids int overflow; for example 3,000,000 blocks of 4096 bytes
            // is 12,288,000,000 bytes, or 12,000,000 kb.
            long freeSpace = (long) fs.getAvailableBlocks() * (long) fs.getBlockSize() / 1024;
            // Capped at Integer.MAX_VALUE kb so the narrowing cast cannot wrap around.
            return (int) Math.min(freeSpace, Integer.MAX_VALUE);
        } catch (Throwable t) {
            // Better be safe than sorry
        }
        // -1 means the free space could not be read.
        return -1;
    }

    /**
     * Returns the web view user agent, read through the hidden WebSettings constructor, or the
     * http.agent system property if that fails.
     */
    public String getUserAgent(Context context) {
        try {
            // The constructor is not public, so it is reached by reflection, and any failure falls
            // through to the system property.
            Constructor constructor = WebSettings.class.getDeclaredConstructor(Context.class,
                    WebView.class);
            constructor.setAccessible(true);
            try {
                WebSettings webSettings = (WebSettings) constructor.newInstance(context, null);
                return webSettings.getUserAgentString();
            } finally {
                // In finally, so the accessible flag is reset even when newInstance throws.
                constructor.setAccessible(false);
            }
        } catch (Throwable t) {
            // Better be safe than sorry
        }
        // Null when the property is not set.
        return System.getProperty("http.agent");
    }

    /**
     * Resumes the web view, this resumes rendering, standard browser behavior.
     */
    public void resumeWebView(WebView webView) {
    }

    public int getProcessorCount() {
        // Fixed value below API 17; PlatformApi17 returns the real processor count.
        return 2;
    }
}
