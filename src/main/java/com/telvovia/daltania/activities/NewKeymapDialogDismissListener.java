/*
 * Dialog button listener that passes the AlertDialog captured at construction, not the
 * DialogInterface given to onClick, to NewKeymapActivity.dismissDialog.
 */
package com.telvovia.daltania.activities;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

final class NewKeymapDialogDismissListener implements DialogInterface.OnClickListener {
  private final AlertDialog dialog;

  NewKeymapDialogDismissListener(AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface di, int which) {
    NewKeymapActivity.dismissDialog(dialog);
  }
}
