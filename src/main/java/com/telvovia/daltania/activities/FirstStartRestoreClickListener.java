/*
 * Click handler on the first start dialog that opens SaveRestoreSettingsActivity through an
 * explicit intent.
 */
package com.telvovia.daltania.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings restore screen from the first start dialog.
 */
final class FirstStartRestoreClickListener implements View.OnClickListener {
  private final FirstStartDialogActivity activity;

  FirstStartRestoreClickListener(FirstStartDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.startActivity(new Intent(activity, SaveRestoreSettingsActivity.class));
    // Finishing after starting the new screen removes the dialog from the back stack, so going
    // back does not return to it.
    activity.finish();
  }
}
