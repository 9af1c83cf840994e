/*
 * Forwards each click to the owning fragment's openRestoreScreen, which puts a new
 * RestoreSettingsFragment in the container.
 */
package com.telvovia.daltania.gui.backup;

import android.view.View;

final class RestoreClickListener implements View.OnClickListener {

    private final BackupOptionsFragment owner;

    RestoreClickListener(BackupOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.openRestoreScreen();
    }

}
