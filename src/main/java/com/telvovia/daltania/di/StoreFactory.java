/*
 * Builds a CommandLauncher on each a() call. It reads a Context and an AssetReader from the two
 * stored providers and passes them to AppModule.provideCommandLauncher, which creates a new
 * ShellExecutor. The second provider must yield the concrete AssetReader type, because that is
 * what the method's parameter requires.
 */
package com.telvovia.daltania.di;

import android.content.Context;
import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.net.bridge.CommandLauncher;
import com.telvovia.daltania.platform.util.AssetReader;

public final class StoreFactory implements f_2 {

  private final f_2<Context> contextProvider;

  private final f_2<AssetReader> storeProvider;

  @Override
  public final Object a() {
    return (CommandLauncher) a_2.a(
        AppModule.provideCommandLauncher(contextProvider.a(), storeProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public StoreFactory(f_2<Context> contextProvider,
      f_2<AssetReader> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }
}
