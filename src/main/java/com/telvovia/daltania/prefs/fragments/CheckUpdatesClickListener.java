/*
 * Starts an update check when the check-updates preference is clicked. It shows "..." as that
 * preference's summary and subscribes to the fragment's updateManager stream. A result is routed
 * to onUpdateCheckResult and a failure to UpdateCheckErrorCallback, and both rewrite that same
 * summary.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;

final class CheckUpdatesClickListener implements Preference.OnPreferenceClickListener {

    private final UpdateSettingsFragment fragment;
    private final Preference preference;

    CheckUpdatesClickListener(UpdateSettingsFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        UpdateSettingsFragment settingsFragment = this.fragment;
        Preference checkPreference = this.preference;

        // The placeholder stays until one of the two callbacks replaces it.
        checkPreference.setSummary("...");

        settingsFragment.updateManager.observePlayer()
                .b(b.b.f.a_2.b())
                .a(b.b.a.b.a_2.a())
                .b((io.reactivex.functions.Consumer<com.telvovia.daltania.net.response.ListResponse>) list -> settingsFragment.onUpdateCheckResult(checkPreference, list),
                        new UpdateCheckErrorCallback(settingsFragment, checkPreference));
        // Returning true marks the click as handled, so no default click handling follows.
        return true;
    }
}
