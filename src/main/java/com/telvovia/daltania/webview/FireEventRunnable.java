/*
 * Runs a script in the host view that calls window.stb_injector.fireEvent with the stored event
 * name as a quoted string.
 */
package com.telvovia.daltania.webview;

final class FireEventRunnable implements Runnable {
  private final StbWebView host;
  private final String eventName;

  @Override
  public final void run() {
    host.loadScript("window.stb_injector.fireEvent('" + eventName + "');");
  }

  FireEventRunnable(final StbWebView host, final String event) {
    this.host = host;
    this.eventName = event;
  }
}
