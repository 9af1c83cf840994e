/*
 * Bridges WebView page events for StbWebView into app behaviour: console errors are logged and
 * some trigger recovery, such as reloading blocked local-file links from the portal base URL or
 * stubbing a missing netscape object. Reaching full progress hides the progress bar, and alerts
 * are auto-confirmed unless the config enables them. Popup windows become new StbWebView tabs
 * tracked by WebViewManager. Each callback reads the view through a weak reference and stops early
 * once that reference has been cleared.
 */
package com.telvovia.daltania.webview;

import android.net.Uri;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

import log.util.Logger;

import java.lang.ref.WeakReference;
import java.net.URI;

public final class BrowserChromeClient extends WebChromeClient
{
    /**
     * Held weakly so the client does not keep the view alive; callbacks check for null before
     * using it.
     */
    private WeakReference<StbWebView> webViewRef;

    public BrowserChromeClient(StbWebView webView)
    {
        webViewRef = new WeakReference<>(webView);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage)
    {
        String msg = consoleMessage.message();
        // Returning true marks the console message as handled even when the view is gone.
        StbWebView webView = webViewRef.get(); if (webView == null) { Logger.debug("WebView not assigned!"); return true; }

        switch (consoleMessage.messageLevel())
        {
            case ERROR:
                // The exact "Unexpected identifier" syntax error is dropped without logging, but
                // only when the page base URL contains this host.
                if (msg != null && msg.startsWith("Uncaught SyntaxError") && webView.baseUrl.contains("global.net.ba") && "Uncaught SyntaxError: Unexpected identifier".equals(msg))
                    break;  //skip noise

                Logger.error("<%s> [%d]: %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), msg);

                if (msg == null)
                    break;

                if (msg.startsWith("Not allowed to load local resource: file:///home/web/")) {
                    String portal = AppBootstrap.getInstance().getProfile().getPortalUrl();
                    int index = portal.lastIndexOf("/");
                    if (index != -1 && index != portal.length() - 1)
                        portal = portal.substring(0, index + 1);

                    Uri uri = Uri.parse(msg.substring(53));
                    String lastSegment = uri.getLastPathSegment();
                    // Only page-like targets (.php, .html or a directory) are redirected; other
                    // blocked resources are just logged.
                    if (lastSegment != null && (lastSegment.endsWith(".php") || lastSegment.endsWith(".html") || lastSegment.endsWith("/"))) {
                        URI target = URI.create(portal + uri.toString());
                        webView.loadUri(target, true);
                    }
                } else if (msg.startsWith("Uncaught Error")) {
                    if (msg.contains("NPMethod called on non-NPObject")) {
                        Helpers.showMessage(webView.getContext(), "Initialization error!",
                                "An error occupied during API initialization. You may need to select profile once again or restart App!");
                    }
                } else if (msg.startsWith("Uncaught ReferenceError") && msg.contains("netscape is not defined")) {
                    Helpers.showToast(webViewRef.get().activity, "[Bug in portal]: reloading...");
                    webView.stopLoading();
                    // Defines a stub netscape.security.PrivilegeManager whose enablePrivilege only
                    // logs, pauses 300 ms, then reloads the current URL.
                    webView.loadScript("netscape = {security: {PrivilegeManager: {enablePrivilege: function(name){console.log('netscape.enablePrivilege')}}}};");
                    try { Thread.sleep(300); } catch (InterruptedException e) { Logger.error(e); }
                    webView.loadUrl(webView.getCurrentURL().toString());     //reload ourselves
                }

                break;

            case WARNING:
                Logger.debug("%s:%d %s", consoleMessage.sourceId(), consoleMessage.lineNumber(), msg);
                break;
        }

        return true;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress)
    {
        StbWebView stbWebView = webViewRef.get(); if (stbWebView == null) { Logger.debug("WebView not assigned!"); return; }

        // Only the final value 100 hides the bar; intermediate progress is ignored.
        if (progress == 100)
            Helpers.hideProgressBar(stbWebView.getContext());
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        StbWebView webView = webViewRef.get(); if (webView == null) { Logger.debug("WebView not assigned!"); return true; }

        if (AppBootstrap.getInstance().getConfig().getJavascriptShowAlert().booleanValue())
            return super.onJsAlert(view, url, message, result);

        // When alerts are disabled, the alert is confirmed right away and no dialog is shown. Returning true tells WebView
        // the alert was handled.
        result.confirm();
        webView.requestLayout();

        return true;
    }

    @Override
    public final boolean onCreateWindow(final WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg)
    {
        StbWebView stbWebView = WebViewManager.createWebView(webView.getContext());
        // The transport must receive the new view before sendToTarget delivers it to the opener;
        // the view is then registered with the manager as a tab.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(stbWebView);
        resultMsg.sendToTarget();

        WebViewManager manager = WebViewManager.getInstance();
        manager.addView(stbWebView);

        return true;
    }

    @Override
    public final void onCloseWindow(WebView window)
    {
        WebViewManager manager = WebViewManager.getInstance();
        // The cast requires every window closed here to be an StbWebView, as onCreateWindow
        // creates them.
        StbWebView webView = (StbWebView) window;
        manager.removeTab(webView.getWebViewId());
        super.onCloseWindow(window);
    }
}
