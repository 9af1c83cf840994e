/*
 * Returns a newly created Hasher, typed as Encoder, from AppModule.provideStorage on every a()
 * call.
 */
package com.telvovia.daltania.di;

import android.support.v4.a.a.a_2;

import com.a.a.a.f_2;
import com.telvovia.daltania.codec.Encoder;

public final class StorageFactory implements f_2 {

  @Override
  public final Object a() {
    return (Encoder) a_2.a(AppModule.provideStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
