/*
 * Holds an AppModule so that a() returns the StringProvider from getCacheFactory.
 * ProviderComponent calls the static provideCache for each injection instead.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.net.bridge.StringProvider;

public final class CacheFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideCache(module);
  }

  public static StringProvider provideCache(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getCacheFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
