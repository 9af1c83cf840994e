/*
 * Produces a StringProvider on each a() call. It pulls a Context from the stored provider and
 * passes it to AppModule.provideStringProvider, which wraps it in a new AssetReader. The Context
 * provider is queried on every call, not once at construction.
 */
package com.telvovia.daltania.di;

import android.content.Context;
import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.net.bridge.StringProvider;

public final class PreferenceStoreFactory implements f_2 {

  private final f_2<Context> contextProvider;

  @Override
  public final Object a() {
    return (StringProvider) a_2.a(
        AppModule.provideStringProvider(contextProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public PreferenceStoreFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
