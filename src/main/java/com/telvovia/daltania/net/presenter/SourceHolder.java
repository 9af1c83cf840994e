package com.telvovia.daltania.net.presenter;

import com.telvovia.daltania.settings.base.StbConfig;
import com.telvovia.settings.SettingsStore;

/**
 * bind takes the firmware driver; each of the seven getters returns a SettingsStore.
 */
public abstract class SourceHolder {
  public abstract void bind(StbConfig callback);

  public abstract SettingsStore getPrimary();

  public abstract SettingsStore getSecondary();

  public abstract SettingsStore getTertiary();

  public abstract SettingsStore getQuaternary();

  public abstract SettingsStore getQuinary();

  public abstract SettingsStore getSenary();

  public abstract SettingsStore getSeptenary();
}
