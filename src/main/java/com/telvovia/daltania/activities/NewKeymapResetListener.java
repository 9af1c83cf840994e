/*
 * View click listener that forwards each click to onResetClick of the NewKeymapActivity given to
 * its constructor.
 */
package com.telvovia.daltania.activities;

import android.view.View;

final class NewKeymapResetListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  NewKeymapResetListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onResetClick();
  }
}
