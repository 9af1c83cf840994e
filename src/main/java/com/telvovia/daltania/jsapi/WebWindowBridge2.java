/*
 * Middle layer of the window API, sitting between WebFavoritesBridge and WebFaceBridge. It opens
 * URLs externally or as new tabs, loads URLs into existing tabs and reads the host's title.
 * openWebWindow(url), openDownloadManager and the WebFaceBridge overrides of those three methods
 * all reach the two-argument openWebWindow. That method rewrites /home/web paths against the
 * profile's portal URL, then either calls Helpers.openUrl or runs window.open in the host page. UI
 * work is posted with runOnMainThread without waiting, except in getCurrentTitle, which must block
 * to return a value.
 */
package com.telvovia.daltania.jsapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WebWindowBridge2 extends WebFavoritesBridge {
    public WebWindowBridge2(PlayerView host) {
        super(host);
    }

    @JavascriptInterface
    public void addBrowserBookmark() {logStubCall();
    }

    @JavascriptInterface
    public void setVirtualMouseMode(boolean on) {
        logStubCall(on);
    }

    @JavascriptInterface
    public boolean IsWebWindowExist() {
        return logStubReturn(true);
    }

    @JavascriptInterface
    public String getCurrentTitle() {
        final AtomicReference<String> title = new AtomicReference<>();
        // WebView getters belong on the UI thread, so the title is read there. The reference is
        // read only after the wait returns.
        Helpers.runOnUiThreadAndWait(() -> title.set(host.getTitle()));
        return title.get();
    }

    @JavascriptInterface
    public void LoadUrl(String url) {
        // The intent carries only data, with no action, and is started through mediaControl rather
        // than loaded into the host.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        this.mediaControl.startActivity(intent);
    }

    @JavascriptInterface
    public void openWebWindow(final String url) {
        openWebWindow(url, "_blank");
    }

    @JavascriptInterface
    public void showBrowserBookmarks() {logStubCall();
    }

    @JavascriptInterface
    public void openWebFavorites(String url, String fileXml) {
        final Context context = getContext();
        // Posts the work without waiting. Any tab the store creates for url is added with addView
        // and then given focus.
        Helpers.runOnMainThread(context, () -> getRuntimeStore().createTab(context, url).a(v -> {
            getRuntimeStore().addView(v);
            v.requestFocus();
        }));
    }

    @JavascriptInterface
    public void openMediaPlayer(String url, String mediaInfo) {
        logStubCall(url, mediaInfo);
    }

    @JavascriptInterface
    public void showPortalWindow() {
        Helpers.runOnMainThread(getContext(), () -> {
            WebViewHost webHost = getRuntimeStore();
            // Passes the portal tab to WebWindowPortalSetter, which adds it to this same store.
            webHost.observePortalTab().a(WebWindowPortalSetter.create(webHost));
        });
    }

    @JavascriptInterface
    public void openWebWindow(final String urlString, String target) {
        try {

            // Any exception thrown while reading the portal URL or rewriting url is caught at the
            // end and logged, and then nothing is opened.
            final Uri portalUri = Uri.parse(AppBootstrap.getInstance().getProfile().getPortalUrl());
            String url = urlString;
            if (url != null) {
                // Absolute http, https and chrome URLs pass through unchanged.
                if (!(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("chrome://"))) {
                    String portalUriString = portalUri.getScheme();
                    // With a content-scheme portal, the /home/web prefix is swapped for the fixed
                    // content provider root.
                    if (url.startsWith("/home/web") && portalUriString != null && "content".equals(portalUriString)) {
                        url = url.replace("/home/web", "content://com.telvovia.stb.emu.pro.localfile");
                    } else if (!url.endsWith("/")) {
                        // With a portal ending in /c/index.html?a=1, the last segment is
                        // "index.html". The portal text before it replaces "/home/web/", so
                        // "/home/web/x.html" becomes "<portal>/c/x.html?a=1". With no last
                        // segment, the whole portal string is used instead. A url that lacks
                        // "/home/web/" stays as it is but still gets the portal query appended.
                        String lastSegment = portalUri.getLastPathSegment();
                        int lastSegmentStart = -1;
                        if (lastSegment != null) {
                            lastSegmentStart = portalUri.toString().indexOf(lastSegment);
                        } else lastSegmentStart = portalUri.toString().length();
                        String portalQueryString = portalUri.getQuery();
                        String portalTrim = portalUri.toString().substring(0, lastSegmentStart);
                        url = url.replace("/home/web/", portalTrim.split("\\?")[0]) + (portalQueryString != null ? "?" +
                                portalQueryString : "");
                    } else url = url.replace("/home/web/", portalUri.toString() + "/");
                }

                final String targetUrl = url;
                // "_blank" opens through Helpers.openUrl. Every other target, including
                // "downloadManager", runs window.open in the host page with "_blank" as the window
                // name, so target only chooses the branch.
                if ("_blank".equals(target)) {
                    Helpers.openUrl(getContext(), targetUrl);
                } else {
                    Helpers.runOnMainThread(getContext(), () -> {
                        try {
                            // Escaped so the URL cannot break out of the JS string literal
                            String escapedUrl = targetUrl.replace("\\", "\\\\").replace("'", "\\'")
                                    .replace("\n", "\\n").replace("\r", "\\r");
                            String js = String.format("javascript: window.open('%1$s', '%2$s', 'resizable=yes," +
                                    "scrollbars=yes,status=no,width=100,height=100')", escapedUrl, "_blank");

                            host.loadUrl(js);
                        } catch (Exception e) {
                            h.a.a_2.b(e);
                        }
                    });
                }
            }
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
    }

    @JavascriptInterface
    public void openDownloadManager(final String url) {
        openWebWindow(url, "downloadManager");
    }

    @JavascriptInterface
    public boolean windowLoad(int id, String url) {
        // Loads url into the tab cast to StbWebView and returns true whatever the id.
        getRuntimeStore().observeTab(id).a(WebViewCastFunction.CAST_FUNCTION).a(new UrlLoader(url));
        return true;
    }
}
