/*
 * Abstract base for layer objects exposed to page scripts. Subclasses supply id, type and the four
 * move operations. Opacity is handled here as a stub: the getter logs and reports 1, and the
 * setter logs the value and keeps nothing, so reads stay 1 after any write.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

public abstract class LayerBridge2 extends JsInterfaceBase {
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public LayerBridge2(PlayerView playerView) {
    super(playerView);
  }

  @JavascriptInterface
  public abstract int GETTER_id();

  @JavascriptInterface
  public abstract int GETTER_type();

  @JavascriptInterface
  public abstract boolean moveUp();

  @JavascriptInterface
  public abstract boolean moveDown();

  @JavascriptInterface
  public abstract boolean moveTop();

  @JavascriptInterface
  public abstract boolean moveBottom();

  @JavascriptInterface
  public float GETTER_opacity() {
    return logStubReturn(1);
  }

  @JavascriptInterface
  public void SETTER_opacity(float opacity) {
    logStubCall(opacity);
  }

}
