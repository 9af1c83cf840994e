/*
 * Passes the held UpdateListAdapter and the new checked state to
 * UpdatesController.onSelectAllChanged on each toggle; the button itself is not passed on.
 */
package com.telvovia.daltania.activities;

import android.widget.CompoundButton;

import com.telvovia.daltania.update.UpdateListAdapter;

final class UpdatesCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final UpdateListAdapter updateInfo;

  UpdatesCheckedChangeListener(UpdateListAdapter updateInfo) {
    this.updateInfo = updateInfo;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    UpdatesInfoActivity.UpdatesController.onSelectAllChanged(updateInfo, isChecked);
  }
}
