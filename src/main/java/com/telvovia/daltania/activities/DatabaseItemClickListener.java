/*
 * Binds one DBUpdate to a dialog button: clicking calls MainActivity.installUpdate with that
 * update and the dialog, whatever the button index.
 */
package com.telvovia.daltania.activities;

import android.content.DialogInterface;

import com.telvovia.daltania.database.DBUpdate;

final class DatabaseItemClickListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;
  private final DBUpdate    item;

  DatabaseItemClickListener(MainActivity activity, DBUpdate item) {
    this.activity = activity;
    this.item     = item;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.installUpdate(item, dialog);
  }
}
