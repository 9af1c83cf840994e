/*
 * Shared dialog button listener whose single instance forwards the clicked dialog to
 * RestoreSettingsFragment.dismissDialog; the private constructor leaves instance as the only
 * object of this class.
 */
package com.telvovia.daltania.gui.backup;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance = new DismissClickListener();


    @Override
    public final void onClick(DialogInterface dialogInterface , int i) {
        RestoreSettingsFragment.dismissDialog(dialogInterface);
    }


    private DismissClickListener() {
    }
}
