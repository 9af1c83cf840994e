/*
 * Receives the error object from the update check and, unless built as silent, chooses the user
 * message by the error's type.
 */
package com.telvovia.daltania.activities;

import android.support.v7.app.AlertDialog;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.setup.Helpers;

import java.util.NoSuchElementException;

/**
 * Handles faults from update checker.
 * Unless silent, tells the user that no updates were found or shows an error dialog.
 */
final class UpdateCheckErrorHandler implements com.a.a.a.b_2 {
  private final MainActivity activity;
  private final boolean      silent;

  UpdateCheckErrorHandler(MainActivity activity, boolean silent) {
    this.activity = activity;
    this.silent   = silent;
  }

  @Override
  public final void a(Object error) {
    MainActivity activity = this.activity;
    boolean silent = this.silent;
    // The argument must be a Throwable; any other object throws ClassCastException here, even when
    // silent.
    Throwable throwable = (Throwable) error;

    if (!silent) {
      // A NoSuchElementException is reported as "no updates found" in a toast; every other
      // Throwable gets the error dialog.
      if (throwable instanceof NoSuchElementException) {
        Helpers.showToast(activity, activity.getString(R.string.app_update_no_updates_found));
      } else {
        // The OK button has a null listener, so pressing it just closes the dialog.
        new AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.msg_error))
            .setMessage("Cannot get a list of updates!")
            .setPositiveButton(activity.getString(R.string.btn_ok), null)
            .create()
            .show();
      }
    }
  }
}
