package com.appbrain.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.appbrain.core.Callback;
import com.appbrain.core.ThreadUtils;
import com.appbrain.core.UrlUtils;
import com.appbrain.protocol.AdResponse;

import app.ads.model.AdData;
import sdk.ads.model.AdInfo;
import sdk.ads.view.banner.render.ViewWithKey;

public final class AdViewFactory extends AdSizer {
  private final int variant;
  private final AdInfo ad;
  private final int format;
  private final BannerLayouts.BannerRenderer layout;
  private final Context context;
  private final BannerConfig listener;

  AdViewFactory(Context context, int format, int variant, BannerLayouts.BannerRenderer layout, BannerConfig listener, AdInfo ad) {
    this.context = context;
    this.format = format;
    this.variant = variant;
    this.layout = layout;
    this.listener = listener;
    this.ad = ad;
  }

  @Override
  public final ViewWithKey createView(int maxWidth, int maxHeight) {
    BannerLayouts.BannerRenderer layout;
    int format;
    // LARGE gives no view. MEDIUM always uses the default renderer with format 7, and other sizes
    // use the values given to the constructor.
    switch (classifySize(maxWidth, maxHeight)) {
    case SizeCategory.LARGE:
      return null; // Not supported
    case SizeCategory.MEDIUM:
      layout = BannerLayouts.DEFAULT_RENDERER;
      format = 7;
      break;
    default:
      layout = this.layout;
      format = this.format;
    }
    // variant must be a valid index into COLOR_SCHEMES.
    org.fourthline.cling.c.l colorScheme = BannerLayouts.COLOR_SCHEMES[variant];

    // Compute tracking info for button click.
    TrackingParams.Builder builder = new TrackingParams.Builder().setCode(variant + 4096 + format * 1000);
    // The code above combines format and variant: format 7 and variant 2 give 7000 + 4096 + 2 =
    // 11098. Ad id and custom data are added only when the listener has an ad id.
    if (listener.getAdId() != null) {
      builder.setAdId(listener.getAdId().getValue());
      builder.setCustomData(ActivityUtils.encodeCustomData(listener.getCustomData()));
    }
    // This string serves both as click tracking info and as the key of the returned view.
    final String track = ad.urlPrefix + builder.toString();

    // Compute click action for button click.
    View.OnClickListener clickListener = v -> {
      // A click event is logged only when the ad tracks clicks. The listener is asked to load
      // again after every click.
        Activity activity = ThreadUtils.findActivity(context);
        ClickHandler.handleClick(
            activity, ad.clickUrl,
            new ClickHandler.ClickInfo(ad.trackClicks, ad.adId, track, ad.label, ad.useBrowser));
        if (ad.trackClicks) {
          AppEventLogger.getInstance().logEvent(ad.adId, track, ad.label);
        }
        listener.load();
    };
    AdData data = new AdData(ad.title, ad.description, ad.buttonText, clickListener);
    String iconUrl = UrlUtils.appendSize(ad.iconUrl, maxHeight, UrlUtils.Dimension.HEIGHT);
    // Icon urls starting with "/" are made absolute against the ad server url.
    if (iconUrl.startsWith("/")) {
      // Make sure icon url is not relative
      iconUrl = ServerEndpoints.adServerUrls + iconUrl;
    }

    View view = layout.createView(context, new BannerLayouts.AdRenderContext(data, iconUrl,
        colorScheme, maxWidth, maxHeight));
    return new ViewWithKey(view, track);
  }

  /** The banner request callback: builds the view factory for the ad the response offers. */
  static final class BannerRequestCallback implements Callback {
    private Callback callback;
    private Context context;
    private BannerConfig config;

    BannerRequestCallback(Callback callback, Context context, BannerConfig config) {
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
}
