package com.telvovia.daltania.di;

import android.content.Context;

import com.a.a.a.f_2;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.activities.MainActivity_MembersInjector;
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
import com.telvovia.daltania.gui.backup.RestoreSettingsFragment.BackupFileViewHolder;
import com.telvovia.daltania.gui.backup.SaveSettingsFragment;
import com.telvovia.daltania.keys.KeyHandlerHolder;
import com.telvovia.daltania.keys.KeyHandlerInjector;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;
import com.telvovia.daltania.model.holder.ModelHolder;
import com.telvovia.daltania.model.holder.ModelHolderInjector;
import com.telvovia.daltania.modules.app.AppModule;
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
import com.telvovia.daltania.prefs.fragments.SettingsFragmentInjector;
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
import com.telvovia.daltania.update.ChangelogFilter;
import com.telvovia.daltania.update.UpdateListAdapter;

/**
 * Wires the app's object graph. Builder supplies the modules, initialize creates one provider per
 * dependency, and each inject method pushes values into a target's fields. Provider fields are
 * assigned once, during construction, and never reassigned.
 */
public final class AppComponentImpl implements AppComponent {
  private ServiceModule serviceModule;

  private f_2<DBSettings> databaseProvider;

  private f_2<AppBootstrap> appBootstrapProvider;

  private f_2<PreferenceStore> preferenceStoreProvider;

  private AppModule appModule;

  private f_2<Lifecycle> lifecycleProvider;

  private ApiServiceProvider apiServiceProvider;

  private f_2<PlaybackScheduler> playbackSchedulerProvider;

  private f_2<Toolbar2> toolbarProvider;

  private f_2<HostProvider> hostProvider;

  private f_2<UpnpServiceProvider> upnpServiceProvider;

  private f_2<Context> contextProvider;

  private f_2<StringProvider> stringProvider;

  private f_2<ActivityHost> activityHostProvider;

  private f_2<RecommendationScheduler> recommendationSchedulerProvider;

  private f_2<Encoder> encoderProvider;

  private f_2<WebViewHost> webViewHostProvider;

  private f_2<FilterRepository> filterRepositoryProvider;

  private AssetReaderFactory assetReaderFactory;

  private f_2<CommandLauncher> commandLauncherProvider;

  private f_2<DurationParser> durationParserProvider;

  /**
   * Only Builder.build calls this, and only after the three required modules have been checked for
   * null.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. A provider handed to another factory must already be assigned, or that
   * factory receives null, since fields start out null. For example, playbackSchedulerProvider
   * needs apiServiceProvider, preferenceStoreProvider and databaseProvider set above it.
   * stringProvider, activityHostProvider, filterRepositoryProvider, assetReaderFactory and
   * commandLauncherProvider all need contextProvider first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // serviceModule and appModule are kept as modules rather than providers. The inject methods
    // pass them to ServiceProvider, PlayerHelperModule or WidgetsModule again on every injection.
    this.serviceModule = builder.serviceModule;
    this.databaseProvider = a.a.a_2.a(new DatabaseFactory());
    // builder.activityInjector feeds three factories: SettingsFactory here, then AppBindingFactory
    // and ContextFactory.
    this.appBootstrapProvider = a.a.a_2.a(new SettingsFactory(builder.activityInjector));
    this.preferenceStoreProvider = a.a.a_2.a(new AppBindingFactory(builder.activityInjector));
    this.appModule = builder.appModule;
    this.lifecycleProvider = a.a.a_2.a(new CommandBusFactory());
    // This is the only provider used without the a.a.a_2.a call. See ApiServiceProvider for what
    // each a() on it does.
    this.apiServiceProvider = new ApiServiceProvider();
    this.playbackSchedulerProvider = a.a.a_2.a(new ServicesBoundFactory(
            apiServiceProvider,
            preferenceStoreProvider,
            databaseProvider
    ));
    this.toolbarProvider = a.a.a_2.a(new ManagerFactory());
    this.hostProvider = a.a.a_2.a(new ReceiverStoreFactory());
    this.upnpServiceProvider = a.a.a_2.a(new DataSourceFactory());
    this.contextProvider = a.a.a_2.a(new ContextFactory(builder.activityInjector));
    this.stringProvider = a.a.a_2.a(new PreferenceStoreFactory(contextProvider));
    this.activityHostProvider = a.a.a_2.a(new UiStoreFactory(
            contextProvider,
            stringProvider
    ));
    this.recommendationSchedulerProvider = a.a.a_2.a(new ConfigProvider());
    this.encoderProvider = a.a.a_2.a(new StorageFactory());
    this.webViewHostProvider = a.a.a_2.a(new PlatformFactory());
    this.filterRepositoryProvider = a.a.a_2.a(new ActionStoreFactory(contextProvider));
    // Kept as a plain field. It is passed into StoreFactory on the next statement, so it must be
    // built before it.
    this.assetReaderFactory = new AssetReaderFactory(contextProvider);
    this.commandLauncherProvider = a.a.a_2.a(new StoreFactory(
            contextProvider,
            assetReaderFactory
    ));
    this.durationParserProvider = a.a.a_2.a(new UiManagerFactory());
  }

  /**
   * Sets eleven fields on MainActivity. The renderer and the controller come from module calls
   * made on each injection. The rest come from providers created in initialize.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    MainActivity_MembersInjector.injectActivityRenderer(
            mainActivity, ServiceProvider.provideService(serviceModule));

    MainActivity_MembersInjector.injectActivityDatabase(
            mainActivity, databaseProvider.a());

    MainActivity_MembersInjector.injectActivityPlayer(
            mainActivity, appBootstrapProvider.a());

    MainActivity_MembersInjector.injectActivityChannels(
            mainActivity, preferenceStoreProvider.a());

    MainActivity_MembersInjector.injectActivityController(
            mainActivity, PlayerHelperModule.providePlayerHelper(appModule));

    MainActivity_MembersInjector.injectActivityStream(
            mainActivity, lifecycleProvider.a());

    MainActivity_MembersInjector.injectActivityBuffer(
            mainActivity, playbackSchedulerProvider.a());

    MainActivity_MembersInjector.injectActivityHandler(
            mainActivity, toolbarProvider.a());

    MainActivity_MembersInjector.injectActivityCallback(
            mainActivity, hostProvider.a());

    MainActivity_MembersInjector.injectActivityUpnpService(
            mainActivity, upnpServiceProvider.a());

    MainActivity_MembersInjector.injectActivityHost(
            mainActivity, activityHostProvider.a());
  }

  /**
   * Cache manager comes from a module call made per injection, not from a stored provider.
   */
  @Override
  public void injectModelHolder(ModelHolder modelHolder) {
    ModelHolderInjector.injectCacheManager(
            modelHolder, WidgetsModule.provideCacheManager(appModule));

    ModelHolderInjector.injectAppBootstrap(
            modelHolder, appBootstrapProvider.a());
  }

  /**
   * The provideService and preferenceStoreProvider.a() calls hand nothing to the listener. The
   * listener receives only the settings, database and player helper values.
   */
  @Override
  public void injectDialogHolder(MainMenuListener mainMenuListener) {
    ProfileCallback.injectMenuSettings(
            mainMenuListener, appBootstrapProvider.a());

    ServiceProvider.provideService(serviceModule);

    ProfileCallback.injectMenuDatabase(
            mainMenuListener, databaseProvider.a());

    preferenceStoreProvider.a();

    ProfileCallback.injectMenuPlayerHelper(
            mainMenuListener, PlayerHelperModule.providePlayerHelper(appModule));
  }

  /**
   * The media player value comes from ServiceModule. The database value comes from
   * preferenceStoreProvider, not databaseProvider.
   */
  @Override
  public void injectKeyHandlerHolder(KeyHandlerHolder keyHandlerHolder) {
    KeyHandlerInjector.injectMediaPlayer(
            keyHandlerHolder, ServiceProvider.provideService(serviceModule));

    KeyHandlerInjector.injectDatabase(
            keyHandlerHolder, preferenceStoreProvider.a());
  }

  @Override
  public void injectProfileSettingsFragment(ProfileSettingsFragment profileSettingsFragment) {
    SettingsFragmentInjector.injectAppBootstrap(
            profileSettingsFragment, appBootstrapProvider.a());

    SettingsFragmentInjector.injectProvidedService(
            profileSettingsFragment, ServiceProvider.provideService(serviceModule));

    SettingsFragmentInjector.injectPreferenceStore(
            profileSettingsFragment, preferenceStoreProvider.a());
  }

  @Override
  public void injectAudioLanguageActionProvider(AudioLanguageActionProvider audioLanguageActionProvider) {
    ActionProviderInjector.injectAudioLanguageController(
            audioLanguageActionProvider, ServiceProvider.provideService(serviceModule));
  }

  @Override
  public void injectSubtitleLanguageActionProvider(SubtitleLanguageActionProvider subtitleLanguageActionProvider) {
    ActionProviderInjector.injectSubtitleLanguageController(
            subtitleLanguageActionProvider, ServiceProvider.provideService(serviceModule));
  }

  @Override
  public void injectMediaPlayerActionProvider(MediaPlayerActionProvider mediaPlayerActionProvider) {
    ActionProviderInjector.injectMediaPlayerController(
            mediaPlayerActionProvider, ServiceProvider.provideService(serviceModule));

    ActionProviderInjector.injectMediaPlayerProfileManager(
            mediaPlayerActionProvider, appBootstrapProvider.a());
  }

  /**
   * Four values from four different providers. toolbarProvider is the one injected as the playback
   * session.
   */
  @Override
  public void injectProfileListActionProvider(ProfileListActionProvider profileListActionProvider) {
    ActionProviderInjector.injectProfileListDatabase(
            profileListActionProvider, databaseProvider.a());

    ActionProviderInjector.injectProfileListProfileManager(
            profileListActionProvider, appBootstrapProvider.a());

    ActionProviderInjector.injectProfileListSettings(
            profileListActionProvider, preferenceStoreProvider.a());

    ActionProviderInjector.injectProfileListPlaybackSession(
            profileListActionProvider, toolbarProvider.a());
  }

  /**
   * The controller value comes from preferenceStoreProvider and the settings value from
   * ServiceModule, crossing the usual pairing of names.
   */
  @Override
  public void injectAspectRatioActionProvider(AspectRatioActionProvider aspectRatioActionProvider) {
    ActionProviderInjector.injectAspectRatioController(
            aspectRatioActionProvider, preferenceStoreProvider.a());

    ActionProviderInjector.injectAspectRatioDatabase(
            aspectRatioActionProvider, databaseProvider.a());

    ActionProviderInjector.injectAspectRatioSettings(
            aspectRatioActionProvider, ServiceProvider.provideService(serviceModule));
  }

  @Override
  public void injectGuiHolder(GestureController guiHolder) {
    ProfileCallback.injectPlayerHelper(
            guiHolder, PlayerHelperModule.providePlayerHelper(appModule));
  }

  /**
   * The setters live on BackupFileViewHolder but take the fragment itself as their target.
   */
  @Override
  public void injectAdapterHolder(RestoreSettingsFragment adapterHolder) {
    BackupFileViewHolder.setSettingsManager(
            adapterHolder, appBootstrapProvider.a());

    BackupFileViewHolder.setDataStore(
            adapterHolder, preferenceStoreProvider.a());
  }

  @Override
  public void injectAppSettings(AppSettings appSettings) {
    MainActivity_MembersInjector.setSettingsValue(
            appSettings, appBootstrapProvider.a());
  }

  /**
   * The startup value comes from recommendationSchedulerProvider, the same provider built from
   * ConfigProvider.
   */
  @Override
  public void injectBootReceiver(BootReceiver bootReceiver) {
    NestedScrollingHelper.injectSettings(
            bootReceiver, databaseProvider.a());

    NestedScrollingHelper.injectStartup(
            bootReceiver, recommendationSchedulerProvider.a());
  }

  /**
   * The target type is RecommendationScheduler, the type recommendationSchedulerProvider hands to
   * BootReceiver. This method fills only its settings field.
   */
  @Override
  public void injectAdapterHolderTwo(RecommendationScheduler adapterHolderTwo) {
    RecommendationBuilder.injectSettings(
            adapterHolderTwo, databaseProvider.a());
  }

  @Override
  public void injectUpdateRecommendationsService(UpdateRecommendationsService updateRecommendationsService) {
    DeviceInfo.setRecommendationsHandler(
            updateRecommendationsService, preferenceStoreProvider.a());
  }

  /**
   * Despite the method name, the target is an Analytics instance.
   */
  @Override
  public void injectModel(Analytics analytics) {
    ConfigValueValidator.setPreferences(
            analytics, appBootstrapProvider.a());
  }

  @Override
  public void injectGuiListenerHolder(PopupButtonsController guiListenerHolder) {
    ProfileCallback.injectPopupDatabase(
            guiListenerHolder, databaseProvider.a());
  }

  @Override
  public void injectNewKeymapActivity(NewKeymapActivity activity) {
    MainActivity_MembersInjector.setKeymapChannels(
            activity, preferenceStoreProvider.a());
  }

  @Override
  public void injectViewHolder(SaveSettingsFragment viewHolder) {
    BackupFileViewHolder.setStore(
            viewHolder, preferenceStoreProvider.a());
  }

  /**
   * The installer value comes from playbackSchedulerProvider, which depends on the
   * ApiServiceProvider built in initialize.
   */
  @Override
  public void injectUpdateListAdapter(UpdateListAdapter updateListAdapter) {
    ChangelogFilter.setUpdateService(
            updateListAdapter, preferenceStoreProvider.a());

    ChangelogFilter.setInstaller(
            updateListAdapter, playbackSchedulerProvider.a());
  }

  @Override
  public void injectTaskSchedulerService(TaskSchedulerService taskSchedulerService) {
    DeviceInfo.setHandler(
            taskSchedulerService, preferenceStoreProvider.a());
  }

  @Override
  public void injectKeymapRecordAdapter(KeymapRecordAdapter keymapRecordAdapter) {
    ActionItem.setKeymapStore(
            keymapRecordAdapter, preferenceStoreProvider.a());
  }

  @Override
  public void injectProfilesFragment(ProfilesFragment profilesFragment) {
    SettingsFragmentInjector.injectProfilesPreferenceStore(
            profilesFragment, preferenceStoreProvider.a());
  }

  @Override
  public void injectCommonSettingsFragment(CommonSettingsFragment commonSettingsFragment) {
    SettingsFragmentInjector.injectLifecycle(
            commonSettingsFragment, lifecycleProvider.a());

    SettingsFragmentInjector.injectCommonPreferenceStore(
            commonSettingsFragment, preferenceStoreProvider.a());
  }

  @Override
  public void injectStbListAdapter(StbListAdapter stbListAdapter) {
    ProfileAddConsumer.setStbManager(
            stbListAdapter, appBootstrapProvider.a());

    ProfileAddConsumer.setDaoSession(
            stbListAdapter, preferenceStoreProvider.a());
  }

  /**
   * Needs contextProvider, so it depends on the activityInjector passed to Builder.
   */
  @Override
  public void injectQueryHolder(BootEnvConfig queryHolder) {
    DatabasePrefs.injectSettings(
            queryHolder, preferenceStoreProvider.a());

    DatabasePrefs.injectDatabase(
            queryHolder, databaseProvider.a());

    DatabasePrefs.injectContext(
            queryHolder, contextProvider.a());
  }

  @Override
  public void injectAppIntegrity(AppIntegrity appIntegrity) {
    ConfigValueValidator.setConfig(
            appIntegrity, encoderProvider.a());
  }

  @Override
  public void injectUpdateSettingsFragment(UpdateSettingsFragment updateSettingsFragment) {
    SettingsFragmentInjector.injectPlaybackScheduler(
            updateSettingsFragment, playbackSchedulerProvider.a());
  }

  @Override
  public void injectServiceHolder(ServiceHolder serviceHolder) {
    DeviceInfo.setCallback(
            serviceHolder, webViewHostProvider.a());
  }

  /**
   * Obtains the AppBootstrap and assigns it to nothing. No target is filled.
   */
  @Override
  public void inject() {
    appBootstrapProvider.a();
  }

  /**
   * Getter names do not match their return types. For example, getAppBinding returns
   * PreferenceStore and getSettings returns AppBootstrap. Go by the type.
   */
  @Override
  public PreferenceStore getAppBinding() {
    return preferenceStoreProvider.a();
  }

  @Override
  public AppBootstrap getSettings() {
    return appBootstrapProvider.a();
  }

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
   * Each setter returns this so calls chain. Setters can be called in any order before build().
   */
  public static final class Builder {
    private RetrofitModule retrofitModule;

    private NullModule nullModule;

    private AppModule appModule;

    private ServiceModule serviceModule;

    private ObjectRingDeque activityInjector;

    private Builder() {
    }

    // Required modules are checked first; the optional ones get default instances.
    public AppComponent build() {
      // The checks run in this order. If several modules are missing, the exception names
      // ServiceModule first.
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (activityInjector == null) {
        throw new IllegalStateException(ObjectRingDeque.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // retrofitModule and nullModule are optional. A new instance stands in when none was set.
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (nullModule == null) {
        this.nullModule = new NullModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = android.support.v4.a.a.a_2.a(retrofitModule);
      return this;
    }

    public Builder nullModule(NullModule nullModule) {
      this.nullModule = android.support.v4.a.a.a_2.a(nullModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = android.support.v4.a.a.a_2.a(appModule);
      return this;
    }

    /**
     * Despite its name, this is the setter for the required ServiceModule.
     */
    public Builder prefsModule(ServiceModule serviceModule) {
      this.serviceModule = android.support.v4.a.a.a_2.a(serviceModule);
      return this;
    }

    /**
     * Required. build() throws IllegalStateException if this was never set.
     */
    public Builder activityInjector(ObjectRingDeque activityInjector) {
      this.activityInjector = android.support.v4.a.a.a_2.a(activityInjector);
      return this;
    }
  }
}
