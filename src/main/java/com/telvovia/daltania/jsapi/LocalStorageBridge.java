package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.a.a.d_2;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

/**
 * Exposes key/value storage to page scripts. Every call goes straight to the store returned by
 * getStorage(), and nothing is cached here.
 */
public class LocalStorageBridge extends JsInterfaceBase {
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public LocalStorageBridge(PlayerView playerView) {
    super(playerView);
  }

  @JavascriptInterface
  public void clear() {
    getStorage().clear();
  }

  @JavascriptInterface
  public String key(int index) {
    return (String) d_2.a(getStorage().keys()).a(index).d().c("");
  }

  @JavascriptInterface
  public void setItem(String key, String value) {
    getStorage().put(key, value);
  }

  @JavascriptInterface
  public void removeItem(String key) {
    getStorage().remove(key);
  }

  @JavascriptInterface
  public String getItem(String key) {
    // Returns whatever the store holds for the key, with no default applied.
    return getStorage().get(key);
  }
  
}
