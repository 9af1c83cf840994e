/*
 * Adapts an Activity to Toolbar2. attach stores it, show casts it to MainActivity and loads the
 * portal, and getTitle returns App.cachePath. attach must receive a MainActivity before show runs.
 */
package com.telvovia.daltania.webview;

import android.app.Activity;

import com.telvovia.daltania.App;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.model.Toolbar2;

public final class MainActivityBridge implements Toolbar2 {
  private Activity activity;

  @Override
  public final void show() {
    ((MainActivity)activity).loadPortal();
  }

  @Override
  public final void attach(final Activity activity) {
    this.activity = activity;
  }

  @Override
  public final String getTitle() {
    return App.cachePath;
  }
}
