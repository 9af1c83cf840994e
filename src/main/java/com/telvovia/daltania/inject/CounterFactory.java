/*
 * Holds an AppModule so that a() returns the ActivityHost from getVfsDriver. ProviderComponent
 * calls the static provideCounter rather than an instance.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.net.bridge.ActivityHost;

public final class CounterFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public CounterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideCounter(module);
  }

  public static ActivityHost provideCounter(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getVfsDriver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
