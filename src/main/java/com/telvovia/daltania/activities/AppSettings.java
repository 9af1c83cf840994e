package com.telvovia.daltania.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.MpvPlayerSettings;
import com.telvovia.daltania.model.Persistable;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.prefs.SqlPreferences;
import com.telvovia.daltania.prefs.fragments.ProfileSettingsFragment;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The settings screens (headers: common, profiles, player, updates, about). Their preferences are
 * rows of the database: see getSharedPreferences.
 */
public class AppSettings extends PreferenceActivity {

    @Inject
    AppBootstrap bootstrap;

    private final Map<String, SharedPreferences> preferences = new HashMap<>();

    /**
     * Opens the settings of one profile, without the headers.
     */
    public static void showProfileSettings(Context context, Long profileId) {
        Bundle arguments = new Bundle();
        arguments.putLong("extra_profile_id", profileId);
        Intent intent = new Intent(context, AppSettings.class);
        intent.putExtra(EXTRA_SHOW_FRAGMENT, ProfileSettingsFragment.class.getName());
        intent.putExtra(EXTRA_SHOW_FRAGMENT_ARGUMENTS, arguments);
        intent.putExtra(EXTRA_SHOW_FRAGMENT_TITLE, R.string.common_stb_settings);
        intent.putExtra(EXTRA_NO_HEADERS, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        android.a.b.a_2.a_3.p().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.settings_headers, target);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        return fragmentName.startsWith(ProfileSettingsFragment.class.getPackage().getName() + ".");
    }

    /**
     * Stores a new default profile and opens its settings.
     */
    public final void addProfile() {
        DBProfile profile = bootstrap.createDefaultProfile();
        store().insert(profile);
        showProfileSettings(this, profile.getId());
    }

    /**
     * The default preferences are the settings row, "update_settings" the update settings row,
     * "mpv_player_settings" the mpv settings row and a name made of digits the row of the profile
     * with that id; each is kept by name, so its listeners hear every change.
     */
    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        SharedPreferences shared = preferences.get(name);
        if (shared == null) {
            Persistable owner = findOwner(name);
            if (owner == null) {
                return super.getSharedPreferences(name, mode);
            }
            shared = new SqlPreferences<>(store(), owner);
            preferences.put(name, shared);
        }
        return shared;
    }

    private Persistable findOwner(String name) {
        if (name.equals(PreferenceManager.getDefaultSharedPreferencesName(this))) {
            return bootstrap.getConfig();
        } else if (name.equals("update_settings")) {
            return AppBootstrap.getGlobalSettings();
        } else if (name.equals("mpv_player_settings")) {
            MpvPlayerSettings settings = store().findById(MpvPlayerSettings.class, 1L);
            if (settings == null) {
                settings = new MpvPlayerSettings(1L, true, "", "audio", false, false, false, "", "", "");
                store().insert(settings);
            }
            return settings;
        } else if (name.matches("\\d+")) {
            return store().findById(DBProfile.class, Long.valueOf(name));
        }
        return null;
    }

    private static PreferenceStore store() {
        return android.a.b.a_2.a_3.p().getAppBinding();
    }
}
