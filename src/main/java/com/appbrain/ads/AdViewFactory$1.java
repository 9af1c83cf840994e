package com.appbrain.ads;

import android.content.Context;
import android.text.TextUtils;

import com.appbrain.core.Callback;
import com.appbrain.protocol.AdResponse;

import sdk.ads.model.AdInfo;

final class AdViewFactory$1 implements Callback {
  private Callback callback;
  private Context context;
  private BannerConfig config;

  AdViewFactory$1(Callback callback, Context context, BannerConfig config) {
    this.callback = callback;
    this.context = context;
    this.config = config;
  }

  /**
   * The callback is called exactly once. It gets null when the response is null, empty, or no ad
   * index was chosen.
   */
  public final void onResult(Object obj) {
    AdSizer adSizer = null;
    AdResponse adResponse = (AdResponse) obj;
    if (adResponse != null) {
      // Direct responses are built by BannerFactory without choosing an ad.
      if (adResponse.isDirect()) {
        adSizer = BannerFactory.create(context, config, adResponse);
      } else if (adResponse.getCount() != 0) {
        int chooseWeightedIndex = AdResponseCache.getInstance().chooseWeightedIndex(adResponse);
        // A negative index means no ad was chosen.
        if (chooseWeightedIndex >= 0) {
          AdInfo adInfo = new AdInfo(adResponse, chooseWeightedIndex);
          int theme = config.getTheme();
          boolean hasIcon = !TextUtils.isEmpty(adInfo.iconUrl);
          // A theme outside 0 to 3, or an excluded theme for an ad without an icon, is replaced by
          // a random pick.
          if (theme < 0 || theme >= 4 || (!hasIcon && BannerLayouts.isExcluded(theme))) {
            theme = BannerLayouts.pickRandomIndex(hasIcon);
          }
          int borderStyle;
          BannerLayouts.BannerRenderer rendererForIndex = BannerLayouts.rendererForIndex(theme);
          // Only full-width renderers use the configured border style. Others get 0.
          if (rendererForIndex.isFullWidth()) {
            borderStyle = config.getBorderStyle();
          } else {
            borderStyle = 0;
          }
          // The theme is passed as format and the border style as variant, which indexes
          // COLOR_SCHEMES.
          adSizer = new AdViewFactory(context, theme, borderStyle,
              rendererForIndex, config, adInfo);
        }
      }
    }
    callback.onResult(adSizer);
  }
}
