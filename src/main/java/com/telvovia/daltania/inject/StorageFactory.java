/*
 * Holds an AppModule so that a() returns the Encoder from getStorage. The getter delegates to
 * AppComponent.getStorage on each call rather than caching.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.codec.Encoder;

public final class StorageFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public StorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideStorage(module);
  }

  public static Encoder provideStorage(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
