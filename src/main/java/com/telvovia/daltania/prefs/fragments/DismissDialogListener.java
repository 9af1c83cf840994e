/*
 * A shared singleton dialog click handler that closes whichever dialog was clicked by passing it
 * to the fragment's static dismissDialog helper.
 */
package com.telvovia.daltania.prefs.fragments;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileSettingsFragment.dismissDialog(dialog);
    }

    private DismissDialogListener() {
    }
}
