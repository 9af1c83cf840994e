package com.telvovia.daltania.net.presenter;

import com.telvovia.settings.SettingsStore;

/**
 * bind takes the SourceCallback; each of the seven getters returns a SettingsStore.
 */
public abstract class SourceHolder {
  public abstract void bind(SourceCallback callback);

  public abstract SettingsStore getPrimary();

  public abstract SettingsStore getSecondary();

  public abstract SettingsStore getTertiary();

  public abstract SettingsStore getQuaternary();

  public abstract SettingsStore getQuinary();

  public abstract SettingsStore getSenary();

  public abstract SettingsStore getSeptenary();
}
