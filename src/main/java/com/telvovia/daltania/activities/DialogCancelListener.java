/*
 * Stateless dialog button listener that passes the clicked dialog to
 * MainActivity.dismissErrorDialog; the constructor is private, so use the shared instance field.
 */
package com.telvovia.daltania.activities;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
  static final DialogInterface.OnClickListener instance = new DialogCancelListener();

  private DialogCancelListener() {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Goes through dismissErrorDialog, not dismissDialog as DialogDismissListener does.
    MainActivity.dismissErrorDialog(dialog);
  }
}
