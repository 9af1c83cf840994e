/*
 * Dialog button handler that resets the fragment's device-id seed and regenerates the ids,
 * whichever button was pressed.
 */
package com.telvovia.daltania.prefs.fragments;

import android.content.DialogInterface;

final class ResetProfileListener implements DialogInterface.OnClickListener {
    private final ProfileSettingsFragment fragment;

    ResetProfileListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.resetProfile();
    }
}
