/*
 * Passes the held UpdateListAdapter and the clicked row's position to
 * UpdatesController.onItemClicked; the parent, view and row id are ignored.
 */
package com.telvovia.daltania.activities;

import android.view.View;
import android.widget.AdapterView;

import com.telvovia.daltania.update.UpdateListAdapter;

final class UpdatesItemClickListener implements AdapterView.OnItemClickListener {
  private final UpdateListAdapter updateInfo;

  UpdatesItemClickListener(UpdateListAdapter updateInfo) {
    this.updateInfo = updateInfo;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    UpdatesInfoActivity.UpdatesController.onItemClicked(updateInfo, position);
  }
}
