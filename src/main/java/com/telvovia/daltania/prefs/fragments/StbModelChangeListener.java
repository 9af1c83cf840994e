/*
 * Forwards changes of the STB model list to the fragment, which rebuilds the firmware list and its
 * dependents; its true result lets the new model be saved.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

final class StbModelChangeListener implements Preference.OnPreferenceChangeListener {
    private final ProfileSettingsFragment fragment;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return this.fragment.onStbModelChanged(newValue);
    }

    StbModelChangeListener(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
