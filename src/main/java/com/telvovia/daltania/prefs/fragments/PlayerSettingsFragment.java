/*
 * A player settings page built from a custom layout instead of a preference XML. Its only wiring
 * is the show-settings button, which opens the separate mpv settings screen through
 * OpenMpvSettingsClickListener.
 */
package com.telvovia.daltania.prefs.fragments;

import android.databinding.c_2;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.azad.hama.pro.iptv.R;
import com.daltania.databinding.PlayerSettingsLayoutBinding;

public class PlayerSettingsFragment extends PreferenceFragment {

    private PlayerSettingsLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PlayerSettingsLayoutBinding) c_2.a(inflater, R.layout.player_settings_layout, container);

        // The listener keeps a reference to this fragment so it can start the new activity from
        // it.
        binding.showSettingsButton.setOnClickListener(new OpenMpvSettingsClickListener(this));

        return binding.getRoot();
    }
}
