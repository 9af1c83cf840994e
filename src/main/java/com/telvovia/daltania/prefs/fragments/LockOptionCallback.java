/*
 * Receives a preference key and disables the matching preference on the profile settings screen,
 * so that option can't be edited. A key with no matching preference is reported with a message
 * instead of failing.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

final class LockOptionCallback implements com.a.a.a.b_2 {

    private final ProfileSettingsFragment fragment;

    LockOptionCallback(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object option) {
        ProfileSettingsFragment settingsFragment = this.fragment;
        // The option must be a String; any other type throws ClassCastException here.
        String str = (String) option;
        Preference findPreference = settingsFragment.findPreference(str);
        if (findPreference != null) {
            findPreference.setEnabled(false);
        } else {
            h.a.a_2.a("Config option:" + str + " not found to lock!", new Object[0]);
        }
    }
}
