/*
 * JavaScript-facing factory for XmlHttpRequest objects, plus two switches the injected script can
 * read. Both switches are static and start true, so disableBlockChannels and setConvertAjax affect
 * every bridge instance at once. createRequest returns null instead of throwing when construction
 * fails, for instance when the host is not an StbWebView.
 */
package com.telvovia.daltania.webview;

import android.webkit.JavascriptInterface;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

public final class XmlHttpRequestBridge
  extends JsInterfaceBase {

  /**
   * Read once, when the class initializes, from the raw xmlhttprequest resource and prefixed with
   * "javascript: ".
   */
  private static final String xhrScript = "javascript: " + Helpers.readRawResource(R.raw.xmlhttprequest);
  private static boolean blockChannels = true;

  static void disableBlockChannels() {
    blockChannels = false;
  }

  @JavascriptInterface
  public final boolean doBlockChannels() {
    return this.blockChannels;
  }

  private static boolean convertAjax = true;

  static void setConvertAjax(boolean convertAjax) {
    XmlHttpRequestBridge.convertAjax = convertAjax;
  }

  @JavascriptInterface
  public final boolean convertAjaxXmlResponse() {
    return this.convertAjax;
  }


  public XmlHttpRequestBridge(PlayerView host) {
    super(host);
  }

  @JavascriptInterface
  public final XmlHttpRequest createRequest(String readyStateId, String baseUrl) {
    XmlHttpRequest wrapper;
    try {
      wrapper = new XmlHttpRequest(this.host, readyStateId, baseUrl);
    } catch (Exception e) {
      h.a.a_2.b(e);
      wrapper = null;
    }
    return wrapper;
  }

  static String getXhrScript() {
    return xhrScript;
  }
}
