/*
 * Finishes the NewKeymapActivity it holds on any click of the attached view, with no other
 * handling.
 */
package com.telvovia.daltania.activities;

import android.view.View;

final class NewKeymapCloseListener implements View.OnClickListener {
  private final NewKeymapActivity activity;

  NewKeymapCloseListener(NewKeymapActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.finish();
  }
}
