/*
 * Forwards firmware list changes to the fragment together with the value that
 * updateFirmwareEntries looked up for the current model, so the user-agent and resolution lists
 * are rebuilt for the chosen firmware.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

import com.a.a.c_2;

final class FirmwareChangeListener implements Preference.OnPreferenceChangeListener {
    private final ProfileSettingsFragment fragment;
    private final c_2 firmwareResult;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return this.fragment.onFirmwareChanged(this.firmwareResult, newValue);
    }

    FirmwareChangeListener(ProfileSettingsFragment fragment, c_2 firmwareResult) {
        this.fragment = fragment;
        this.firmwareResult = firmwareResult;
    }
}
