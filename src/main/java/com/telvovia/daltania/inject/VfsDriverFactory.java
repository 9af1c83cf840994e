/*
 * Holds an AppModule so that a() returns the SourceHolder from getVfsProvider. That value is null
 * whenever AppModule's createVfsDriver returned null during construction.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.net.presenter.SourceHolder;

public final class VfsDriverFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public VfsDriverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideVfsDriver(module);
  }

  public static SourceHolder provideVfsDriver(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getVfsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
