/*
 * Shows the mpv player options, which are stored in their own shared-preferences file named
 * "mpv_player_settings".
 */
package com.telvovia.daltania.prefs.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.azad.hama.pro.iptv.R;

public class MpvSettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The file name must be set before addPreferencesFromResource, so the loaded preferences
        // use that file and not the default one.
        getPreferenceManager().setSharedPreferencesName("mpv_player_settings");
        addPreferencesFromResource(R.xml.mpv_settings_fragment);
    }
}
