/*
 * Dialog button listener that calls onDialogConfirm on the held NewKeymapActivity; neither the
 * dialog nor the button index is passed on.
 */
package com.telvovia.daltania.activities;

import android.content.DialogInterface;

final class NewKeymapDialogListener implements DialogInterface.OnClickListener {
  private final NewKeymapActivity activity;

  NewKeymapDialogListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.onDialogConfirm();
  }
}
