/*
 * View click listener that forwards each click to onLoginClick of the StalkerLoginActivity given
 * to its constructor; the view is unused.
 */
package com.telvovia.daltania.activities;

import android.view.View;

final class StalkerLoginClickListener implements View.OnClickListener {
  private final StalkerLoginActivity activity;

  StalkerLoginClickListener(StalkerLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onLoginClick();
  }
}
