/*
 * Supplies an UpdateApi on each a() call by calling RetrofitModule.createApiService, passing the
 * result through a_2.a with a non-null message.
 */
package com.telvovia.daltania.di;

import com.a.a.a.f_2;
import com.telvovia.daltania.services.UpdateApi;

public final class ApiServiceProvider implements f_2<UpdateApi> {
  @Override
  public UpdateApi a() {
    return android.support.v4.a.a.a_2.a(
        RetrofitModule.createApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
