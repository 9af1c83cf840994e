/*
 * View click listener that calls finish() on the FirstStartDialogActivity it was built with; the
 * clicked view is not inspected.
 */
package com.telvovia.daltania.activities;

import android.view.View;

/**
 * Finish dialog on close buttons.
 */
final class FirstStartCloseListener implements View.OnClickListener {
  private final FirstStartDialogActivity activity;

  FirstStartCloseListener(FirstStartDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
