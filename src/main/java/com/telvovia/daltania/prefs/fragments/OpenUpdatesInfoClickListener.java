/*
 * Opens UpdatesInfoActivity when the last-check preference of UpdateSettingsFragment is clicked.
 * It returns true so the click counts as handled.
 */
package com.telvovia.daltania.prefs.fragments;

import android.content.Intent;
import android.preference.Preference;

import com.telvovia.daltania.activities.UpdatesInfoActivity;

final class OpenUpdatesInfoClickListener implements Preference.OnPreferenceClickListener {

    private final UpdateSettingsFragment fragment;

    OpenUpdatesInfoClickListener(UpdateSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        UpdateSettingsFragment settingsFragment = this.fragment;
        settingsFragment.startActivity(new Intent(settingsFragment.getActivity(), UpdatesInfoActivity.class));
        return true;
    }
}
