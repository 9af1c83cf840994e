/*
 * Holds an AppModule so that a() yields the CommandLauncher from getCacheStore. The static
 * provideConfig does the work, and ProviderComponent calls it directly.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.net.bridge.CommandLauncher;

public final class ConfigFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideConfig(module);
  }

  public static CommandLauncher provideConfig(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
