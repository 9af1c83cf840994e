/*
 * On click, builds an Intent for NewKeymapActivity from the controller's s() and hands it to the
 * controller's a(); unlike KeymapItemClickListener, no extras are set.
 */
package com.telvovia.daltania.activities;

import android.content.Intent;
import android.view.View;

final class KeymapAddClickListener implements View.OnClickListener {
  private final KeymapActivity.KeymapListController keymapActivity;

  KeymapAddClickListener(KeymapActivity.KeymapListController keymapActivity) {
    this.keymapActivity = keymapActivity;
  }

  @Override
  public final void onClick(View v) {
    keymapActivity.a(new Intent(keymapActivity.s(), NewKeymapActivity.class));
  }
}
