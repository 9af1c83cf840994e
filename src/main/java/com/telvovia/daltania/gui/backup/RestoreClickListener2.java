/*
 * Click listener for one backup row: it pairs an adapter with a BackupFile and, on click, asks the
 * adapter's fragment to show the restore dialog for that file's path. The clicked view is ignored.
 */
package com.telvovia.daltania.gui.backup;

import android.view.View;

final class RestoreClickListener2 implements View.OnClickListener {
    private final RestoreSettingsFragment.BackupFileAdapter profileHolder;
    private final RestoreSettingsFragment.BackupFile itemHolder;

    @Override
    public final void onClick(View view) {
        profileHolder.fragment.showRestoreDialog(itemHolder.path);
    }


    RestoreClickListener2(RestoreSettingsFragment.BackupFileAdapter profileHolder, RestoreSettingsFragment.BackupFile itemHolder) {
        this.profileHolder = profileHolder;
        this.itemHolder = itemHolder;
    }
}
