/*
 * Removes one preference, given its key path already split on slashes. A one-part path removes it
 * from the top-level screen, and a two-part path removes it from the nested screen named by the
 * first part.
 */
package com.telvovia.daltania.prefs.fragments;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.TextUtils;

import com.a.a.a.b_2;

final class PreferenceRemover implements b_2 {
    private final ProfileSettingsFragment fragment;

    @Override
    public final void a(Object path) {
        ProfileSettingsFragment fragment = this.fragment;
        String[] parts = (String[]) path;

        try {
            // The last part is always the key to remove, and the lookup searches the whole
            // hierarchy, so for example "network/proxy" finds "proxy".
            Preference pref = fragment.findPreference(parts[parts.length - 1]);
            if (pref != null) {
                boolean success = false;
                if (parts.length == 1) {
                    success = fragment.getPreferenceScreen().removePreference(pref);
                } else if (parts.length == 2) {
                    Preference root = fragment.getPreferenceScreen().findPreference(parts[0]);
                    if (root != null) {
                        // The first part must name a PreferenceScreen; any other preference type
                        // makes this cast throw, and the catch below handles it.
                        success = ((PreferenceScreen) root).removePreference(pref);
                    }
                }

            } else {
                h.a.a_2.a("Config option:" + TextUtils.join("/", parts) + " not found to remove!", new Object[0]);
            }
        } catch (Exception e) {
            h.a.a_2.b(e);
        }

    }

    PreferenceRemover(ProfileSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
