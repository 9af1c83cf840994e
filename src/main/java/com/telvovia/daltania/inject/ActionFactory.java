/*
 * Holds an AppModule so that a() returns the FilterRepository fetched through getCacheRepo.
 * ProviderComponent skips the instance and calls the static provideAction directly.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.net.bridge.FilterRepository;

public final class ActionFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public ActionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideAction(module);
  }

  public static FilterRepository provideAction(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getCacheRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
