/*
 * Asks for confirmation before resetting the device id. A click builds an alert dialog with a
 * warning title and the confirmation message, then shows it. Only the OK button leads to
 * ResetProfileListener, which receives the fragment; the reset itself is left to that listener.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;
import android.support.v7.app.AlertDialog;

import com.azad.hama.pro.iptv.R;

final class ResetDeviceIdClickListener implements Preference.OnPreferenceClickListener {

    private final ProfileSettingsFragment fragment;

    ResetDeviceIdClickListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        ProfileSettingsFragment settingsFragment = this.fragment;
        AlertDialog mDialog = new AlertDialog.Builder(settingsFragment.getActivity()).b();
        mDialog.setTitle(settingsFragment.getString(R.string.warning_title));
        mDialog.setMessage(settingsFragment.getString(R.string.reset_device_id_confirmation));
        mDialog.setButton(-1, settingsFragment.getString(R.string.btn_ok), new ResetProfileListener(settingsFragment));
        // Cancel reuses the single shared DismissDialogListener instead of creating a new listener
        // per dialog.
        mDialog.setButton(-2, settingsFragment.getString(R.string.btn_cancel), DismissDialogListener.INSTANCE);
        mDialog.show();
        // Returning true marks the click as handled.
        return true;
    }
}
