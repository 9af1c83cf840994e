/*
 * Declares the host side of the main activity: attaching it, refreshing, showing messages, running
 * UI work, opening settings and exposing two views.
 */
package com.telvovia.daltania.net.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.a.a.c_2;

public interface ActivityHost {
  void refresh();

  void attachActivity(Activity activity);

  void showMessageRes(Context context, int id);

  void showMessage(Context context, String text);

  void runOnUi(Runnable job);

  void openSettings();

  c_2<View> getTopView();

  c_2<View> getContainerView();
}
