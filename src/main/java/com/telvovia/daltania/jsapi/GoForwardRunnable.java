/*
 * Runnable that calls goForward on the PlayerView given to create, so WebWindowBridge can post it
 * to its main-looper handler.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;

final class GoForwardRunnable implements Runnable {
  private final PlayerView webView;

  private GoForwardRunnable(PlayerView webView) {
    this.webView = webView;
  }

  static Runnable create(PlayerView webView) {
    return new GoForwardRunnable(webView);
  }

  @Override
  public final void run() {
    this.webView.goForward();
  }

}
