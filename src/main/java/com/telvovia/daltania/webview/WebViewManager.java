/*
 * Keeps the app's web views in a stack, where the last pushed view is the top tab, and places each
 * view in a FrameLayout container given through attachTo. getInstance shares one lazily created
 * instance, built on the application context. createWebViewForUri numbers each new view from a
 * counter, adds it to the container, pushes it and opens its URI. Tabs are found by that number,
 * with 1 used as the portal tab, and removing or closing a tab detaches its clients, removes it
 * from the container and destroys it.
 */
package com.telvovia.daltania.webview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.webkit.WebSettings;

import com.a.a.a.e_2;
import com.telvovia.daltania.App;
import com.telvovia.daltania.model.KeyEventListener;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.setup.Helpers;

import h.a.a_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.Stack;

public final class WebViewManager implements WebViewHost {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile WebViewManager instance;

    private final Stack<PlayerView> webViews = new Stack<>();
    /**
     * Last id handed out. Ids start again at 1 after each reset, so the first view made at startup
     * or after closeAllTabs becomes tab 1, the portal tab.
     */
    private int webViewCounter = 0;
    private org.fourthline.cling.c.c.a.a_2 component;

    /**
     *
     * Context of application
     */
    private Context context;

    /**
     *
     * Layout that used to display web views
     */
    private FrameLayout container;

    private WebViewManager(final Context context) {
        this.context = context;
    }

    public static WebViewManager getInstance() {
        WebViewManager gt = instance;
        if (gt == null) {
            synchronized (WebViewManager.class) {
                gt = instance;
                if (gt == null) {
                    instance = gt = new WebViewManager(App.getInstance());
                }
            }
        }
        return gt;
    }

    /**
     * Must be called before any view is created, removed or closed, since those paths call methods
     * on container.
     */
    @Override
    public final void attachTo(final FrameLayout container) {
        this.container = container;
    }

    @Override
    public final com.a.a.c_2<PlayerView> observePortalTab() {
        return this.observeTab(1);
    }

    /**
     * Searches the whole stack for the view whose getWebViewId equals tabId. The identity lambda
     * only fixes the element type.
     */
    @Override
    public final com.a.a.c_2<PlayerView> observeTab(int tabId) {
        return com.a.a.d_2.a(this.webViews)
                .a((com.a.a.a.c_2<PlayerView, PlayerView>) tab -> tab)
                .a((e_2<PlayerView>) tab -> tab.getWebViewId() == tabId)
                .d();
    }

    /**
     * The tab leaves the stack at once, while the view work is posted to the main thread. There,
     * the new top is re-pushed and raised through addView, and only then are the removed view's
     * clients detached and the view removed and destroyed.
     */
    @Override
    public final void removeTab(final int tabId) {
        this.observeTab(tabId).a(tab -> {
            this.webViews.remove(tab);
            Helpers.runOnMainThread(this.context, () -> {
                if (!this.webViews.empty()) {
                    this.addView(this.webViews.peek());
                }

                tab.detachClients();
                this.container.removeView((View) tab);
                tab.destroy();
            });
        });
    }

    @Override
    public final com.a.a.c_2<PlayerView> observeTopTab() {
        return this.webViews.isEmpty() ? com.a.a.c_2.a() : com.a.a.c_2.b(this.webViews.peek());
    }

    /**
     * Acts only on a view whose id is already in the stack: it moves that view to the top, then
     * brings it to the front with focus. A view that is not in the stack is left alone. The stack
     * is locked while it is reordered.
     */
    @Override
    public final void addView(PlayerView webView) {
        int webViewId = webView.getWebViewId();
        this.observeTab(webViewId).a(v -> {
            synchronized(this.webViews) {
                if (this.webViews.contains(v)) {
                    this.webViews.remove(v);
                }

                this.webViews.push(v);
            }

            v.bringToFront();
            v.requestFocus();
            v.forceLayout();
        });
    }

    @Override
    public final void enablePortalJavaScript() {
        this.observeTab(1).a((com.a.a.a.b_2<PlayerView>) v -> v.getSettings().setJavaScriptEnabled(true));
    }

    @Override
    public final com.a.a.c_2<KeyEventListener> observeInputHandler() {
        return this.observeTopTab().a((com.a.a.a.c_2<PlayerView, KeyEventListener>) PlayerView::getInputHandler);
    }

    public final void focusTopWebView() {
        observeTopTab().a((PlayerView v) -> {
            v.bringToFront();
            v.requestFocus();
        });
    }

    @Override
    public final void fitAllToScreen() {
        com.a.a.d_2.a(this.webViews).b((com.a.a.a.b_2<PlayerView>) (v) -> v.fitToScreen());
    }

    @Override
    public final void closeAllTabs() {
        // Each view is torn down in the same order as in removeTab, but on the calling thread. The
        // stack is then emptied and the counter reset, so ids restart at 1.
        com.a.a.d_2.a(this.webViews).b((tab) -> {
            tab.detachClients();
            this.container.removeView((View) tab);
            tab.destroy();
        });
        this.webViews.clear();
        this.webViewCounter = 0;
    }

    public static StbWebView createWebView(Context context) {
        return createWebViewForUri(context, (URI)null);
    }

    /**
     * The URL is split and rebuilt through the multi-argument URI constructor, which quotes
     * characters a URI does not allow, so a space in the path becomes %20. A malformed URL leaves
     * uri null and the new view opens about:blank. A null url makes new URL throw, and then no
     * view is created.
     */
    @Override
    public final com.a.a.c_2<PlayerView> createTab(Context context, String url) {
        URI uri = null;

        URL u;
        try {
            u = new URL(url);
            uri = new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef());
        } catch (MalformedURLException e) {
            a_2.b(e);
        } catch (URISyntaxException e2) {
            a_2.b(e2);
        }

        return url != null ? com.a.a.c_2.b(createWebViewForUri(context, uri)) : com.a.a.c_2.a();
    }

    public static StbWebView createWebViewForUri(Context context, URI uri) {
        StbWebView webView = new StbWebView(context);
        WebViewManager manager = getInstance();
        // The id is assigned, and the view is added to the container and pushed as the new top,
        // before its clients are set and its URI or about:blank is opened. StbWebViewClient's
        // constructor reads the view's profile, so the profile must already be set.
        manager.webViewCounter++;
        webView.setWebViewId(manager.webViewCounter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        getInstance().container.addView(webView, -1, params);
        getInstance().webViews.push(webView);
        webView.setWebChromeClient(new BrowserChromeClient(webView));
        webView.setWebViewClient(new StbWebViewClient(webView));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        if (uri != null) {
            webView.openWindow(uri);
        } else {
            webView.openWindow(URI.create("about:blank"));
        }

        return webView;
    }

    @Override
    public final List<PlayerView> getViews() {
        // Returns the live stack itself, so a caller that changes the list changes this manager's
        // tabs.
        return this.webViews;
    }

    @Override
    public final void showKeyboard() {
        this.observeTopTab().a(v -> {
            v.showKeyboard();
        });
    }

    public final void resetInputs() {
        com.a.a.d_2.a(this.webViews).b((tab) -> {
            tab.getInputHandler().reloadKeyMaps();
        });
    }

    @Override
    public final void hideTab(int tabId) {
        this.observeTab(tabId).a((com.a.a.a.b_2<PlayerView>) tab -> tab.setVisibility(View.GONE));
    }

    @Override
    public final org.fourthline.cling.c.c.a.a_2 getComponent() {
        return this.component;
    }

    @Override
    public final void setComponent(org.fourthline.cling.c.c.a.a_2 component) {
        this.component = component;
    }
}
