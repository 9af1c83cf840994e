package com.telvovia.daltania.activities;

import android.content.DialogInterface;

import com.telvovia.daltania.database.DBUpdate;

/**
 * Binds one DBUpdate to a dialog button. The button index is ignored, so every button it is set on
 * hides the update.
 */
final class DatabaseItemConfirmListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;
  private final DBUpdate     item;

  DatabaseItemConfirmListener(MainActivity activity, DBUpdate item) {
    this.activity = activity;
    this.item     = item;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.hideUpdate(item, dialog);
  }
}
