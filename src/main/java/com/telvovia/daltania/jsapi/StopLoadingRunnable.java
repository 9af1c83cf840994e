/*
 * Runnable that calls stopLoading on the PlayerView given to create, so WebWindowBridge can post
 * it to its main-looper handler and halt the page load on the main thread.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;

final class StopLoadingRunnable implements Runnable {

  private final PlayerView webView;

  private StopLoadingRunnable(PlayerView webView) {
    this.webView = webView;
  }

  static Runnable create(PlayerView webView) {
    return new StopLoadingRunnable(webView);
  }

  @Override
  public final void run() {
    this.webView.stopLoading();
  }

}
