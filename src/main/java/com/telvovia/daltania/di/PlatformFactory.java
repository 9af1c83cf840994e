/*
 * Returns the WebViewHost from AppModule.provideSchedulerService, which is
 * WebViewManager.getInstance() rather than a newly built object.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.WebViewHost;

public final class PlatformFactory implements f_2 {

  @Override
  public final Object a() {
    return (WebViewHost) a_2.a(AppModule.provideSchedulerService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
