/*
 * Browser-window controls for page scripts, acting on the host PlayerView. Navigation calls post a
 * Runnable to a main-looper Handler and return at once, while getCurrentUrl blocks until the main
 * thread has read the URL. close removes the host's tab through WebViewManager by its web view id.
 * Focus, zoom and fullscreen calls only log.
 */
package com.telvovia.daltania.jsapi;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webbridge.JsInterfaceBase;
import com.telvovia.daltania.webview.WebViewManager;

import java.util.concurrent.atomic.AtomicReference;

public class WebWindowBridge extends JsInterfaceBase {

  /**
   * Built on the main looper, so posted runnables reach the web view on the main thread whichever
   * thread the script call comes in on.
   */
  private final Handler mainHandler;

  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public WebWindowBridge(PlayerView playerView) {
    super(playerView);
    mainHandler = new Handler(Looper.getMainLooper());
  }

  @JavascriptInterface
  public void close() {
    logStubCall();
    // The tab is removed by getWebViewId, the same value windowId returns.
    WebViewManager.getInstance().removeTab(host.getWebViewId());
  }

  @JavascriptInterface
  public void FocusMiddleWindow() {
    logStubCall();
  }

  @JavascriptInterface
  public void FocusTopWindow() {
    logStubCall();
  }

  @JavascriptInterface
  public String getCurrentUrl() {
    // The web view is read on the main thread; interface calls come in on another thread.
    final AtomicReference<String> url = new AtomicReference<>();
    Helpers.runOnUiThreadAndWait(() -> url.set(host.getUrl()));
    return url.get();
  }

  @JavascriptInterface
  public void NavigateBack() {
    logStubCall();
    // Posted, not run here, so the script call returns before the navigation happens. The
    // handler's queue keeps several posted actions in posting order.
    mainHandler.post(GoBackRunnable.create(host));
  }

  @JavascriptInterface
  public void NavigateForward() {
    logStubCall();
    mainHandler.post(GoForwardRunnable.create(host));
  }

  @JavascriptInterface
  public void ReloadDocument() {
    logStubCall();
    mainHandler.post(ReloadRunnable.create(host));
  }

  @JavascriptInterface
  public void SetZoomFactor(int zoomFactor) {
    logStubCall(zoomFactor);
  }

  @JavascriptInterface
  public void StopLoading() {
    logStubCall();
    mainHandler.post(StopLoadingRunnable.create(host));
  }

  @JavascriptInterface
  @Deprecated
  public void ToggleFullScreenMode() {
    logStubCall();
  }

  @JavascriptInterface
  public int windowId() {
    return host.getWebViewId();
  }

}
