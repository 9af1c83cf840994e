/*
 * Opens AppSettings from the first start dialog with an explicit intent, then finishes the dialog
 * activity so it is not left on the back stack.
 */
package com.telvovia.daltania.activities;

import android.content.Intent;
import android.view.View;

final class FirstStartSettingsClickListener implements View.OnClickListener {
  private final FirstStartDialogActivity activity;

  FirstStartSettingsClickListener(FirstStartDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.startActivity(new Intent(activity, AppSettings.class));
    activity.finish();
  }
}
