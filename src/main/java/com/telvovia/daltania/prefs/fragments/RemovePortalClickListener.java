/*
 * Click handler for the remove-portal button. It passes the bound webroot directory and the button
 * to the fragment, which deletes the directory and refreshes the button to match.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

import java.io.File;

final class RemovePortalClickListener implements Preference.OnPreferenceClickListener {
    private final ProfileSettingsFragment fragment;
    private final File portalFile;
    private final Preference preference;

    @Override
    public final boolean onPreferenceClick(Preference clicked) {
        return this.fragment.removeInternalPortal(this.portalFile, this.preference);
    }

    RemovePortalClickListener(ProfileSettingsFragment fragment, File portalFile, Preference preference) {
        this.fragment = fragment;
        this.portalFile = portalFile;
        this.preference = preference;
    }
}
