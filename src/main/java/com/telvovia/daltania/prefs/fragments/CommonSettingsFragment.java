/*
 * Shows the general settings screen and keeps the keyboard sub-options enabled only while a
 * keyboard type other than 0 is configured. While resumed, it reacts to edits of the stored
 * preferences: remote-control keys show a toast and call onDetach on the remote-control lifecycle
 * object, and a language change resets the app. Every change that reaches the listener ends with a
 * backup request, whether the key was handled or not. Listening starts in onResume and stops in
 * onPause, so edits made while paused get no handling here.
 */
package com.telvovia.daltania.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.model.Lifecycle;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.setup.Helpers;
import com.telvovia.daltania.setup.AppBootstrap;

public class CommonSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Package-private so that ObjectPool's static setters can assign it directly.
     */
    Lifecycle remoteControlService;

    PreferenceStore settingsManager;

    public CommonSettingsFragment() {
        // Injection is requested in the constructor, before the framework calls onCreate, which
        // already uses settingsManager.
        android.a.b.a_2.a_3.p().inject(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.common_settings_fragment);

        settingsManager.clearCache();

        // Picture-in-picture needs API level 24, so on older devices that option is disabled. The
        // background-pause option also loses its dependency, so it no longer follows another
        // preference's enabled state.
        if (Build.VERSION.SDK_INT < 24) {
            findPreference("pip_mode_on_pause").setEnabled(false);
            findPreference("pause_media_in_background").setDependency(null);
        }
        updateKeyboardPreferences();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {

        switch (key) {
            case "rc_enabled" : {
                // A missing value counts as enabled. Both branches differ only in the toast text
                // and then make the same onDetach call below.
                if (prefs.getBoolean("rc_enabled", true)) {
                    Helpers.showToast(getActivity(), getString(R.string.starting_remote_control_service));
                } else {
                    Helpers.showToast(getActivity(), getString(R.string.stopping_remote_control_service));
                }

                remoteControlService.onDetach(getActivity());
                break;
            }
            // Password and device name fall through to one shared restart path.
            case "rc_password" :
            case "rc_device_name" : {
                Helpers.showToast(getActivity(), getString(R.string.restarting_remote_control_service));

                remoteControlService.onDetach(getActivity());
                break;
            }
            case "keyboard_type": {
                updateKeyboardPreferences();
                break;
            }
            case "app_language": {
                Helpers.resetApp();
                break;
            }
        }
        // Runs after the switch, so keys with no case of their own also trigger a backup.
        Helpers.requestBackup(getActivity());
    }

    private void updateKeyboardPreferences() {

        int preference =  AppBootstrap.getInstance().getConfig().getKeyboardType();
        Preference keyboardLanguagesPreference = findPreference("keyboard_languages");
        Preference keyboardShowFocusPreference = findPreference("keyboard_show_focus");
        // Only the value 0 disables both options; any other value enables them.
        if (preference == 0) {
            keyboardLanguagesPreference.setEnabled(false);
            keyboardShowFocusPreference.setEnabled(false);
        } else {
            keyboardLanguagesPreference.setEnabled(true);
            keyboardShowFocusPreference.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so this listener only fires while the
        // screen is visible.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
}
