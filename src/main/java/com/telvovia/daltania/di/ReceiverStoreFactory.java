/*
 * Each a() call returns a new MediaEventReceiver from AppModule.provideReceiverStore, typed as
 * HostProvider, and keeps no reference to it.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.net.bridge.HostProvider;

public final class ReceiverStoreFactory implements f_2 {

  @Override
  public final Object a() {
    return (HostProvider) a_2.a(AppModule.provideReceiverStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
