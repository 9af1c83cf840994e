/*
 * Injects module values into four target types. JsInterfaceBase and ScanInterface each receive
 * thirteen bindings through the static Factory provide methods, and ScanInterface also gets a scan
 * listener. StbWebView gets four values straight from AppModule getters, and PersistentCookieJar
 * gets one. Instances come only from Builder, which requires a module before build. Each injection
 * reads the module again, so nothing is cached between injections.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.player.playback.PlaybackConfig;
import com.telvovia.daltania.webbridge.JsComponentInjector;
import com.telvovia.daltania.webbridge.JsInterfaceBase;
import com.telvovia.daltania.jsapi.ChannelIdMatcher;
import com.telvovia.daltania.jsapi.ScanInterface;
import com.telvovia.daltania.webview.PersistentCookieJar;
import com.telvovia.daltania.webview.StbWebView;
import com.telvovia.daltania.webview.WiringHelper;

public final class ProviderComponent implements com.a.a.a.f_2, org.fourthline.cling.c.c.a.a_2 {
  private AppModule module;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * build has already rejected a null module, so this field is never null.
   */
  private ProviderComponent(final Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void a(final JsInterfaceBase provider) {
    // Each call goes through the Factory static methods, which read AppModule afresh every time.
    JsComponentInjector.bindDeviceInfo(provider, ActionFactory.provideAction(module));
    JsComponentInjector.bindDurationParser(provider, CacheFactory.provideCache(module));
    JsComponentInjector.bindHttpConfig(provider, ConfigFactory.provideConfig(module));
    JsComponentInjector.bindMediaControl(provider, StorageFactory.provideStorage(module));
    JsComponentInjector.bindRuntime(provider, SchedulerFactory.provideScheduler(module));
    JsComponentInjector.bindEncoder(provider, CounterFactory.provideCounter(module));
    JsComponentInjector.bindSession(provider, VfsRootFactory.provideVfsRoot(module));
    JsComponentInjector.bindHostFeatures(provider, EventFactory.provideEvent(module));
    JsComponentInjector.bindUpnpProvider(provider, StreamFactory.provideStream(module));
    JsComponentInjector.bindWebView(provider, PlayerFactory.providePlayer(module));
    JsComponentInjector.bindNavigator(provider, NavigatorFactory.provideNavigator(module));
    JsComponentInjector.bindSourceHolder(provider, VfsDriverFactory.provideVfsDriver(module));
    // The player config comes from the SettingsCache singleton, not from the module.
    JsComponentInjector.bindPlayerConfig(provider, provideDefaultConfig());
  }

  @Override
  public void a(final StbWebView fragment) {
    // These four values skip the Factory classes and read AppModule getters directly.
    // getVfsManager is null when AppModule could not build its driver.
    WiringHelper.setRenderer(fragment, android.support.v4.a.a.a_2.a(module.getVfsManager(), "Cannot return null from a non-@Nullable @Provides method"));
    WiringHelper.setSettings(fragment, android.support.v4.a.a.a_2.a(module.getDatabase(), "Cannot return null from a non-@Nullable @Provides method"));
    WiringHelper.setFirmware(fragment, android.support.v4.a.a.a_2.a(module.getDatabaseHelper(), "Cannot return null from a non-@Nullable @Provides method"));
    WiringHelper.setOverlay(fragment, android.support.v4.a.a.a_2.a(module.getConfig(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public void a(final ScanInterface fragment) {
    // Repeats the thirteen JsInterfaceBase bindings in the same order, so a change to one list
    // should be mirrored in the other.
    JsComponentInjector.bindDeviceInfo(fragment, ActionFactory.provideAction(module));
    JsComponentInjector.bindDurationParser(fragment, CacheFactory.provideCache(module));
    JsComponentInjector.bindHttpConfig(fragment, ConfigFactory.provideConfig(module));
    JsComponentInjector.bindMediaControl(fragment, StorageFactory.provideStorage(module));
    JsComponentInjector.bindRuntime(fragment, SchedulerFactory.provideScheduler(module));
    JsComponentInjector.bindEncoder(fragment, CounterFactory.provideCounter(module));
    JsComponentInjector.bindSession(fragment, VfsRootFactory.provideVfsRoot(module));
    JsComponentInjector.bindHostFeatures(fragment, EventFactory.provideEvent(module));
    JsComponentInjector.bindUpnpProvider(fragment, StreamFactory.provideStream(module));
    JsComponentInjector.bindWebView(fragment, PlayerFactory.providePlayer(module));
    JsComponentInjector.bindNavigator(fragment, NavigatorFactory.provideNavigator(module));
    JsComponentInjector.bindSourceHolder(fragment, VfsDriverFactory.provideVfsDriver(module));
    JsComponentInjector.bindPlayerConfig(fragment, provideDefaultConfig());
    // Only ScanInterface receives the module's Source, set as its scan listener.
    ChannelIdMatcher.setScanListener(fragment, android.support.v4.a.a.a_2.a(module.getPluginRegistry(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public void a(final PersistentCookieJar fragment) {
    // The cookie jar receives only the PreferenceStore held by the module.
    WiringHelper.setInputTarget(fragment, android.support.v4.a.a.a_2.a(module.getNetwork(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  private static PlaybackConfig provideDefaultConfig() {
    return android.support.v4.a.a.a_2.a(AppModule.provideDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The private constructor makes builder() the only way to obtain a Builder.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    /**
     * Throws, with a message such as "com.telvovia.daltania.inject.AppModule must be set", when
     * setModule was never called.
     */
    public org.fourthline.cling.c.c.a.a_2 build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new ProviderComponent(this);
    }

    public Builder setModule(final AppModule module) {
      // Returning this lets setModule chain straight into build.
      this.module = android.support.v4.a.a.a_2.a(module);
      return this;
    }
  }

  @Override
  public Object a() {
    // Returns the same config as provideDefaultConfig and does not use the module.
    return android.support.v4.a.a.a_2.a(AppModule.provideDefaultConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
