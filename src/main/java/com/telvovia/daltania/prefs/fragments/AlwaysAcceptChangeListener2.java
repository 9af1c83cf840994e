/*
 * Accepts every preference change without checks by always returning true, so the new value is
 * stored.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

final class AlwaysAcceptChangeListener2 implements Preference.OnPreferenceChangeListener {
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
