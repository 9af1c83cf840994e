/*
 * Gives fixed answers for the layer interface. Id and type report 1, moveUp reports true and the
 * other three moves report false, each through logStubReturn so the call is logged. No layer is
 * moved, and opacity keeps the stub from LayerBridge2.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;

public class WindowLayerBridge extends LayerBridge2 {
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public WindowLayerBridge(PlayerView playerView) {
    super(playerView);
  }

  @Override
  @JavascriptInterface
  public int GETTER_id() {
    return logStubReturn(1);
  }

  @Override
  @JavascriptInterface
  public int GETTER_type() {
    return logStubReturn(1);
  }

  @Override
  @JavascriptInterface
  public boolean moveUp() {
    return logStubReturn(true);
  }

  @Override
  @JavascriptInterface
  public boolean moveDown() {
    return logStubReturn(false);
  }

  @Override
  @JavascriptInterface
  public boolean moveTop() {
    return logStubReturn(false);
  }

  @Override
  @JavascriptInterface
  public boolean moveBottom() {
    return logStubReturn(false);
  }

}
