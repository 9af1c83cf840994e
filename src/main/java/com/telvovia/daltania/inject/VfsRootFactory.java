/*
 * Holds an AppModule so that a() returns the JsSessionHost from getVfsRoot. It is set only when
 * the driver was built, from the constructor's Activity.
 */
package com.telvovia.daltania.inject;

import com.telvovia.daltania.webbridge.JsSessionHost;

public final class VfsRootFactory implements com.a.a.a.f_2 {
  private AppModule module;

  public VfsRootFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object a() {
    return provideVfsRoot(module);
  }

  public static JsSessionHost provideVfsRoot(final AppModule instance) {
    return android.support.v4.a.a.a_2.a(instance.getVfsRoot(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
