/*
 * Supplies a Lifecycle from AppModule.provideServiceLocator, which creates a fresh ServiceHolder
 * on every a() call; nothing is cached.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Lifecycle;

public final class CommandBusFactory implements f_2 {

  @Override
  public final Object a() {
    return (Lifecycle) a_2.a(AppModule.provideServiceLocator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
