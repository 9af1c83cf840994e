/*
 * View click listener that forwards every click to NewKeymapActivity.onCancelClick on the activity
 * it was built with.
 */
package com.telvovia.daltania.activities;

import android.view.View;

final class NewKeymapCancelListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  NewKeymapCancelListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onCancelClick();
  }
}
