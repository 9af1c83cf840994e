package com.appbrain.ads;

import android.content.SharedPreferences;

import com.appbrain.core.AppRuntime;

/**
 * Throttle for ads.
 */
public final class AdThrottle {
  /**
   * Singleton holder.
   */
  static final class SingletonHolder {
    /**
     * Created on first getInstance; class initialization makes that thread-safe.
     */
    static final AdThrottle instance = new AdThrottle();
  }

  private AdThrottle() {
  }

  public static AdThrottle getInstance() {
    return SingletonHolder.instance;
  }

  private static com.appbrain.proto.Event.ThrottleParams createThrottleParams(String timeKey,
      int timeDefault, String chanceKey) {
    // Makes sure the settings are initialized.
    SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
    // The setting is in seconds. The offer wall default of 60 * 60 * 24 = 86400 becomes 86,400,000
    // ms.
    long interval = 1000L * SettingsHolder.getInt(timeKey, timeDefault);
    double chance = SettingsHolder.getDouble(chanceKey, 1.0);
    return com.appbrain.proto.Event.ThrottleParams.builder().setIntervalMillis(interval).setChance(chance).build();
  }

  public static boolean canShowInterstitial(com.appbrain.proto.Event.ThrottleParams throttleParams) {
    return isAllowed("last_intload_time", throttleParams);
  }

  /**
   * Not ready or disabled always refuses, and null params always allow. Otherwise at least the
   * interval must have passed since the stored time. With a 60,000 ms interval, an event 30 s ago
   * refuses.
   */
  private static boolean isAllowed(String lastEventKey, com.appbrain.proto.Event.ThrottleParams throttleParams) {
    if (!AppRuntime.getInstance().isReady() || !ActivityUtils.isEnabled()) {
      return false;
    }
    if (throttleParams == null) {
      // Without throttling parameters, it is always allowed.
      return true;
    }
    // Makes sure the settings are initialized.
    SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
    SharedPreferences preferences = AppRuntime.getInstance().getPreferences();
    long lastEventTime = preferences.getLong(lastEventKey, 0);
    long now = System.currentTimeMillis();
    // A stored time in the future is reset to 0, and the interval check is skipped for this call.
    if (lastEventTime > now) {
      // Stored time is in the future, reset it.
      preferences.edit().putLong(lastEventKey, 0).apply();
    } else if (lastEventTime > now - throttleParams.getIntervalMillis()) {
      return false;
    }
    // A chance of 1.0 always passes because Math.random() is below 1, and 0 never passes.
    boolean canShow = Math.random() < throttleParams.getChance();
    return canShow;
  }

  public static com.appbrain.proto.Event.ThrottleParams getInterstitialParams() {
    return createThrottleParams("intldint", 0, "intldsam");
  }

  public static com.appbrain.proto.Event.ThrottleParams getOfferWallParams() {
    return createThrottleParams("offerwall", 60 * 60 * 24, "intshsam");
  }

  /**
   * Tries to acquire an offer according to the given parameters. This does NOT open an offer.
   * 
   * @return Whether an offer has been acquired.
   */
  final synchronized boolean tryAcquireOffer(com.appbrain.proto.Event.ThrottleParams throttleParams,
      long lastPreloadTime) {
    boolean canOpen = isAllowed("last_offer_time", throttleParams);
    if (canOpen) {
      // Makes sure the settings are initialized.
      SettingsHolder settings = SettingsHolder.SingletonHolder.instance;
      // Both times are written only when allowed, in one edit.
      AppRuntime.getInstance().getPreferences().edit().putLong("last_intload_time", lastPreloadTime)
          .putLong("last_offer_time", System.currentTimeMillis()).apply();
    }
    return canOpen;
  }

}
