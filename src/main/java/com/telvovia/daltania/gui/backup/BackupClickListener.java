/*
 * Forwards each click on the view it is attached to to the owning fragment's openBackupScreen,
 * which shows SaveSettingsFragment.
 */
package com.telvovia.daltania.gui.backup;

import android.view.View;

final class BackupClickListener implements View.OnClickListener {

    private final BackupOptionsFragment owner;

    BackupClickListener(BackupOptionsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.openBackupScreen();
    }

}
