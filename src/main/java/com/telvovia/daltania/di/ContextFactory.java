/*
 * Returns the Context held by the given AppModule, which is the Application it was constructed
 * with, after passing it through a_2.a.
 */
package com.telvovia.daltania.di;

import android.content.Context;
import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;

public final class ContextFactory implements f_2 {

  private final AppModule module;

  @Override
  public final Object a() {
    return (Context) a_2.a(module.getContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public ContextFactory(AppModule module) {
    this.module = module;
  }
}
