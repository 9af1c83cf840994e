/*
 * Returns the DBSettings that AppModule.provideDatabase reads from
 * AppBootstrap.getInstance().getConfig(), so the result follows that shared instance.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBSettings;

public final class DatabaseFactory implements f_2 {

  @Override
  public final Object a() {
    return (DBSettings) a_2.a(AppModule.provideDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
