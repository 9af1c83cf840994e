/*
 * Dialog button listener that hands its profile entry, the EditText holding the edited value, and
 * the clicked dialog to MainActivity.saveProfileUrl; which button was pressed is ignored.
 */
package com.telvovia.daltania.activities;

import android.content.DialogInterface;
import android.widget.EditText;

import com.telvovia.daltania.database.DBProfile;

/**
 * Listener to handle confirm dialog of editing database item.
 */
final class DatabaseEditConfirmListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;
  private final DBProfile    entry;
  private final EditText     input;

  /**
   * The EditText itself is stored rather than its text, so the text passed on is whatever the
   * field holds at click time.
   */
  DatabaseEditConfirmListener(MainActivity activity, DBProfile entry, EditText input) {
    this.activity = activity;
    this.entry    = entry;
    this.input    = input;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.saveProfileUrl(entry, input, dialog);
  }
}
