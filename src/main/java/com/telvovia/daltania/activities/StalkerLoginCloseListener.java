/*
 * Holds the StalkerLoginActivity and calls finish() on it for any click, whichever view was
 * clicked.
 */
package com.telvovia.daltania.activities;

import android.view.View;

/**
 * Finish activity on close button.
 */
final class StalkerLoginCloseListener implements View.OnClickListener {
  private final StalkerLoginActivity activity;

  StalkerLoginCloseListener(StalkerLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
