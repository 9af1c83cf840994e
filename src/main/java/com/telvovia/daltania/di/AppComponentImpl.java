/*
 * Wires the application's shared objects and hands them to activities, fragments, adapters,
 * receivers and services. A caller fills Builder with modules and calls build(), which rejects
 * missing required modules and then runs the private constructor. initialize creates one provider
 * per dependency, wiring later providers from earlier ones. Each inject method asks those
 * providers for values through a() and passes each value, paired with its target, to a static
 * setter on a helper class. The get methods expose values from some of the same providers to
 * callers outside injection.
 */
package com.telvovia.daltania.di;

import android.content.Context;

import com.a.a.a.f_2;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.activities.ObjectRingDeque;
import com.telvovia.daltania.activities.NewKeymapActivity;
import com.telvovia.daltania.platform.util.AssetReaderFactory;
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
import com.telvovia.daltania.codec.DurationParser;
import com.telvovia.daltania.codec.Encoder;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.gui.GestureController;
import com.telvovia.daltania.gui.MainMenuListener;
import com.telvovia.daltania.gui.PopupButtonsController;
import com.telvovia.daltania.gui.ProfileCallback;
import com.telvovia.daltania.gui.menu.ActionProviderInjector;
import com.telvovia.daltania.gui.menu.AspectRatioActionProvider;
import com.telvovia.daltania.gui.menu.AudioLanguageActionProvider;
import com.telvovia.daltania.gui.menu.MediaPlayerActionProvider;
import com.telvovia.daltania.gui.menu.ProfileListActionProvider;
import com.telvovia.daltania.gui.menu.SubtitleLanguageActionProvider;
import com.telvovia.daltania.gui.keymap.ActionItem;
import com.telvovia.daltania.gui.keymap.KeymapRecordAdapter;
import com.telvovia.daltania.gui.backup.RestoreSettingsFragment;
import com.telvovia.daltania.gui.backup.BackupFileViewHolder;
import com.telvovia.daltania.gui.backup.SaveSettingsFragment;
import com.telvovia.daltania.actions.DeviceAddListener;
import com.telvovia.daltania.actions.RemoteKeyHandler;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.injection.AppModule;
import com.telvovia.daltania.injection.PlayerHelperModule;
import com.telvovia.daltania.injection.ServiceModule;
import com.telvovia.daltania.injection.ServiceProvider;
import com.telvovia.daltania.injection.WidgetsModule;
import com.telvovia.daltania.bootenv.BootEnvConfig;
import com.telvovia.daltania.bootenv.DatabasePrefs;
import com.telvovia.daltania.prefs.profiles.ProfileAddConsumer;
import com.telvovia.daltania.prefs.profiles.StbListAdapter;
import com.telvovia.daltania.prefs.fragments.CommonSettingsFragment;
import com.telvovia.daltania.prefs.fragments.ProfileSettingsFragment;
import com.telvovia.daltania.prefs.fragments.ProfilesFragment;
import com.telvovia.daltania.prefs.fragments.ObjectPool;
import com.telvovia.daltania.prefs.fragments.UpdateSettingsFragment;
import com.telvovia.daltania.receiver.BootReceiver;
import com.telvovia.daltania.receiver.NestedScrollingHelper;
import com.telvovia.daltania.recommendations.RecommendationBuilder;
import com.telvovia.daltania.recommendations.RecommendationScheduler;
import com.telvovia.daltania.services.DeviceInfo;
import com.telvovia.daltania.services.ServiceHolder;
import com.telvovia.daltania.services.TaskSchedulerService;
import com.telvovia.daltania.services.UpdateRecommendationsService;
import com.telvovia.daltania.setup.Analytics;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.AppIntegrity;
import com.telvovia.daltania.setup.ConfigValueValidator;
import com.telvovia.daltania.stalker.client.StalkerHandler;
import com.telvovia.daltania.stalker.client.StalkerHandlerFactory;
import com.telvovia.daltania.update.ChangelogFilter;
import com.telvovia.daltania.update.UpdateListAdapter;

/**
 * Every provider field is assigned once in initialize and afterwards only read, so all inject and
 * get calls after construction use the same provider objects.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Kept from the builder so that ServiceProvider.provideService is called with it at each
   * injection that needs the service, rather than the service being resolved once here.
   */
  private ServiceModule serviceModule;

  private f_2<DBSettings> databaseProvider;

  private f_2<AppBootstrap> appBootstrapProvider;

  private f_2<PreferenceStore> preferenceStoreProvider;

  /**
   * The injection-package AppModule, a different type from the di-package AppModule that the
   * builder holds as activityInjector; PlayerHelperModule and WidgetsModule read from it at
   * injection time.
   */
  private AppModule appModule;

  private f_2<Lifecycle> lifecycleProvider;

  /**
   * Held without the a.a.a_2.a wrapping the other providers get, so each a() call runs
   * RetrofitModule.createApiService, which starts a new builder each time; ServicesBoundFactory
   * receives this object directly.
   */
  private ApiServiceProvider apiServiceProvider;

  private f_2<PlaybackScheduler> playbackSchedulerProvider;

  private f_2<Toolbar2> toolbarProvider;

  private f_2<HostProvider> hostProvider;

  private f_2<UpnpServiceProvider> upnpServiceProvider;

  /**
   * Shared by the string, activity host, filter repository and asset reader wiring, and read
   * directly only when injecting BootEnvConfig.
   */
  private f_2<Context> contextProvider;

  private f_2<StringProvider> stringProvider;

  private f_2<ActivityHost> activityHostProvider;

  private f_2<RecommendationScheduler> recommendationSchedulerProvider;

  private f_2<Encoder> encoderProvider;

  private f_2<WebViewHost> webViewHostProvider;

  private f_2<FilterRepository> filterRepositoryProvider;

  /**
   * Not wrapped by a.a.a_2.a, unlike its neighbours; its only use is as an input to StoreFactory.
   */
  private AssetReaderFactory assetReaderFactory;

  private f_2<CommandLauncher> commandLauncherProvider;

  private f_2<DurationParser> durationParserProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked the required
   * modules before initialize reads them.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: a provider must exist before any factory that takes it, because a
   * field read before its assignment is still null; for example apiServiceProvider,
   * preferenceStoreProvider and databaseProvider all come before playbackSchedulerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.serviceModule = builder.serviceModule;
    this.databaseProvider = a.a.a_2.a(new DatabaseFactory());
    // This factory, the next one and ContextFactory take builder.activityInjector, the di-package
    // module, not builder.appModule.
    this.appBootstrapProvider = a.a.a_2.a(new SettingsFactory(builder.activityInjector));
    this.preferenceStoreProvider = a.a.a_2.a(new AppBindingFactory(builder.activityInjector));
    this.appModule = builder.appModule;
    this.lifecycleProvider = a.a.a_2.a(new CommandBusFactory());
    // Stored unwrapped and handed to ServicesBoundFactory in the next statement, so this line must
    // stay ahead of it.
    this.apiServiceProvider = new ApiServiceProvider();
    this.playbackSchedulerProvider = a.a.a_2.a(new ServicesBoundFactory(
            apiServiceProvider,
            preferenceStoreProvider,
            databaseProvider
    ));
    this.toolbarProvider = a.a.a_2.a(new ManagerFactory());
    this.hostProvider = a.a.a_2.a(new ReceiverStoreFactory());
    this.upnpServiceProvider = a.a.a_2.a(new DataSourceFactory());
    // Must come before the string, activity host, filter repository, asset reader and command
    // launcher wiring below, since all of these capture contextProvider.
    this.contextProvider = a.a.a_2.a(new ContextFactory(builder.activityInjector));
    this.stringProvider = a.a.a_2.a(new PreferenceStoreFactory(contextProvider));
    // Needs both contextProvider and stringProvider, so it follows both of them.
    this.activityHostProvider = a.a.a_2.a(new UiStoreFactory(
            contextProvider,
            stringProvider
    ));
    this.recommendationSchedulerProvider = a.a.a_2.a(new ConfigProvider());
    this.encoderProvider = a.a.a_2.a(new StorageFactory());
    this.webViewHostProvider = a.a.a_2.a(new PlatformFactory());
    this.filterRepositoryProvider = a.a.a_2.a(new ActionStoreFactory(contextProvider));
    // Built before commandLauncherProvider because StoreFactory takes it together with
    // contextProvider.
    this.assetReaderFactory = new AssetReaderFactory(contextProvider);
    this.commandLauncherProvider = a.a.a_2.a(new StoreFactory(
            contextProvider,
            assetReaderFactory
    ));
    this.durationParserProvider = a.a.a_2.a(new UiManagerFactory());
  }

  /**
   * Sets eleven fields through ObjectRingDeque, calling a provider's a() once for each field; the
   * service and the player helper come from module calls made at injection time rather than from
   * stored providers.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    ObjectRingDeque.setActivityPlaybackListener(
            mainActivity, ServiceProvider.provideService(serviceModule));

    ObjectRingDeque.setActivityDatabase(
            mainActivity, databaseProvider.a());

    ObjectRingDeque.setActivityPlayer(
            mainActivity, appBootstrapProvider.a());

    ObjectRingDeque.setActivityChannels(
            mainActivity, preferenceStoreProvider.a());

    ObjectRingDeque.setActivityCallback(
            mainActivity, PlayerHelperModule.providePlayerHelper(appModule));

    ObjectRingDeque.setActivityStream(
            mainActivity, lifecycleProvider.a());

    ObjectRingDeque.setActivityBuffer(
            mainActivity, playbackSchedulerProvider.a());

    ObjectRingDeque.setActivityHandler(
            mainActivity, toolbarProvider.a());

    ObjectRingDeque.setActivityController(
            mainActivity, hostProvider.a());

    ObjectRingDeque.setActivityRenderer(
            mainActivity, upnpServiceProvider.a());

    ObjectRingDeque.setActivityHost(
            mainActivity, activityHostProvider.a());
  }

  /**
   * The cache manager is produced by WidgetsModule from appModule each time this method runs.
   */
  @Override
  public void inject(StalkerHandler modelHolder) {
    StalkerHandlerFactory.setView(
            modelHolder, WidgetsModule.provideCacheManager(appModule));

    StalkerHandlerFactory.setPresenter(
            modelHolder, appBootstrapProvider.a());
  }

  /**
   * Values reach the listener through ProfileCallback's static helpers, which the gesture and
   * popup injections below also use.
   */
  @Override
  public void inject(MainMenuListener mainMenuListener) {
    ProfileCallback.injectMenuSettings(
            mainMenuListener, appBootstrapProvider.a());

    ServiceProvider.provideService(serviceModule);

    ProfileCallback.injectMenuDatabase(
            mainMenuListener, databaseProvider.a());

    preferenceStoreProvider.a();

    ProfileCallback.injectMenuRemoteActions(
            mainMenuListener, PlayerHelperModule.providePlayerHelper(appModule));
  }

  /**
   * Pairs the service obtained from serviceModule with the preference store value.
   */
  @Override
  public void inject(RemoteKeyHandler keyHandlerHolder) {
    DeviceAddListener.injectMediaPlayer(
            keyHandlerHolder, ServiceProvider.provideService(serviceModule));

    DeviceAddListener.injectDatabase(
            keyHandlerHolder, preferenceStoreProvider.a());
  }

  /**
   * ObjectPool holds the injectors for several settings fragments: this one, ProfilesFragment,
   * CommonSettingsFragment and UpdateSettingsFragment.
   */
  @Override
  public void inject(ProfileSettingsFragment profileSettingsFragment) {
    ObjectPool.injectAppSettings(
            profileSettingsFragment, appBootstrapProvider.a());

    ObjectPool.injectPlayerFactory(
            profileSettingsFragment, ServiceProvider.provideService(serviceModule));

    ObjectPool.injectEntityManager(
            profileSettingsFragment, preferenceStoreProvider.a());
  }

  /**
   * Each language, media player and aspect ratio action provider gets a service from calling
   * ServiceProvider.provideService with serviceModule at that moment.
   */
  @Override
  public void inject(AudioLanguageActionProvider audioLanguageActionProvider) {
    ActionProviderInjector.injectAudioLanguageController(
            audioLanguageActionProvider, ServiceProvider.provideService(serviceModule));
  }

  @Override
  public void inject(SubtitleLanguageActionProvider subtitleLanguageActionProvider) {
    ActionProviderInjector.injectSubtitleLanguageController(
            subtitleLanguageActionProvider, ServiceProvider.provideService(serviceModule));
  }

  @Override
  public void inject(MediaPlayerActionProvider mediaPlayerActionProvider) {
    ActionProviderInjector.injectMediaPlayerController(
            mediaPlayerActionProvider, ServiceProvider.provideService(serviceModule));

    ActionProviderInjector.injectMediaPlayerProfileManager(
            mediaPlayerActionProvider, appBootstrapProvider.a());
  }

  /**
   * Receives four values, the most of any action provider; the toolbarProvider value goes into the
   * playback session slot.
   */
  @Override
  public void inject(ProfileListActionProvider profileListActionProvider) {
    ActionProviderInjector.injectProfileListDatabase(
            profileListActionProvider, databaseProvider.a());

    ActionProviderInjector.injectProfileListProfileManager(
            profileListActionProvider, appBootstrapProvider.a());

    ActionProviderInjector.injectProfileListSettings(
            profileListActionProvider, preferenceStoreProvider.a());

    ActionProviderInjector.injectProfileListPlaybackSession(
            profileListActionProvider, toolbarProvider.a());
  }

  @Override
  public void inject(AspectRatioActionProvider aspectRatioActionProvider) {
    ActionProviderInjector.injectAspectRatioController(
            aspectRatioActionProvider, ServiceProvider.provideService(serviceModule));

    ActionProviderInjector.injectAspectRatioDatabase(
            aspectRatioActionProvider, databaseProvider.a());

    ActionProviderInjector.injectAspectRatioSettings(
            aspectRatioActionProvider, preferenceStoreProvider.a());
  }

  /**
   * Needs only the player helper, built from appModule by PlayerHelperModule.
   */
  @Override
  public void inject(GestureController guiHolder) {
    ProfileCallback.injectGestureRemoteActions(
            guiHolder, PlayerHelperModule.providePlayerHelper(appModule));
  }

  /**
   * The restore and save fragments both go through BackupFileViewHolder helpers; restore also
   * takes the bootstrap value.
   */
  @Override
  public void inject(RestoreSettingsFragment adapterHolder) {
    BackupFileViewHolder.injectSettingsManager(
            adapterHolder, appBootstrapProvider.a());

    BackupFileViewHolder.injectDataStore(
            adapterHolder, preferenceStoreProvider.a());
  }

  /**
   * ObjectRingDeque also serves AppSettings and NewKeymapActivity, not only MainActivity.
   */
  @Override
  public void inject(AppSettings appSettings) {
    ObjectRingDeque.setSettingsValue(
            appSettings, appBootstrapProvider.a());
  }

  /**
   * Gets the database and the recommendation scheduler value, which comes from the ConfigProvider
   * wrapped in initialize.
   */
  @Override
  public void inject(BootReceiver bootReceiver) {
    NestedScrollingHelper.injectSettings(
            bootReceiver, databaseProvider.a());

    NestedScrollingHelper.injectStartup(
            bootReceiver, recommendationSchedulerProvider.a());
  }

  /**
   * The scheduler is itself an injection target, receiving the database through
   * RecommendationBuilder.
   */
  @Override
  public void inject(RecommendationScheduler adapterHolderTwo) {
    RecommendationBuilder.injectSettings(
            adapterHolderTwo, databaseProvider.a());
  }

  /**
   * This service and TaskSchedulerService both go through DeviceInfo helpers and receive the
   * preference store value.
   */
  @Override
  public void inject(UpdateRecommendationsService updateRecommendationsService) {
    DeviceInfo.setRecommendationsHandler(
            updateRecommendationsService, preferenceStoreProvider.a());
  }

  /**
   * Analytics and AppIntegrity share ConfigValueValidator helpers; this target gets the bootstrap
   * value.
   */
  @Override
  public void inject(Analytics analytics) {
    ConfigValueValidator.setPreferences(
            analytics, appBootstrapProvider.a());
  }

  @Override
  public void inject(PopupButtonsController guiListenerHolder) {
    ProfileCallback.injectPopupDatabase(
            guiListenerHolder, databaseProvider.a());
  }

  @Override
  public void inject(NewKeymapActivity activity) {
    ObjectRingDeque.setKeymapChannels(
            activity, preferenceStoreProvider.a());
  }

  @Override
  public void inject(SaveSettingsFragment viewHolder) {
    BackupFileViewHolder.injectSaveSettingsDataStore(
            viewHolder, preferenceStoreProvider.a());
  }

  /**
   * The second value comes from playbackSchedulerProvider, which was wired from the update API,
   * preference store and database providers.
   */
  @Override
  public void inject(UpdateListAdapter updateListAdapter) {
    ChangelogFilter.injectUpdateService(
            updateListAdapter, preferenceStoreProvider.a());

    ChangelogFilter.injectInstaller(
            updateListAdapter, playbackSchedulerProvider.a());
  }

  @Override
  public void inject(TaskSchedulerService taskSchedulerService) {
    DeviceInfo.setHandler(
            taskSchedulerService, preferenceStoreProvider.a());
  }

  @Override
  public void inject(KeymapRecordAdapter keymapRecordAdapter) {
    ActionItem.injectKeymapStore(
            keymapRecordAdapter, preferenceStoreProvider.a());
  }

  @Override
  public void inject(ProfilesFragment profilesFragment) {
    ObjectPool.injectProfilesManager(
            profilesFragment, preferenceStoreProvider.a());
  }

  /**
   * Takes the lifecycle value, which MainActivity also receives, together with the preference
   * store.
   */
  @Override
  public void inject(CommonSettingsFragment commonSettingsFragment) {
    ObjectPool.injectRemoteControlService(
            commonSettingsFragment, lifecycleProvider.a());

    ObjectPool.injectSettingsManager(
            commonSettingsFragment, preferenceStoreProvider.a());
  }

  @Override
  public void inject(StbListAdapter stbListAdapter) {
    ProfileAddConsumer.setStbManager(
            stbListAdapter, appBootstrapProvider.a());

    ProfileAddConsumer.setDaoSession(
            stbListAdapter, preferenceStoreProvider.a());
  }

  /**
   * The only inject method that reads contextProvider directly, alongside the preference store and
   * the database.
   */
  @Override
  public void inject(BootEnvConfig queryHolder) {
    DatabasePrefs.injectSettings(
            queryHolder, preferenceStoreProvider.a());

    DatabasePrefs.injectDatabase(
            queryHolder, databaseProvider.a());

    DatabasePrefs.injectContext(
            queryHolder, contextProvider.a());
  }

  /**
   * Gets the encoder, from the same provider that getStorage exposes.
   */
  @Override
  public void inject(AppIntegrity appIntegrity) {
    ConfigValueValidator.setConfig(
            appIntegrity, encoderProvider.a());
  }

  @Override
  public void inject(UpdateSettingsFragment updateSettingsFragment) {
    ObjectPool.injectUpdateManager(
            updateSettingsFragment, playbackSchedulerProvider.a());
  }

  /**
   * webViewHostProvider is read nowhere but here.
   */
  @Override
  public void inject(ServiceHolder serviceHolder) {
    DeviceInfo.setCallback(
            serviceHolder, webViewHostProvider.a());
  }

  /**
   * Takes no target and drops the value; calling it only makes appBootstrapProvider answer a() at
   * this point.
   */
  @Override
  public void inject() {
    appBootstrapProvider.a();
  }

  /**
   * Getters ask their provider on every call; their names differ from the types they return, so go
   * by the return type, for example getAppBinding yields the PreferenceStore.
   */
  @Override
  public PreferenceStore getAppBinding() {
    return preferenceStoreProvider.a();
  }

  @Override
  public AppBootstrap getSettings() {
    return appBootstrapProvider.a();
  }

  /**
   * filterRepositoryProvider, commandLauncherProvider and durationParserProvider are reached only
   * through these getters, never by an inject method.
   */
  @Override
  public FilterRepository getPlaybackStore() {
    return filterRepositoryProvider.a();
  }

  @Override
  public CommandLauncher getConfigStore() {
    return commandLauncherProvider.a();
  }

  @Override
  public Encoder getStorage() {
    return encoderProvider.a();
  }

  @Override
  public ActivityHost getUiStore() {
    return activityHostProvider.a();
  }

  @Override
  public StringProvider getSchedulerStore() {
    return stringProvider.a();
  }

  @Override
  public DurationParser getDataStore() {
    return durationParserProvider.a();
  }

  /**
   * Collects modules through chainable setters; nothing is checked until build runs.
   */
  public static final class Builder {
    private RetrofitModule retrofitModule;

    private NullModule nullModule;

    private AppModule appModule;

    private ServiceModule serviceModule;

    /**
     * A different type from appModule above: this is com.telvovia.daltania.di.AppModule, which
     * initialize passes to three factories.
     */
    private com.telvovia.daltania.di.AppModule activityInjector;

    private Builder() {
    }

    // Required modules are checked first; the optional ones get default instances.
    public AppComponent build() {
      // Checks run in this order, so when several modules are missing the first check decides the
      // message; with serviceModule and appModule both unset, the exception names ServiceModule.
      // getCanonicalName gives full package names, which tells the two AppModule types apart.
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (activityInjector == null) {
        throw new IllegalStateException(com.telvovia.daltania.di.AppModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (nullModule == null) {
        this.nullModule = new NullModule();
      }
      // Passes the builder itself; initialize copies serviceModule and appModule and hands
      // activityInjector to factories, so later setter calls on this builder do not change the
      // built component.
      return new AppComponentImpl(this);
    }

    /**
     * Every setter passes its argument through a_2.a before storing it and returns this for
     * chaining.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = android.support.v4.a.a.a_2.a(retrofitModule);
      return this;
    }

    public Builder nullModule(NullModule nullModule) {
      this.nullModule = android.support.v4.a.a.a_2.a(nullModule);
      return this;
    }

    /**
     * Sets appModule, the injection-package AppModule used by PlayerHelperModule and
     * WidgetsModule.
     */
    public Builder injectionModule(AppModule appModule) {
      this.appModule = android.support.v4.a.a.a_2.a(appModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = android.support.v4.a.a.a_2.a(serviceModule);
      return this;
    }

    /**
     * Sets activityInjector, the di-package AppModule, not the field called appModule; mixing up
     * this setter and injectionModule leaves a required module unset, and build throws.
     */
    public Builder appModule(com.telvovia.daltania.di.AppModule activityInjector) {
      this.activityInjector = android.support.v4.a.a.a_2.a(activityInjector);
      return this;
    }
  }
}
