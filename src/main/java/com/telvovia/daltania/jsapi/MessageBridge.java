/*
 * Adds message calls to the window bridge. Each is logged and then forwarded through
 * EventDispatcher with the runtime store. messageBroadcast goes to dispatchSimpleEvent or
 * broadcastEvent. Both messageSend forms reach dispatchToWebView with the target id; the
 * one-argument form passes the message as type and an empty string as value.
 */
package com.telvovia.daltania.jsapi;

import android.webkit.JavascriptInterface;

import com.telvovia.events.EventDispatcher;
import com.telvovia.daltania.model.PlayerView;

public class MessageBridge extends WebWindowBridge {
  /**
   * Constructs a JS interface for the given web view.
   *
   * @param playerView web view to facilitate
   */
  public MessageBridge(PlayerView playerView) {
    super(playerView);
  }

  /**
   * Overridden only to add the deprecation mark. The behaviour is the parent's logging stub.
   */
  @Override
  @JavascriptInterface
  @Deprecated
  public void FocusTopWindow() {
    super.FocusTopWindow();
  }

  @Override
  @JavascriptInterface
  @Deprecated
  public void FocusMiddleWindow() {
    super.FocusMiddleWindow();
  }

  @JavascriptInterface
  public void messageBroadcast(String msg) {
    logStubCall(msg);

    EventDispatcher.dispatchSimpleEvent(getRuntimeStore(), msg);
  }

  @JavascriptInterface
  public void messageBroadcast(String type, String value) {
    logStubCall(type, value);

    EventDispatcher.broadcastEvent(getRuntimeStore(), type, value);
  }

  @JavascriptInterface
  public void messageSend(int targetWebView, String msg) {
    logStubCall(targetWebView, msg);

    EventDispatcher.dispatchToWebView(getRuntimeStore(), targetWebView, msg, "");
  }

  @JavascriptInterface
  public void messageSend(int targetWebView, String type, String value) {
    logStubCall(targetWebView, type, value);

    EventDispatcher.dispatchToWebView(getRuntimeStore(), targetWebView, type, value);
  }

  /**
   * Only logs. No key event is sent to the named window.
   */
  @JavascriptInterface
  public void SendVirtualKeypress(String window, int keycode) {
    logStubCall(window, keycode);
  }

  /**
   * Only logs. The fullscreen mode is not changed.
   */
  @JavascriptInterface
  public void SetFullScreenMode(boolean enableFullscreen) {
    logStubCall(enableFullscreen);
  }

}
