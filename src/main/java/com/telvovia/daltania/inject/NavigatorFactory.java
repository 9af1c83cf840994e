/*
 * Holds an AppModule so that a() returns the MountRegistry from getDeviceInfo, which is the
 * constructor argument. The static provideNavigator is what ProviderComponent calls.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.upnp.model.MountRegistry;

public final class NavigatorFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public NavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideNavigator(module);
  }

  public static MountRegistry provideNavigator(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
