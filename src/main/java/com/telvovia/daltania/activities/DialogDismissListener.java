/*
 * Stateless dialog button listener, shared through its single instance, that passes the clicked
 * dialog to MainActivity.dismissDialog whatever button was pressed.
 */
package com.telvovia.daltania.activities;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
  static final DialogInterface.OnClickListener instance = new DialogDismissListener();

  private DialogDismissListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    MainActivity.dismissDialog(dialog);
  }
}
