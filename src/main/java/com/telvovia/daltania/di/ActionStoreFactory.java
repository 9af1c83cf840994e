/*
 * Builds a FilterRepository on each a() call: it reads a Context from the stored provider, hands
 * it to AppModule.provideFilterRepository, which creates a new WifiInfoProvider, and returns the
 * result passed through a_2.a.
 */
package com.telvovia.daltania.di;

import android.content.Context;
import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.net.bridge.FilterRepository;

public final class ActionStoreFactory implements f_2 {

  private final f_2<Context> contextProvider;

  @Override
  public final Object a() {
    return (FilterRepository) a_2.a(
        AppModule.provideFilterRepository(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public ActionStoreFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
