package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.a.a.d_2;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.stb.TunerHelper;

/**
 * Exposes key/value storage to page scripts. Every call goes straight to the store returned by
 * getStorageStore(), and nothing is cached here.
 */
public class LocalStorageBridge extends TunerHelper {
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
    getStorageStore().clear();
  }

  @JavascriptInterface
  public String key(int index) {
    return (String) d_2.a(getStorageStore().getKeys()).a(index).d().c("");
  }

  @JavascriptInterface
  public void setItem(String key, String value) {
    getStorageStore().setString(key, value);
  }

  @JavascriptInterface
  public void removeItem(String key) {
    getStorageStore().removeKey(key);
  }

  @JavascriptInterface
  public String getItem(String key) {
    // Returns whatever the store holds for the key, with no default applied.
    return getStorageStore().getString(key);
  }
  
}
