/*
 * Runnable that calls goBack on the PlayerView given to create, so WebWindowBridge can post it to
 * its main-looper handler.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;

final class GoBackRunnable implements Runnable {
  private final PlayerView webView;

  private GoBackRunnable(PlayerView webView) {
    this.webView = webView;
  }

  static Runnable create(PlayerView webView) {
    return new GoBackRunnable(webView);
  }

  @Override
  public final void run() {
    this.webView.goBack();
  }
}
