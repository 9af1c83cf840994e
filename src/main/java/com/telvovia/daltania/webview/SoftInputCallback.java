/*
 * Handler callback created by ShowKeyboardRunnable; any message it handles makes it request the
 * soft keyboard again with flag 1 (SHOW_IMPLICIT) and report the message consumed.
 */
package com.telvovia.daltania.webview;

import android.os.Handler;
import android.os.Message;

final class SoftInputCallback implements Handler.Callback {
    private final StbWebView webView;

    @Override
    public final boolean handleMessage(Message msg) {
        StbWebView view = webView;
        view.inputMethodManager.showSoftInput(view, 1);
        return true;
    }

    SoftInputCallback(StbWebView view) {
        webView = view;
    }
}
