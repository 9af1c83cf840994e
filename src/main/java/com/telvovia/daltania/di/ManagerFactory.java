/*
 * Returns a new MainActivityBridge, typed as Toolbar2, from AppModule.provideMediaManager on every
 * a() call, with no caching.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Toolbar2;

public final class ManagerFactory implements f_2 {

  @Override
  public final Object a() {
    return (Toolbar2) a_2.a(AppModule.provideMediaManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
