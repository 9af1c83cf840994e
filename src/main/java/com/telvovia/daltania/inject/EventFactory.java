/*
 * Holds an AppModule so that a() returns the HostProvider from getMediaFactory. That getter
 * returns the object passed to AppModule's constructor unchanged.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.net.bridge.HostProvider;

public final class EventFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public EventFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideEvent(module);
  }

  public static HostProvider provideEvent(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getMediaFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
