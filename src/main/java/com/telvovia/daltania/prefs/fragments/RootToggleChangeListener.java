/*
 * Guards the root toggle. Switching it off is always accepted. Switching it on is accepted only
 * when the r() call returns true, and a toast tells the user which case applied.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.setup.Helpers;

final class RootToggleChangeListener implements Preference.OnPreferenceChangeListener {

    private final UpdateSettingsFragment fragment;

    RootToggleChangeListener(UpdateSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        UpdateSettingsFragment settingsFragment = this.fragment;
        boolean accepted = true;
        // The new value must be a Boolean; unboxing a different type fails here.
        if (((Boolean) obj)) {
            if (android.a.b.a_2.a_3.r()) {
                Helpers.showToast(settingsFragment.getActivity(), settingsFragment.getString(R.string.root_available_message));
            } else {
                Helpers.showToast(settingsFragment.getActivity(), settingsFragment.getString(R.string.root_no_available_message));
                // Returning false rejects the change, so the stored value stays off.
                accepted = false;
            }
        }
        return accepted;
    }
}
