/*
 * Holds an AppModule so that a() returns the UpnpServiceProvider from getStreamProvider.
 * ProviderComponent calls the static provideStream directly during injection.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;

public final class StreamFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public StreamFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideStream(module);
  }

  public static UpnpServiceProvider provideStream(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getStreamProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
