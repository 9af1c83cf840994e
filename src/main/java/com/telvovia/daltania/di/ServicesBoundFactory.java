/*
 * Assembles a PlaybackScheduler from three upstream providers. Each a() call reads an UpdateApi, a
 * PreferenceStore and a DBSettings and passes them to AppModule.providePlaybackScheduler, which
 * builds a new UpdateManager. The providers are queried per call, so whatever they return at that
 * moment is used.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.PlaybackScheduler;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.services.UpdateApi;

public final class ServicesBoundFactory implements f_2 {

  private final f_2<UpdateApi> servicesProvider;
  private final f_2<PreferenceStore> preferenceStoreProvider;
  private final f_2<DBSettings> databaseProvider;

  @Override
  public final Object a() {
    // Arguments must stay in providePlaybackScheduler's parameter order (api, preferences,
    // settings), and Java evaluates them left to right, so the UpdateApi provider is asked first.
    return (PlaybackScheduler) a_2.a(
        AppModule.providePlaybackScheduler(servicesProvider.a(), preferenceStoreProvider.a(),
            databaseProvider.a()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public ServicesBoundFactory(f_2<UpdateApi> servicesProvider,
      f_2<PreferenceStore> preferenceStoreProvider, f_2<DBSettings> databaseProvider) {
    this.servicesProvider = servicesProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.databaseProvider = databaseProvider;
  }
}
