/*
 * A change listener that approves every preference edit by returning true, so the new value is
 * always stored.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

final class AlwaysAcceptChangeListener implements Preference.OnPreferenceChangeListener {

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        return true;
    }
}
