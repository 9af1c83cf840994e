/*
 * Returns the PreferenceStore that the AppModule given at construction already holds, via
 * module.getAppBinding() and a_2.a, so no new object is built here.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.PreferenceStore;

public final class AppBindingFactory implements f_2 {

  private final AppModule module;

  @Override
  public final Object a() {
    return (PreferenceStore) a_2.a(module.getAppBinding(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public AppBindingFactory(AppModule module) {
    this.module = module;
  }
}
