/*
 * Button listener that starts a backup by calling createBackup on the fragment given at
 * construction; the clicked view is not used.
 */
package com.telvovia.daltania.gui.backup;

import android.view.View;

final class SaveSettingsClickListener implements View.OnClickListener {
    private final SaveSettingsFragment fragment;


    SaveSettingsClickListener(SaveSettingsFragment saveSettingsFragment) {
        fragment = saveSettingsFragment;
    }


    @Override
    public final void onClick(View view) {
        fragment.createBackup();
    }
}
