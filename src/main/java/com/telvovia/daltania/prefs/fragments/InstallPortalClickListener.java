/*
 * Click handler for the install-portal button. It passes the bound webroot directory and the
 * button to the fragment, which opens the archive chooser and refreshes the button, and it returns
 * the fragment's result as the click result.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

import java.io.File;

final class InstallPortalClickListener implements Preference.OnPreferenceClickListener {
    private final ProfileSettingsFragment fragment;
    private final File portalFile;
    private final Preference preference;

    @Override
    public final boolean onPreferenceClick(Preference clicked) {
        return this.fragment.installInternalPortal(this.portalFile, this.preference);
    }

    InstallPortalClickListener(ProfileSettingsFragment fragment, File portalFile, Preference preference) {
        this.fragment = fragment;
        this.portalFile = portalFile;
        this.preference = preference;
    }
}
