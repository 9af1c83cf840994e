/*
 * Web favourites and web window setup calls for page scripts. Every method only records its call
 * and arguments through logStubCall. None of them opens a window, shows favourites or keeps the
 * URLs it is given.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.stb.TunerHelper;

public class WebFavoritesBridge extends TunerHelper {
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public WebFavoritesBridge(PlayerView playerView) {
    super(playerView);
  }

  @JavascriptInterface
  public void closeWebWindow() {
    logStubCall();
  }

  @JavascriptInterface
  public void InitWebWindow() {
    logStubCall();
  }

  @JavascriptInterface
  public void openWebFavorites() {
    logStubCall();
  }

  @JavascriptInterface
  public void setBookmarkImplUrl(String bookmarkImplUrl) {
    logStubCall(bookmarkImplUrl);
  }

  /**
   * Deprecated but still exposed to scripts. Like the rest, it only logs.
   */
  @JavascriptInterface
  @Deprecated
  public void setVirtualKeyboardImplUrl(String virtualKeyboardImplUrl) {
    logStubCall(virtualKeyboardImplUrl);
  }

}
