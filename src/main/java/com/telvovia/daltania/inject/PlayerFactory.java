/*
 * Holds an AppModule so that a() returns the Toolbar2 from getScheduler. ProviderComponent binds
 * it as the web view through the static providePlayer.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.model.Toolbar2;

public final class PlayerFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public PlayerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return providePlayer(module);
  }

  public static Toolbar2 providePlayer(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
