/*
 * Runnable that calls reload on the PlayerView given to create, so WebWindowBridge can post it to
 * its main-looper handler.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;

final class ReloadRunnable implements Runnable {

  private final PlayerView webView;

  private ReloadRunnable(PlayerView webView) {
    this.webView = webView;
  }

  static Runnable create(PlayerView webView) {
    return new ReloadRunnable(webView);
  }

  @Override
  public final void run() {
    this.webView.reload();
  }

}
