/*
 * Hosts a set-top-box portal page in a WebView, scales it to the firmware resolution, exposes
 * firmware-defined JavaScript bridges and routes remote-control keys to a key handler. Loading
 * runs openWindow, then loadPage (web settings, fitToScreen, bridge objects, clients, injected
 * script, file access), then loadUri, which rewrites the URL, derives hostName and baseUrl, sets
 * the User-Agent, registers every bridge and loads the page. The constructor reads settings and
 * profile right after the component call, so that call must have set them; firmware and engine are
 * read later and must be set before any page loads. fitToScreen computes fScale, viewWidth,
 * viewHeight and the margins, and setSize and setPosition reuse them, with UI changes posted to
 * the main thread.
 */
package com.telvovia.daltania.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.App;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.actions.RemoteKeyHandler;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.model.KeyEventListener;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.net.presenter.Initializable;
import com.telvovia.daltania.net.presenter.NetPresenter;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.settings.base.BaseDeviceProvider;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.stalker.client.NoOpStalkerHandler;
import com.telvovia.daltania.stalker.client.StalkerHandler;

import d.x;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class StbWebView extends WebView implements PlayerView {

    /**
     * Process-wide cookie store; openWindow turns cookie acceptance on before every page load.
     */
    private final CookieManager cookieManager;
    /**
     * Set by casting the constructor's context, so constructing with any Context that is not a
     * MainActivity throws ClassCastException; also used for UI-thread posting and toasts.
     */
    MainActivity activity;
    protected BaseDeviceProvider firmware;
    protected PlaybackListener engine;
    protected DBSettings settings;
    protected DBProfile profile;
    private String proxyExcludeList;
    /**
     * Proxy stored by setOptionWithValue; it reaches the WebView only when setProxyEnabled(true)
     * is called.
     */
    private WiringHelper proxyServer;
    private StbWebViewClient webViewClient;
    private String hostName;
    /**
     * Directory prefix of the current page as derived by rewriteUrl, used to turn /home/web paths
     * into real URLs; set to "" for a data:text/html, page.
     */
    public String baseUrl;
    private URI currentUrl;
    private x httpClient;
    private int chromaKey = 0;
    /**
     * Bridge objects keyed by the JavaScript name they are registered under; loadPage fills it,
     * loadUri registers it and clearJsInterfaces releases and empties it.
     */
    private Map<String, Initializable> jsInterfaces;
    private int webViewId;
    private Boolean emulatorDetection;
    private String userAgent;
    /**
     * Returned by onCheckIsTextEditor; apart from the constructor, only showKeyboard sets it, and
     * it sets it to true.
     */
    private boolean keyboardEnabled;
    InputMethodManager inputMethodManager;
    /**
     * Taken from the soft-keyboard setting; any nonzero value makes onKeyDown and onKeyUp consume
     * key events that carry no flags.
     */
    int inputLocked;
    private DisplayMetrics displayMetrics;
    /**
     * Display-to-firmware ratio per axis from fitToScreen; the smaller of the two becomes fScale.
     */
    private double scaleX;
    private double scaleY;
    private StalkerHandler portalHandler;
    private KeyEventListener inputHandler;

    public StbWebView(Context context) {
        super(context);
        webViewId = 0;

        keyboardEnabled = false;
        inputLocked = 0;
        // locked input - do not allow any key events to pass to Web View
        inputMethodManager = null;

        offsetX = 0;
        offsetY = 0;
        currentUrl = null;
        scaleX = 1.0;
        scaleY = 1.0;
        jsInterfaces = new HashMap<>();
        inputHandler = null;

        emulatorDetection = false;

        cookieManager = CookieManager.getInstance();

        portalHandler = new NoOpStalkerHandler();

        ((org.fourthline.cling.c.c.a.a_2) WebViewManager.getInstance().getComponent()).a(this);

        // Settings must already be set by the component call above, or this line throws
        // NullPointerException.
        inputLocked = settings.getSoftKeyboardIm();

        /* Creating HTTP client. */
        x.a_2 builder = HttpClientFactory.createClient(context, new UriOpenListener(this));

        // Only on API 19 is a PersistentCookieJar tied to the current profile added to the HTTP
        // client.
        if (Build.VERSION.SDK_INT == 19) {
            builder.a(new PersistentCookieJar(WebViewManager.getInstance().getComponent(), profile));
        }

        httpClient = builder.d();

        /* Configuring Input focus. */
        setFocusable(true);
        setFocusableInTouchMode(true);

        new Paint();
        // Flag value 2 is ApplicationInfo.FLAG_DEBUGGABLE, so remote WebView debugging is switched
        // on only for debuggable builds on API 19 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && ((App.getInstance().getApplicationInfo().flags & 2) != 0))
            WebView.setWebContentsDebuggingEnabled(true);

        displayMetrics = Helpers.getBestDisplayMetrics(getContext());
        // Seeds a 1280x720 size before the first real layout pass.
        onSizeChanged(1280, 720, 1280, 720);
        activity = (MainActivity) context;

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Decides whether loadUri fills the %EMU_DETECTION% placeholder of the User-Agent or
        // blanks it.
        emulatorDetection = profile.getAllowEmulatorUaDetection();
        inputHandler = new RemoteKeyHandler(this);
        // Key maps are loaded before any key can reach the handler through onKeyDown or onKeyUp.
        inputHandler.reloadKeyMaps();

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public final WebViewHost getWebHost() {
        return WebViewManager.getInstance();
    }

    @Override
    public final NetPresenter getPlayer() {
        return firmware;
    }

    /**
     * Stops the current load and reopens at the new address; UriOpenListener calls it on the main
     * looper when the HTTP client reports a redirect.
     */
    final void reloadUri(URI uri) {
        stopLoading();
        openWindow(uri);
    }

    @Override
    public final KeyEventListener getInputHandler() {
        return inputHandler;
    }

    private int getScaleMethod() {
        return settings.getBrowserScalingMethod();
    }

    private int offsetX, offsetY;
    private int viewWidth = 0, viewHeight = 0;
    private double fScale = 1.0;

    /**
     * Sizes and centers the view for the firmware resolution while keeping its aspect ratio.
     * Example: a 1920x1200 display and 1280x720 firmware give scaleY 1200/720 ≈ 1.667 and scaleX
     * 1.5, so fScale is 1.5, the view is 1920x1080, leftOffset is 0 and topOffset is ceil(120/2) =
     * 60, plus any setPosition offset.
     */
    @Override
    public final void fitToScreen() {
        try {
            firmware.parseResolution();

            // fw holds the firmware height and fh its width, and each is paired with the matching
            // display dimension below.
            int fw = firmware.getHeight();
            int fh = firmware.getWidth();

            scaleY = (double) displayMetrics.heightPixels / (double) fw;
            scaleX = (double) displayMetrics.widthPixels / (double) fh;

            fScale = scaleY < scaleX ? scaleY : scaleX;

            // For these non-negative products ceil(floor(v)) equals floor(v), so sizes are rounded
            // down.
            viewHeight = (int) Math.ceil(Math.floor(fw * fScale));
            viewWidth = (int) Math.ceil(Math.floor(fh * fScale));

            final int leftOffset = (int) Math.ceil((double) (displayMetrics.widthPixels - viewWidth) / 2.0d) + this.offsetX;
            final int topOffset = (int) Math.ceil((double) (displayMetrics.heightPixels - viewHeight) / 2.0d) + this.offsetY;

            Helpers.runOnMainThread(
                    getContext(),
                    () -> {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT
                        );

                        params.leftMargin = leftOffset;
                        params.topMargin = topOffset;
                        params.width = viewWidth;
                        params.height = viewHeight;

                        setLayoutParams(params);

                        // Percent value for setInitialScale, e.g. fScale 1.5 gives 150; only
                        // scaling methods 1 and 2 apply it.
                        int scaleCoeff = (int) (100.0 * fScale);

                        if (getScaleMethod() == 1 || getScaleMethod() == 2) {

                            setInitialScale(scaleCoeff);
                        }

                        requestLayout();
                    }
            );
        } catch (Exception e) {
            // Any failure, such as a null firmware or null display metrics, is logged and the
            // previous layout is kept.
            h.a.a_2.b(e);
        }
    }

    final String rewriteUrl(String target) {
        if (target.startsWith("file:///home/web/")) {
            if (this.baseUrl != null) {
                target = target.replace("file:///home/web/", this.baseUrl);
            } else {
                h.a.a_2.a("Unable to replace url substring: baseURL is NULL", new Object[0]);
            }
        } else { // replacing http://home/web with correct local url
            if (target.startsWith("http://home/web")) {
                target = target.replace("http://home/web/", "file://" + this.baseUrl);
            }
        }

        Uri parsedUri = Uri.parse(target);

        // This empty-page target clears both values, so no stale base is applied to the next
        // relative load.
        if ("data:text/html,".equals(target)) {
            this.hostName = "";
            this.baseUrl = "";
        } else if (target.startsWith("/")) {
            if (target.startsWith("/home/web")) {
                target = target.replace("/home/web/", "file://" + this.baseUrl);
            } else {
                target = "content://com.telvovia.stb.emu.pro.localfile" + target;
                this.baseUrl = "content://com.telvovia.stb.emu.pro.localfile";
                this.hostName = "content://com.telvovia.stb.emu.pro.localfile";
            }
        } else {
            this.hostName = parsedUri.getHost();
            // Only a non-empty host gets the scheme prefix and triggers
            // XmlHttpRequestBridge.disableBlockChannels; a port above zero is appended either way.
            if (this.hostName != null && !this.hostName.isEmpty()) {
                XmlHttpRequestBridge.disableBlockChannels();
                this.hostName = parsedUri.getScheme() + "://" + this.hostName;
            }
            if (parsedUri.getPort() > 0) {
                this.hostName += ":" + parsedUri.getPort();
            }
            this.baseUrl = this.hostName + parsedUri.getPath();
            String lastSegment = parsedUri.getLastPathSegment();
            // A trailing .php, .html or .htm page name is cut off so baseUrl ends at its
            // directory; other last segments are kept.
            if (lastSegment != null && (lastSegment.endsWith(".php") || lastSegment.endsWith(".html") || lastSegment.endsWith(".htm"))) {

                this.baseUrl = baseUrl.substring(0, baseUrl.length() - lastSegment.length());
            }
        }

        return target;
    }

    public final void loadUri(URI uri, boolean needRewrite) {
        uri = URI.create(rewriteUrl(uri.toString()));

        String template = this.firmware.getUserAgent();

        /* Preparing User-Agent header. */
        this.userAgent = template.replace("%EMU_DETECTION%", (emulatorDetection ? "; Emulator/1.1.2" : ""));

        try {
            this.getSettings().setUserAgentString(this.userAgent);
        } catch (NullPointerException e) {
            h.a.a_2.b(e);
        }

        // Portal-specific tweaks are chosen by substring matches on baseUrl; these profile flags
        // are only ever set here, never cleared.
        if (this.baseUrl.contains("tvorbita.info")) {
            this.webViewClient.rewriteLocalFiles = true;
            profile.setFixLocalFileScheme(Boolean.valueOf(true));
        }

        if (this.baseUrl.contains("rikt.ru")) {
            this.profile.setIsInternalPortal(Boolean.valueOf(true));
        }

        // The AJAX conversion switch is static, so every load sets it again: off for the one
        // matching portal, on for all others.
        if (this.baseUrl.contains("bonus-tv")) {
            XmlHttpRequestBridge.setConvertAjax(false);
        } else {
            XmlHttpRequestBridge.setConvertAjax(true);
        }

        /* Adding JavaScript bridges. */

        com.a.a.d_2.a(this.jsInterfaces)
                .b(
                        (com.a.a.a.b_2<Map.Entry<String, Initializable>>) kv -> this.addJavascriptInterface(
                                kv.getValue(),
                                kv.getKey()
                        )
                );

        /* Starting to load web page. */
        this.loadUrl(uri.toString().replace("content://com.telvovia.stb.emu.pro.localfile", "file://"));

        // Focus lets remote keys reach onKeyDown and onKeyUp of this view.
        requestFocus();
    }

    /**
     * Retrieves the User-Agent string used by this Web View.
     */
    final String getUserAgentString() {
        return userAgent;
    }

    /**
     * Makes the background transparent, enables cookies (third-party cookies too on API 23 and
     * later) and hands off to loadPage.
     */
    public final void openWindow(URI uri) {
        this.setBackgroundColor(0);
        cookieManager.setAcceptCookie(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }

        this.loadPage(uri);
    }

    /**
     * Unlike getFirmwareObjectAlias, fails fast with IllegalStateException when no firmware is
     * set.
     */
    public final BaseDeviceProvider getFirmwareObject() {
        if (firmware == null) {
            throw new IllegalStateException("getFirmwareObject(): STB Firmware object object not set!");
        }

        return firmware;
    }

    @SuppressLint("AddJavascriptInterface")
    private void loadPage(URI uri) {
        this.currentUrl = uri;
        WebSettings webSettings;

        webSettings = this.getSettings();

        try {
            int scaleMthd = this.getScaleMethod();

            // Scaling method 0 uses the wide viewport in overview mode, 1 uses neither, 2 uses the
            // wide viewport only; other values keep the current settings.
            switch (scaleMthd) {
                case 0:
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setUseWideViewPort(true);
                    break;
                case 1:
                    webSettings.setLoadWithOverviewMode(false);
                    webSettings.setUseWideViewPort(false);
                    break;
                case 2:
                    webSettings.setLoadWithOverviewMode(false);
                    webSettings.setUseWideViewPort(true);
                    break;
                default:
                    break;
            }

            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSaveFormData(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setAllowFileAccess(true);

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        } catch (Exception e) {
            h.a.a_2.b(e);
            // A settings failure shows a toast, but the load still continues.
            Helpers.showToast(activity, activity.getString(R.string.unknown_error_message));
        }

        /* Resizing Web View according to the firmware resolution. */
        this.fitToScreen();
        /* Preparing Web View bridges to JavaScript. */

        Map<String, Class<? extends Initializable>> interfaces = this.firmware.getClasses();

        // Adds an AJAX helper bridge to the map returned by the firmware when the profile asks for
        // the AJAX fix.
        if (this.profile.getFixAjax()) {
            interfaces.put("MyXMLHttpRequestHelper", XmlHttpRequestBridge.class);
        }

        // All earlier bridges are released and removed here, so the lookup below only sees bridges
        // created earlier in this loop.
        this.clearJsInterfaces();

        for (Map.Entry<String, Class<? extends Initializable>> kv : interfaces.entrySet()) {
            String name = kv.getKey();
            Class<? extends Initializable> bridgeClass = kv.getValue();
            Initializable bridge;

            try {
                // The lookup matches existing bridges by exact class, so two names mapped to the
                // same class share one instance and init runs once for it.
                bridge = com.a.a.d_2.a(this.jsInterfaces)
                        .a((com.a.a.a.c_2<Map.Entry<String, Initializable>, Initializable>) Map.Entry::getValue)
                        .a(
                                (com.a.a.a.e_2<Initializable>) e -> e.getClass().equals(bridgeClass)
                        )
                        .d()
                        .c(null);

                if (bridge != null) {
                    this.jsInterfaces.put(name, bridge);
                } else {
                    // The bridge class needs a public constructor taking a PlayerView; if it lacks
                    // one or construction fails, the error is logged and that name gets no bridge.
                    bridge = bridgeClass.getConstructor(PlayerView.class).newInstance(this);
                    this.jsInterfaces.put(name, bridge);
                    bridge.init();
                }
            } catch (InstantiationException e) {
                h.a.a_2.b(e);
            } catch (NoSuchMethodException e) {
                h.a.a_2.b(e);
            } catch (IllegalAccessException e) {
                h.a.a_2.b(e);
            } catch (InvocationTargetException e) {
                h.a.a_2.b(e);
            }
        }

        /* Configuring Web View client event handlers. */

        if (this.webViewClient == null) {
            // Clients are created only when none is recorded; setWebViewClient stores the client
            // in webViewClient, so later loads reuse it until detachClients clears it.
            this.setWebChromeClient(new BrowserChromeClient(this));
            this.setWebViewClient(new StbWebViewClient(this));
        }

        /* Web View navigation. */
        try {
            // A NullPointerException here, such as from a missing client, shows a toast and
            // abandons the load before any URL is loaded.
            this.stopLoading();
            this.webViewClient.buildInjectedScript();
            this.webViewClient.loadCssPatches();
        } catch (NullPointerException e) {
            h.a.a_2.b(e);

            try {
                Helpers.showToast(activity, activity.getString(R.string.cannot_open_page));
            } catch (Exception e2) {
                h.a.a_2.b(e2);
            }

            return;
        }

        try {
            // getSession dereferences engine; when no engine is set, the NullPointerException is
            // logged and loading continues.
            this.getSession().setFullDisplay(true);
        } catch (NullPointerException e) {
            h.a.a_2.b(e);
        }

        if (android.os.Build.VERSION.SDK_INT >= 16) {
            try {
                this.getSettings().setAllowUniversalAccessFromFileURLs(true);
                this.getSettings().setAllowFileAccessFromFileURLs(true);
                this.getSettings().setAllowContentAccess(true);
            } catch (NullPointerException e) {
                h.a.a_2.b(e);
            }
        }

        if (uri != null) {
            this.loadUri(uri, false);
        }
        this.requestFocus();
    }

    /**
     * Releases each bridge, then removes its JavaScript name from the WebView, waits 100 ms on the
     * calling thread and empties the map, so the next loadPage starts with no bridges.
     */
    private void clearJsInterfaces() {
        com.a.a.d_2.a(this.jsInterfaces)
                .a((com.a.a.a.b_2<Map.Entry<String, Initializable>>) kv -> kv.getValue().release())
                .b(new JsInterfaceRemover(this));

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            h.a.a_2.b(e);
        }

        this.jsInterfaces.clear();
    }

    /**
     * Enables or disables the configured proxy server.
     *
     * @param enable Switch allowing to enable/disable proxy usage.
     */
    @Override
    public final void setProxyEnabled(boolean enable) {
        if (enable) {
            if (proxyServer != null) {
                setProxySettings(proxyServer);
            } else {
                h.a.a_2.a("Proxy server wsa enabled, but not configured!", new Object[0]);
            }
        } else {
            setProxySettings(null);
        }
    }

    private void setProxySettings(WiringHelper settings) {
        WebViewHelper.injectProxy(this, settings, proxyExcludeList);
    }

    public final String getProxyExcludeList() {
        return proxyExcludeList;
    }

    @Override
    public final void setOption(String param, int value) {
        setOptionWithValue(param, value, null);
    }

    public final WiringHelper getProxyServer() {
        return proxyServer;
    }

    @Override
    public final void setOptionWithValue(String param, int value, String exclude_list) {
        // Replaces the stored proxy, which takes effect at the next setProxyEnabled(true); spaces
        // in the exclude list become commas, so "a b" turns into "a,b".
        proxyServer = new WiringHelper(param, value);
        proxyExcludeList = exclude_list != null ? exclude_list.replace(" ", ",") : null;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public final void setChromaMask(int color) {
    }

    @Override
    public final void setPadding(int left, int top) {
        // Only left is kept, and getChromaKey returns it; top is ignored.
        this.chromaKey = left;
    }

    @Override
    public final void setEnableChromaKey(boolean enable) {
    }

    @Override
    public final int getChromaKey() {
        return chromaKey;
    }

    @Override
    public final void setAlphaColor(int color) {
    }

    /**
     * Web view touch-related event handler.
     *
     * @param ev MotionEvent touch input event which should be caught and processed.
     * @return Indicator for event processing completion.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Move events are always reported as handled without reaching the WebView; other actions
        // reach the WebView only in controls mode 2 and are otherwise reported as unhandled.
        if (activity.controlsMode == 2) {
            boolean result = (ev.getAction() == MotionEvent.ACTION_MOVE) || super.onTouchEvent(ev);

            return result;
        } else
            return ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public final void setTitle(final String title) {
        // The title is passed to a FireEventRunnable that runs on the UI thread.
        activity.runOnUiThread(new FireEventRunnable(this, title));
    }

    @Override
    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final double getFScale() {
        return this.fScale;
    }

    /**
     * Scales the requested size by fScale and clamps it to the size set by fitToScreen. Example:
     * with fScale 1.5 and a 1920x1080 view, setSize(800, 600) gives 1200x900, while setSize(1280,
     * 800) gives 1920x1080, with the height of 1200 clamped to 1080.
     */
    @Override
    public final void setSize(final int width, final int height) {
        final int wInt = (int) (width * this.fScale);
        final int hInt = (int) (height * this.fScale);

        final int wintResult = wInt > this.viewWidth ? this.viewWidth : wInt;
        final int hintResult = hInt > this.viewHeight ? this.viewHeight : hInt;

        activity.runOnUiThread(
                () -> {
                    try {
                        ViewGroup.LayoutParams p = getLayoutParams();

                        // Only frame and absolute layout params are resized; with any other type,
                        // only the scale and script steps below run.
                        if (p instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams ffp = (FrameLayout.LayoutParams) p;

                            ffp.width = wintResult;
                            ffp.height = hintResult;

                            setLayoutParams(ffp);
                        } else if (p instanceof AbsoluteLayout.LayoutParams) {
                            AbsoluteLayout.LayoutParams afp = (AbsoluteLayout.LayoutParams) p;

                            afp.width = wintResult;
                            afp.height = hintResult;

                            setLayoutParams(afp);
                        }

                        if (Build.VERSION.SDK_INT >= 19) {
                            if (profile.getUseAlternativeWebViewScaleMethod()) {
                                // The inverse of the coefficient in fitToScreen: fScale 1.5 gives
                                // 100/1.5, cast down to 66.
                                setInitialScale((int) (100.0d / StbWebView.this.fScale));
                            }
                        }

                        // notify web page about viewport size change
                        loadScript("window.innerWidth = '" + width + "px'; window.innerHeight = '" + height + "px';");

                        requestLayout();
                    } catch (Exception e) {
                        h.a.a_2.b(e.toString());
                    }
                }
        );
    }

    /**
     * Basic method for direct script injection into web page.
     * Since API 19 (KitKat) WebView has evaluateJavascript.
     * For lower versions uses loadUrl("javascript: " + script).
     *
     * @param script JavaScript code to be evaluated.
     */
    @Override
    public final void loadScript(String script) {
        activity.runOnUiThread(
                () -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            super.evaluateJavascript(script, null);
                        } catch (IllegalStateException e) {
                            StbWebView.this.evaluateJsViaLoadUrl(script);
                        } catch (Exception e) {
                            h.a.a_2.b(e);
                        }
                    } else {
                        evaluateJsViaLoadUrl(script);
                    }
                });
    }

    private void evaluateJsViaLoadUrl(String script) {
        String _script = script;
        try {
            String url = "javascript: " + _script;
            super.loadUrl(url);
        } catch (NullPointerException e) {
            h.a.a_2.b(e);
        }
    }

    /**
     * Moves the web view by the given offset, scaled by the current scale factor, and re-applies the layout.
     *
     * @param x Offset by X axis.
     * @param y Offset by Y axis.
     */
    @Override
    public final void setPosition(final int x, final int y) {
        // Offsets are scaled like the page and persist, so every later fitToScreen, including the
        // one in loadPage, keeps the shift. Example: x 10 with fScale 1.5 moves the view 15 px
        // right of center.
        this.offsetX = (int) (((double) x) * this.fScale);
        this.offsetY = (int) (((double) y) * this.fScale);

        this.fitToScreen();
    }

    /**
     * Negative ids are rejected, so the id is always zero or more.
     */
    public final void setWebViewId(int id) {
        if (id < 0) {
            throw new IllegalArgumentException("Web View id should be >= 0");
        }

        this.webViewId = id;
    }

    @Override
    public final int getWebViewId() {
        return this.webViewId;
    }

    public final String getHostName() {
        return this.hostName;
    }

    /**
     * Keeps webViewClient in step with the client actually set; loadPage checks it to decide
     * whether clients must be created.
     */
    public final void setWebViewClient(StbWebViewClient client) {
        webViewClient = client;

        super.setWebViewClient(client);
    }

    /**
     * Afterwards webViewClient is null, so the next loadPage builds new clients and new bridges.
     */
    @Override
    public final void detachClients() {
        // Remove callbacks for webview
        this.setWebViewClient(null);
        this.setWebChromeClient(null);

        this.clearJsInterfaces();
    }

    private void setKeyboardEnabled(boolean enabled) {
        keyboardEnabled = enabled;
    }

    /**
     * An input method is offered to this view only after showKeyboard has been called.
     */
    @Override
    public final boolean onCheckIsTextEditor() {
        return keyboardEnabled;
    }

    /**
     * On Amazon Fire TV devices (model starting with "AFT", except "needle") the input connection
     * is wrapped into a WebInputConnection.
     *
     * @param outAttrs Editor attributes.
     * @return Input connection for this view.
     */
    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection result;

        boolean amazonTvDetected = Build.MODEL.startsWith("AFT") && !"needle".equals(Build.DEVICE);

        if (amazonTvDetected) {
            // The wrapper is also kept in the inputConnection field.
            this.inputConnection = new WebInputConnection(this, super.onCreateInputConnection(outAttrs));

            result = this.inputConnection;
        } else
            result = super.onCreateInputConnection(outAttrs);

        return result;
    }

    @Override
    public final void showKeyboard() {
        // Set first so the view counts as a text editor when ShowKeyboardRunnable asks for the
        // keyboard 250 ms later.
        setKeyboardEnabled(true);

        // Shows the soft keyboard after a short delay.
        postDelayed(new ShowKeyboardRunnable(this), 250);
    }

    private InputConnection inputConnection;
    // wrapped input connection used on Amazon Fire TV devices

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key events with no flags go to the WebView unless input is locked, in which case they
        // are swallowed. For all other events, MENU posts a task that hides the activity's
        // controls, the key-up ending a long press is consumed, and everything else goes to
        // inputHandler.
        if (event.getFlags() == 0) {
            return inputLocked != 0 || super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            MainActivity ma = activity;
            postDelayed(ActivityRestartTask.create(ma), 0L);
            return true;
        } else {
            return event.isLongPress() || inputHandler.onKeyUp(keyCode, event);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same split as onKeyUp: MENU key-downs are consumed so that only the key-up acts, and
        // startTracking lets a held key reach onKeyLongPress later.
        if (event.getFlags() == 0) {
            return inputLocked != 0 || super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }

        event.startTracking();

        return inputHandler.onKeyDown(keyCode, event);

    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // inputHandler gets the long press first; the WebView sees it only if the handler returns
        // false.
        return inputHandler.onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    public final x getHttpClient() {
        return this.httpClient;
    }

    final StalkerHandler getPortalHandler() {
        return portalHandler;
    }

    final void setPortalHandler(StalkerHandler portalHandler) {
        this.portalHandler = portalHandler;
    }

    public final URI getCurrentURL() {
        return currentUrl;
    }

    public final CookieManager getCookieManager() {
        return cookieManager;
    }

    @Override
    public final PlayerControl getSession() {
        // Throws NullPointerException while engine is unset.
        return engine.getPlayerControl();
    }

    @Override
    public final Activity getActivity() {
        return activity;
    }

    /**
     * Returns firmware without the null check that getFirmwareObject performs.
     */
    public final BaseDeviceProvider getFirmwareObjectAlias() {
        return firmware;
    }
}
