/*
 * Builds an ActivityHost on each a() call. It reads a Context and a StringProvider from the two
 * stored providers and passes them to AppModule.provideActivityHost, which creates a new
 * MainActivityHost. Both providers are queried per call, so no instance is reused here.
 */
package com.telvovia.daltania.di;

import android.content.Context;
import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.net.bridge.ActivityHost;
import com.telvovia.daltania.net.bridge.StringProvider;

public final class UiStoreFactory implements f_2 {

  private final f_2<Context> contextProvider;

  private final f_2<StringProvider> storeProvider;

  @Override
  public final Object a() {
    return (ActivityHost) a_2.a(
        AppModule.provideActivityHost(contextProvider.a(), storeProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public UiStoreFactory(f_2<Context> contextProvider,
      f_2<StringProvider> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }
}
