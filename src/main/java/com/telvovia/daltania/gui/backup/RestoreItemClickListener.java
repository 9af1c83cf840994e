/*
 * Relays a list item click to RestoreSettingsFragment.onBackupPicked with the list and the
 * position; the clicked view and row id are not passed on.
 */
package com.telvovia.daltania.gui.backup;

import android.view.View;
import android.widget.AdapterView;

final class RestoreItemClickListener implements AdapterView.OnItemClickListener {
    private final RestoreSettingsFragment owner;

    RestoreItemClickListener(RestoreSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.onBackupPicked(parent, position);
    }
}
