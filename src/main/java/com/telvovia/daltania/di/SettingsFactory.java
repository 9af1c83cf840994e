/*
 * Returns the AppBootstrap stored in the AppModule passed to the constructor, via
 * module.getSettings() and a_2.a; no new object is built.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.setup.AppBootstrap;

public final class SettingsFactory implements f_2 {

  private final AppModule module;

  @Override
  public final Object a() {
    return (AppBootstrap) a_2.a(module.getSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public SettingsFactory(AppModule module) {
    this.module = module;
  }
}
