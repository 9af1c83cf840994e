package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;

/**
 * Firmware update API plus setAutoUpdateInitAttr, which only logs its argument.
 */
public class AutoUpdateBridge extends FirmwareUpdateBridge {
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public AutoUpdateBridge(PlayerView playerView) {
    super(playerView);
  }

  @JavascriptInterface
  public void setAutoUpdateInitAttr(String attr) {
    logStubCall(attr);
  }

}
