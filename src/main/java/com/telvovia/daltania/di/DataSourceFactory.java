/*
 * Each a() call asks AppModule.provideDataSource for a new UpnpServiceHolder and returns it typed
 * as UpnpServiceProvider, without caching.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.upnp.connection.UpnpServiceProvider;

public final class DataSourceFactory implements f_2 {

  @Override
  public final Object a() {
    return (UpnpServiceProvider) a_2.a(AppModule.provideDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
