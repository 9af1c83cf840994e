/*
 * Sends every click of its view to StalkerLoginActivity.onSubmitClick, whereas
 * StalkerLoginClickListener calls onLoginClick.
 */
package com.telvovia.daltania.activities;

import android.view.View;

final class StalkerLoginSubmitListener implements View.OnClickListener {
  private final StalkerLoginActivity activity;

  StalkerLoginSubmitListener(StalkerLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onSubmitClick();
  }
}
