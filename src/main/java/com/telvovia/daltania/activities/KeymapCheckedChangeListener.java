/*
 * Reloads the keymap list's records whenever the compound button toggles, passing the new checked
 * state to KeymapRecordAdapter.loadRecords.
 */
package com.telvovia.daltania.activities;

import android.widget.CompoundButton;

import com.telvovia.daltania.gui.keymap.KeymapRecordAdapter;

final class KeymapCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final KeymapActivity.KeymapListController keymapActivity;

  KeymapCheckedChangeListener(KeymapActivity.KeymapListController keymapActivity) {
    this.keymapActivity = keymapActivity;
  }

  /**
   * The list view's adapter must be a KeymapRecordAdapter; any other adapter makes the cast throw
   * ClassCastException.
   */
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    ((KeymapRecordAdapter) keymapActivity.listView.getAdapter()).loadRecords(isChecked);
  }
}
