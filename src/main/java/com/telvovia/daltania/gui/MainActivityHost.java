/*
 * Supplies the UI notifier with settings access and views from the MainActivity. attachActivity
 * stores the activity in a weak reference, so this host does not keep it alive. getTopView and
 * getContainerView pass the possibly cleared referent to c_2.b and map it to the video surface or
 * the video container.
 */
package com.telvovia.daltania.gui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.a.a.c_2;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.net.bridge.StringProvider;
import com.telvovia.daltania.platform.util.AbstractUiNotifier;

import java.lang.ref.WeakReference;

public final class MainActivityHost extends AbstractUiNotifier {
  /**
   * Starts out holding null, so the view getters see no activity until attachActivity runs.
   */
  private WeakReference<MainActivity> activityRef = new WeakReference<>(null);

  public MainActivityHost(Context context, StringProvider stringProvider) {
    super(context, stringProvider);
  }

  @Override
  public final void openSettings() {
    this.openActivity(AppSettings.class);
  }

  @Override
  public final void attachActivity(Activity activity) {
    // The cast throws ClassCastException for any activity that is not a MainActivity.
    this.activityRef = new WeakReference<>((MainActivity) activity);
  }

  private c_2<MainActivity> getMainActivity() {
    return c_2.b(this.activityRef.get());
  }

  @Override
  public final c_2<View> getTopView() {
    return this.getMainActivity().a(MainActivity::getVideoSurface);
  }

  @Override
  public final c_2<View> getContainerView() {
    return this.getMainActivity().a(MainActivity::getVideoContainer);
  }
}
