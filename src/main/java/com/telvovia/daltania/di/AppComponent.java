/*
 * Declares the object graph's public surface: eight getters that hand out services by interface
 * type, plus inject overloads that each take one screen, fragment, adapter, service or receiver
 * type, and one overload that takes nothing. The getter names do not match the returned types, so
 * go by the return type when looking for the provider behind each one. For example,
 * getPlaybackStore returns a FilterRepository, and AppModule.provideFilterRepository builds that
 * as a WifiInfoProvider from a Context. The getters for AppBootstrap and PreferenceStore line up
 * with AppModule's instance getters, which return objects fixed when the module was constructed.
 */
package com.telvovia.daltania.di;

import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.activities.NewKeymapActivity;
import com.telvovia.daltania.actions.RemoteKeyHandler;
import com.telvovia.daltania.bootenv.BootEnvConfig;
import com.telvovia.daltania.gui.GestureController;
import com.telvovia.daltania.gui.MainMenuListener;
import com.telvovia.daltania.gui.PopupButtonsController;
import com.telvovia.daltania.gui.backup.RestoreSettingsFragment;
import com.telvovia.daltania.gui.backup.SaveSettingsFragment;
import com.telvovia.daltania.gui.keymap.KeymapRecordAdapter;
import com.telvovia.daltania.gui.menu.AspectRatioActionProvider;
import com.telvovia.daltania.gui.menu.AudioLanguageActionProvider;
import com.telvovia.daltania.gui.menu.MediaPlayerActionProvider;
import com.telvovia.daltania.gui.menu.ProfileListActionProvider;
import com.telvovia.daltania.gui.menu.SubtitleLanguageActionProvider;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.net.bridge.CommandLauncher;
import com.telvovia.daltania.net.bridge.FilterRepository;
import com.telvovia.daltania.net.bridge.StringProvider;
import com.telvovia.daltania.codec.DurationParser;
import com.telvovia.daltania.codec.Encoder;
import com.telvovia.daltania.prefs.fragments.CommonSettingsFragment;
import com.telvovia.daltania.prefs.fragments.ProfilesFragment;
import com.telvovia.daltania.prefs.fragments.ProfileSettingsFragment;
import com.telvovia.daltania.prefs.fragments.UpdateSettingsFragment;
import com.telvovia.daltania.prefs.profiles.StbListAdapter;
import com.telvovia.daltania.receiver.BootReceiver;
import com.telvovia.daltania.recommendations.RecommendationScheduler;
import com.telvovia.daltania.services.ServiceHolder;
import com.telvovia.daltania.services.TaskSchedulerService;
import com.telvovia.daltania.services.UpdateRecommendationsService;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Analytics;
import com.telvovia.daltania.setup.AppIntegrity;
import com.telvovia.daltania.stalker.client.StalkerHandler;
import com.telvovia.daltania.update.UpdateListAdapter;

public interface AppComponent {

  /**
   * AppModule.provideStorageAlt is the DurationParser provider here, and it creates a new
   * RegexDurationParser.
   */
  DurationParser getDataStore();

  /**
   * AppModule.provideStringProvider yields this type by wrapping a Context in a new AssetReader.
   */
  StringProvider getSchedulerStore();

  /**
   * AppModule.provideActivityHost builds this as a MainActivityHost from a Context and a
   * StringProvider, so it depends on the StringProvider binding.
   */
  ActivityHost getUiStore();

  /**
   * AppModule.provideStorage yields this Encoder as a new Hasher.
   */
  Encoder getStorage();

  /**
   * AppModule.provideCommandLauncher builds this as a ShellExecutor and needs the concrete
   * AssetReader, not just a StringProvider.
   */
  CommandLauncher getConfigStore();

  FilterRepository getPlaybackStore();

  AppBootstrap getSettings();

  PreferenceStore getAppBinding();

  /**
   * Takes no argument, unlike every other inject overload below, each of which receives exactly
   * one target object.
   */
  void inject();

  void inject(AppSettings target);

  void inject(MainActivity target);

  void inject(NewKeymapActivity target);

  void inject(RecommendationScheduler target);

  void inject(RestoreSettingsFragment target);

  void inject(SaveSettingsFragment target);

  void inject(KeymapRecordAdapter target);

  void inject(PopupButtonsController target);

  void inject(AspectRatioActionProvider target);

  void inject(AudioLanguageActionProvider target);

  void inject(MediaPlayerActionProvider target);

  void inject(ProfileListActionProvider target);

  void inject(SubtitleLanguageActionProvider target);

  void inject(MainMenuListener target);

  void inject(GestureController target);

  void inject(RemoteKeyHandler target);

  void inject(AppIntegrity target);

  void inject(Analytics target);

  void inject(StbListAdapter target);

  void inject(CommonSettingsFragment target);

  void inject(ProfilesFragment target);

  void inject(UpdateSettingsFragment target);

  void inject(ProfileSettingsFragment target);

  void inject(BootEnvConfig target);

  void inject(UpdateListAdapter target);

  void inject(BootReceiver target);

  void inject(StalkerHandler target);

  void inject(TaskSchedulerService target);

  void inject(UpdateRecommendationsService target);

  void inject(ServiceHolder target);

}
