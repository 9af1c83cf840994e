/*
 * View click listener that forwards each click to onSaveClick of the NewKeymapActivity given to
 * its constructor.
 */
package com.telvovia.daltania.activities;

import android.view.View;

final class NewKeymapSaveListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  NewKeymapSaveListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.onSaveClick();
  }
}
