/*
 * Holds an AppModule so that a() returns the DurationParser from getStorageBackend. That getter
 * asks AppComponent.getDataStore on every call, so results follow the component.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.codec.DurationParser;

public final class SchedulerFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public SchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideScheduler(module);
  }

  public static DurationParser provideScheduler(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getStorageBackend(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
