package com.telvovia.daltania.net.presenter;

import com.telvovia.daltania.settings.base.StbConfig;
import com.telvovia.settings.SettingsStore;

/**
 * bind takes the firmware driver; each of the seven getters returns the SettingsStore of one tag.
 */
public abstract class SourceHolder {
  public abstract void bind(StbConfig callback);

  public abstract SettingsStore getEnvStore();

  public abstract SettingsStore getRdirStore();

  public abstract SettingsStore getSettingsStore();

  public abstract SettingsStore getStorageStore();

  public abstract SettingsStore getUserDataStore();

  public abstract SettingsStore getPortalStore();

  public abstract SettingsStore getCfgStore();
}
