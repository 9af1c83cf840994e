/*
 * Top layer of the JavaScript window API. Tab calls such as windowInit, openWebFace, windowShow,
 * hideWindow, windowClose and windowList go through the runtime store, and the deprecated
 * overrides simply forward to WebWindowBridge2. Tab creation runs inside
 * Helpers.runOnUiThreadAndWait. The new view id comes back through an AtomicInteger that is read
 * only after the wait, and it stays -1 if the chain never sets it. getCurrWebUrl wraps
 * getCurrentUrl in a chain and blocks on its result.
 */
package com.telvovia.daltania.jsapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import b.b.d.e.c.s;
import b.b.k;

import com.a.a.d_2;
import com.telvovia.events.JsonUtil;
import com.telvovia.protocol.dto.ErrorResponse;
import com.telvovia.protocol.dto.TextInputInfo;
import com.telvovia.protocol.dto.WidgetInfo;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webview.StbWebView;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("ALL")
public class WebFaceBridge extends WebWindowBridge2 {
    public WebFaceBridge(PlayerView host) {
        super(host);
    }

    /**
     * @see #getCurrentUrl()
     */
    @JavascriptInterface
    public String getCurrWebUrl() {
        k urlSource = k.a(Integer.valueOf(1))
                .a(b.b.a.b.a_2.a())
                .b(new CurrentUrlSupplier(this))
                .b((com.a.a.a.c_2<String, String>) url -> url.replaceAll("file://", ""));
        b.b.d.b.b_2.a("", "defaultItem is null");
        return (String) b.b.e.a_2.a(new s(urlSource, "")).a();
    }

    /**
     * Implementation with immediate getter for use only in MainThread!
     */
    final String getCurrentUrl() throws Exception {
        return host.getUrl();
    }

    @JavascriptInterface
    public void InitWebWindow(String appId, String encodedString) {
        logStubCall(appId, encodedString);
    }

    @JavascriptInterface
    public void InitWebWindow(String params) {logStubCall(params);
    }

    @JavascriptInterface
    public void initWebWindow(String params) {logStubCall(params);
    }

    @JavascriptInterface
    public boolean IsScreenSaverWindowExist() {
        return logStubReturn(false);
    }

    @JavascriptInterface
    public boolean IsWebVkWindowExist() {
        return logStubReturn(false);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void InitWebWindow() {
        super.InitWebWindow();
    }

    @JavascriptInterface
    public boolean windowHide(int id) {
        // Id 1 is the only id never passed to hideTab. True is returned in both cases.
        if (id != 1) getRuntimeStore().hideTab(id);
        return true;
    }

    @JavascriptInterface
    public String GetFocusedInputInfo() {
        // Returns the serialized form of a newly built TextInputInfo, so the caller always gets
        // its default fields and never the state of a real input.
        return logStubReturn(new TextInputInfo().toString());
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String varsJson) {
        logStubCall(varsJson);
    }

    @JavascriptInterface
    public void SetVirtualKeyboardCoord(String varsJson, int x, int y) {
        logStubCall(varsJson, x, y);
    }

    @JavascriptInterface
    public void SetFocusedInputText(String text) {
        logStubCall(text);
    }

    @JavascriptInterface
    @Deprecated
    public void VkSetFocus(boolean on) {
        // The on flag is ignored, so focus is requested on the top tab whether on is true or
        // false.
        getRuntimeStore().observeTopTab().a((com.a.a.a.b_2<PlayerView>) PlayerView::requestFocus);
    }

    @JavascriptInterface
    public void setVirtualKeyboardInitAttr(String initAttr) {
        logStubCall(initAttr);
        getEnvStore().setString("keyboard", initAttr);
    }

    @JavascriptInterface
    public void resizeWebWindow(final int x, final int y, int width, int height) {
        logStubCall(x, y, width, height);
        // This resizes and moves the view this bridge belongs to, not a tab picked by id. Size is
        // applied before position.
        host.setSize(width, height);
        host.setPosition(x, y);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void setBookmarkImplUrl(String implUri) {
        super.setBookmarkImplUrl(implUri);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void addBrowserBookmark() {
        super.addBrowserBookmark();
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void showBrowserBookmarks() {
        super.showBrowserBookmarks();
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void openWebFavorites(String portalUrl, String filename) {
        super.openWebFavorites(portalUrl, filename);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void openWebWindow(String url, String target) {
        super.openWebWindow(url, target);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void openWebWindow(String url) {
        super.openWebWindow(url);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void openMediaPlayer(String file, String mediaInfo) {
        super.openMediaPlayer(file, mediaInfo);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void openDownloadManager(String url) {
        super.openDownloadManager(url);
    }

    @Override
    @Deprecated
    @JavascriptInterface
    public void closeWebWindow() {
        super.closeWebWindow();
    }

    @JavascriptInterface
    public void openWebCfgPortal(String appId) {logStubCall(appId);
    }

    @JavascriptInterface
    public boolean closeWindow(int id) {
        // closeWindow and windowClose both call removeTab, and both return true unconditionally.
        getRuntimeStore().removeTab(id);
        return true;
    }

    @JavascriptInterface
    public boolean windowClose(int id) {
        getRuntimeStore().removeTab(id);
        return true;
    }

    @JavascriptInterface
    public void raiseWebFaceWindow() {logStubCall();
    }

    @JavascriptInterface
    public void raiseWebWindow() {logStubCall();
    }

    @JavascriptInterface
    public String windowList() {
        // ErrorResponse serves only as a container. Its results collection gets each view's web
        // view id, and its toString is the string returned to JavaScript.
        ErrorResponse result = new ErrorResponse();
        d_2.a(getRuntimeStore().getViews()).b(v -> {
            result.results.add(v.getWebViewId());
        });
        return result.toString();
    }

    @JavascriptInterface
    public void setWebFaceInitAttr(String initAttr) {
        logStubCall(initAttr);
        getEnvStore().setString("web-face", initAttr);
    }

    @JavascriptInterface
    public int windowInit(String params) {
        // Only the url field of the parsed WidgetInfo is used. If the parse gives null, reading
        // info.url fails inside the UI-thread task.
        final WidgetInfo info = JsonUtil.fromJson(params, WidgetInfo.class);
        // -1 is what JavaScript receives when the chain never sets an id.
        final AtomicInteger holder = new AtomicInteger(-1);

        Context context = getContext();
        // Blocks this calling thread until the UI thread has created the tab, so holder.get()
        // below sees the id written by WindowInitIdSetter.
        Helpers.runOnUiThreadAndWait(() -> getRuntimeStore()
                .createTab(context, info.url)
                .a((com.a.a.a.c_2<PlayerView, Integer>) PlayerView::getWebViewId)
                .a(WindowInitIdSetter.create(holder)));

        return holder.get();
    }

    @JavascriptInterface
    public boolean windowAttr(int id, String attrJson) {
        // Reports true without reading attrJson or touching any tab.
        return true;
    }

    @JavascriptInterface
    public boolean windowShow(int id) {
        // Acts on the tab's view directly. hideWindow below uses GONE, so the view also gives up
        // its layout space, whereas windowHide goes through hideTab.
        getRuntimeStore().observeTab(id).a((com.a.a.a.b_2<PlayerView>) v -> v.setVisibility(View.VISIBLE));
        return true;
    }

    @JavascriptInterface
    public void hideWindow(int id) {
        getRuntimeStore().observeTab(id).a((com.a.a.a.b_2<PlayerView>) v -> v.setVisibility(View.GONE));
    }

    @JavascriptInterface
    public String windowInfo(int id) {
        // Always returns the serialized form of an empty WidgetInfo; the id is only logged.
        return logStubReturn(new WidgetInfo().toString(), id);
    }

    @JavascriptInterface
    public int windowActive() {
        // The top tab is cast to StbWebView before its id is read, so a top tab of any other
        // PlayerView type throws ClassCastException.
        return getRuntimeStore().observeTopTab()
                .a((com.a.a.a.c_2<PlayerView, StbWebView>) view -> (StbWebView) view)
                .a((com.a.a.a.c_2<StbWebView, Integer>) StbWebView::getWebViewId)
                .c(-1);
    }

    @JavascriptInterface
    public int openWebFace(final String str) {
        // The /home/web branch returns 0, and so does a caught URL or decoding exception. Only the
        // other branch returns a tab id, which is -1 if none was set.
        int id = 0;
        try {
            // Paths under /home/web open no tab. Their url query parameter is decoded and handed
            // to an ACTION_VIEW intent. For example, "/home/web/x.html?url=%2Fpath" gives the
            // query "url=%2Fpath" and opens "/path".
            if (str.startsWith("/home/web")) {
                URL url = new URL("file://" + str);
                String query = url.getQuery();
                String[] params = query != null ? query.split("&") : new String[0];
                HashMap<String, String> kv = new HashMap<>();
                for (String q : params) {
                    // The split is on every '='. A value that itself contains '=' gives more than
                    // two parts, and a key with no value gives one part; both are logged and
                    // dropped. A repeated key keeps its last value.
                    final String[] pair = q.split("=");
                    if (pair.length == 2) {
                        kv.put(pair[0], pair[1]);
                    } else h.a.a_2.a("Incorrect query param length (%s): -> %d", q, pair.length);
                }

                if (kv.containsKey("url")) {
                    // URLDecoder also turns '+' into a space, so a literal plus must arrive as
                    // %2B.
                    final String dstUrl = URLDecoder.decode(kv.get("url"), "utf-8");
                    final Intent sender = new Intent(Intent.ACTION_VIEW, Uri.parse(dstUrl));
                    getContext().startActivity(sender);
                } else h.a.a_2.a("URL param not found!", new Object[0]);
            } else {
                final AtomicInteger holder = new AtomicInteger(-1);
                Context context = getContext();
                Helpers.runOnUiThreadAndWait(() -> getRuntimeStore()
                        .createTab(context, str)
                        .a((com.a.a.a.c_2<PlayerView, Integer>) PlayerView::getWebViewId)
                        .a(OpenedIdSetter.create(holder)));
                // This runs only after runOnUiThreadAndWait returns, so OpenedIdSetter has already
                // stored the id if the chain produced one.
                id = holder.get();
            }
        } catch (MalformedURLException | UnsupportedEncodingException e) {
            // Malformed file URLs and decoding failures are logged here and leave id at 0.
            h.a.a_2.b(e);
        }

        return id;
    }
}
