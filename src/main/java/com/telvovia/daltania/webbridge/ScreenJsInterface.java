/*
 * Answers page JavaScript queries about screen size and handles window resize and move requests.
 * Every size getter reads the host's StbConfig after parseResolution runs in the constructor, so
 * the plain, avail, inner and outer values are all the same width and height pair. resizeTo and
 * moveTo hand their work to the main thread.
 */
package com.telvovia.daltania.webbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.setup.Helpers;

public final class ScreenJsInterface extends JsInterfaceBase {
    /**
     * JavaScript interface methods run on a WebView background thread, so view changes are posted
     * through this main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScreenJsInterface(PlayerView host) {
        super(host);
        getStore().parseResolution();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = Helpers.getDefaultDisplay(host.getContext());
        display.getMetrics(displayMetrics);
    }

    @JavascriptInterface
    public final int GETTER_width() {
        return getStore().getWidth();
    }

    @JavascriptInterface
    public final int GETTER_height() {
        return getStore().getHeight();
    }

    @JavascriptInterface
    public final int GETTER_availWidth() {
        return getStore().getWidth();
    }

    @JavascriptInterface
    public final int GETTER_availHeight() {
        return getStore().getHeight();
    }

    @JavascriptInterface
    public final int GETTER_innerWidth() {
        return getStore().getWidth();
    }

    @JavascriptInterface
    public final int GETTER_innerHeight() {
        return getStore().getHeight();
    }

    @JavascriptInterface
    public final int GETTER_colorDepth() {
        // Fixed at 32 regardless of the display.
        return 32;
    }

    @JavascriptInterface
    public final int GETTER_outerWidth() {
        return getStore().getWidth();
    }

    @JavascriptInterface
    public final int GETTER_outerHeight() {
        return getStore().getHeight();
    }

    @JavascriptInterface
    public final int getHeight() {
        return getStore().getHeight();
    }

    @JavascriptInterface
    public final int getWidth() {
        return getStore().getWidth();
    }

    @JavascriptInterface
    public final void resizeTo(int x, int y) {
        // A zero width or height is refused and logged, so resizeTo(0, 720) changes nothing;
        // negative values pass through.
        if (x == 0 || y == 0) {
            h.a.a_2.b(String.format("window.resizeTo(%s, %s) is forbidden", x, y));
            return;
        }

        handler.post(() -> {
            host.setSize(x, y);
            Thread.yield();
        });
    }

    @JavascriptInterface
    public final void moveTo(int x, int y) {
        // No check is made here, so any position, including 0,0, is applied.
        handler.post(() -> {
            host.setPosition(x, y);
            Thread.yield();
        });
    }
}
