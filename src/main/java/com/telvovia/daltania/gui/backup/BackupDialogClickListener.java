/*
 * Dialog button listener that passes the stored backup path to the fragment's restoreBackup when
 * clicked; the clicked dialog and the button index are ignored.
 */
package com.telvovia.daltania.gui.backup;

import android.content.DialogInterface;

final class BackupDialogClickListener implements DialogInterface.OnClickListener {
    private final RestoreSettingsFragment dialog;
    private final String path;

    @Override
    public final void onClick(DialogInterface dialogInterface , int i) {
        this.dialog.restoreBackup(this.path);
    }


    BackupDialogClickListener(RestoreSettingsFragment fragment, String str) {
        this.dialog = fragment;
        this.path = str;
    }
}
