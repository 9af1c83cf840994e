/*
 * Opens the mpv settings by starting a new AppSettings activity with the ":android:" extras. Those
 * extras name MpvSettingsFragment as the fragment to show, give its title and short title, and
 * turn off the header list.
 */
package com.telvovia.daltania.prefs.fragments;

import android.content.Intent;
import android.view.View;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.activities.AppSettings;

final class OpenMpvSettingsClickListener implements View.OnClickListener {

    private final PlayerSettingsFragment fragment;

    OpenMpvSettingsClickListener(final PlayerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final PlayerSettingsFragment settingsFragment = this.fragment;

        Intent settings = new Intent(settingsFragment.getActivity(), AppSettings.class);
        settings.putExtra(":android:show_fragment", MpvSettingsFragment.class.getName());
        // Both titles are passed as string resource ids, not as resolved text.
        settings.putExtra(":android:show_fragment_title", R.string.mpv_player_settings);
        settings.putExtra(":android:show_fragment_short_title", R.string.mpv_player_settings);
        settings.putExtra(":android:no_headers", true);
        settingsFragment.startActivity(settings);
    }
}
