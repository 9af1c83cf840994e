/*
 * Keeps splash state in three private e_2 holders. setLoading and setStatus each store the new
 * value and then call a with a fixed number, 7 and 6 respectively. progress has no setter in this
 * class and is only read by getProgress.
 */
package com.telvovia.daltania.gui.splashscreen;

import android.databinding.e_2;

public final class SplashViewModel extends android.support.v4.a.b_2 {

  private final e_2<Integer> progress = new e_2<>(0);
  private final e_2<String> status = new e_2<>("");
  private final e_2<Boolean> loading = new e_2<>(false);

  public final void setLoading(boolean loading) {
    this.loading.a(loading);
    a(7);
  }

  public final void setStatus(String status) {
    this.status.a(status);
    a(6);
  }

  public final int getProgress() {
    return progress.a();
  }

  public final boolean isLoading() {
    return loading.a();
  }

  public final String getStatus() {
    return status.a();
  }
}
