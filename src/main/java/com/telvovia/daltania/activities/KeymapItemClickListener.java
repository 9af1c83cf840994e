/*
 * Looks up the clicked row in the adapter by position and, for key rows, starts NewKeymapActivity
 * with that record's id.
 */
package com.telvovia.daltania.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telvovia.daltania.gui.keymap.KeymapRecord;
import com.telvovia.daltania.gui.keymap.KeymapRecordAdapter;
import com.telvovia.daltania.logging.Logger;

/**
 * Handles elements click on keymap list.
 */
final class KeymapItemClickListener implements AdapterView.OnItemClickListener {
  private final KeymapActivity.KeymapListController keymapActivity;
  private final KeymapRecordAdapter                 adapter;

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    KeymapActivity.KeymapListController controller = this.keymapActivity;
    KeymapRecord record = this.adapter.getItem(position);
    // Only KeyRecord rows start the activity; any other record type falls to the else branch,
    // which only reads the logger and does nothing visible.
    if (record instanceof KeymapRecordAdapter.KeyRecord) {
      Logger logger = KeymapActivity.logger;
      Intent intent = new Intent(controller.s(), NewKeymapActivity.class);
      // The record id goes in the extra rc_key_id; intents from KeymapAddClickListener carry no
      // such extra, which is how the two launches differ.
      intent.putExtra("rc_key_id", record.getId());
      controller.a(intent);
    } else {
      Logger logger = KeymapActivity.logger;
    }
  }

  KeymapItemClickListener(KeymapActivity.KeymapListController keymapActivity, KeymapRecordAdapter adapter) {
    this.keymapActivity = keymapActivity;
    this.adapter        = adapter;
  }
}
