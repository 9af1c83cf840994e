/*
 * Static helpers assign collaborators straight into package-visible fields of StbWebView and
 * PersistentCookieJar. Each one sets a single field whose name can differ from the method's, as
 * when setRenderer sets firmware. The constructor only stores a label and a count.
 */
package com.telvovia.daltania.webview;

import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.settings.base.BaseDeviceProvider;

public final class WiringHelper {
  String label;
  int count;

  public WiringHelper(String labelText, int countValue) {
    this.label = labelText;
    this.count = countValue;
  }

  public static void setInputTarget(final PersistentCookieJar cookieJar,
                                     final PreferenceStore entityManager) {
    cookieJar.entityManager = entityManager;
  }

  public static void setRenderer(final StbWebView webView,
                                 final BaseDeviceProvider firmware) {
    webView.firmware = firmware;
  }

  public static void setSettings(final StbWebView webView, final DBSettings settings) {
    webView.settings = settings;
  }

  /**
   * StbWebViewClient's constructor reads this field and calls methods on it, so it must be set
   * before a client is created for the view.
   */
  public static void setFirmware(final StbWebView webView, final DBProfile profile) {
    webView.profile = profile;
  }

  public static void setOverlay(final StbWebView webView, final PlaybackListener player) {
    webView.engine = player;
  }
}
