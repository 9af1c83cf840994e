/*
 * Holds the three objects fixed at startup (the Application, an AppBootstrap and a
 * PreferenceStore) and exposes them through package-private instance getters. Static provide
 * methods build the other services. Most of them construct a new object on each call.
 * provideDatabase and provideSchedulerService instead return objects reached through
 * getInstance(), so repeated calls can share state. Providers that need a Context take it as a
 * parameter. ContextFactory supplies one from getContext(), which returns the Application.
 */
package com.telvovia.daltania.di;

import android.app.Application;
import android.content.Context;

import com.telvovia.daltania.codec.DurationParser;
import com.telvovia.daltania.codec.Encoder;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.gui.MainActivityHost;
import com.telvovia.daltania.model.Lifecycle;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.net.bridge.CommandLauncher;
import com.telvovia.daltania.net.bridge.FilterRepository;
import com.telvovia.daltania.net.bridge.HostProvider;
import com.telvovia.daltania.net.bridge.StringProvider;
import com.telvovia.daltania.platform.util.AssetReader;
import com.telvovia.daltania.platform.util.Hasher;
import com.telvovia.daltania.platform.util.RegexDurationParser;
import com.telvovia.daltania.platform.util.ShellExecutor;
import com.telvovia.daltania.platform.util.WifiInfoProvider;
import com.telvovia.daltania.receiver.MediaEventReceiver;
import com.telvovia.daltania.services.ServiceHolder;
import com.telvovia.daltania.services.UpdateApi;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.migration.UpdateManager;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.upnp.provider.UpnpServiceHolder;
import com.telvovia.daltania.webview.MainActivityBridge;
import com.telvovia.daltania.webview.WebViewManager;

public final class AppModule {

  private final Application application;
  private final AppBootstrap settings;
  private final PreferenceStore appInfo;

  public AppModule(Application application, AppBootstrap settings, PreferenceStore appInfo) {
    this.application = application;
    this.settings = settings;
    this.appInfo = appInfo;
  }

  /**
   * Returns the Application itself, so anything built from it holds the application-wide context
   * rather than an Activity.
   */
  final Context getContext() {
    return application;
  }

  final PreferenceStore getAppBinding() {
    return appInfo;
  }

  static Lifecycle provideServiceLocator() {
    return new ServiceHolder();
  }

  /**
   * Creates a new UpdateManager on each call from three already-built dependencies, passed on in
   * the order api, preferences, settings.
   */
  static PlaybackScheduler providePlaybackScheduler(UpdateApi api,
      PreferenceStore preferences, DBSettings settings) {
    return new UpdateManager(api, preferences, settings);
  }

  final AppBootstrap getSettings() {
    return settings;
  }

  /**
   * Reads the config from the AppBootstrap returned by getInstance(), not from the settings field
   * given to the constructor.
   */
  static DBSettings provideDatabase() {
    return AppBootstrap.getInstance().getConfig();
  }

  static WebViewHost provideSchedulerService() {
    return WebViewManager.getInstance();
  }

  static Toolbar2 provideMediaManager() {
    return new MainActivityBridge();
  }

  static FilterRepository provideFilterRepository(Context context) {
    return new WifiInfoProvider(context);
  }

  static StringProvider provideStringProvider(Context context) {
    return new AssetReader(context);
  }

  /**
   * The second parameter is the concrete AssetReader rather than the StringProvider interface, so
   * callers must supply that exact class; StoreFactory's second provider is typed to match.
   */
  static CommandLauncher provideCommandLauncher(Context context, AssetReader store) {
    return new ShellExecutor(context, store);
  }

  static Encoder provideStorage() {
    return new Hasher();
  }

  static DurationParser provideStorageAlt() {
    return new RegexDurationParser();
  }

  /**
   * The StringProvider parameter is the interface type, so any implementation can be passed, such
   * as the AssetReader that provideStringProvider creates.
   */
  static ActivityHost provideActivityHost(Context context, StringProvider stringProvider) {
    return new MainActivityHost(context, stringProvider);
  }

  static HostProvider provideReceiverStore() {
    return new MediaEventReceiver();
  }

  static UpnpServiceProvider provideDataSource() {
    return new UpnpServiceHolder();
  }

}
