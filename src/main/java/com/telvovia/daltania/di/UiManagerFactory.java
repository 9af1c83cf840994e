/*
 * Returns a new RegexDurationParser, typed as DurationParser, from AppModule.provideStorageAlt
 * each time a() is called.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.codec.DurationParser;

public final class UiManagerFactory implements f_2 {

  @Override
  public final Object a() {
    return (DurationParser) a_2.a(AppModule.provideStorageAlt(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
