/*
 * Posted by showKeyboard after 250 ms; asks the input method manager to show the soft keyboard
 * with flag 2 (SHOW_FORCED), passing a ResultReceiver built on a SoftInputCallback handler.
 */
package com.telvovia.daltania.webview;

import android.os.Handler;
import android.os.ResultReceiver;

final class ShowKeyboardRunnable implements Runnable {
    private final StbWebView webView;

    @Override
    public final void run() {
        StbWebView view = webView;
        view.inputMethodManager.showSoftInput(view, 2, new ResultReceiver(new Handler(new SoftInputCallback(view))));
    }

    ShowKeyboardRunnable(StbWebView view) {
        webView = view;
    }
}
