/*
 * Holds the three text views of one backup-file row, so a recycled row can be rebound without new
 * lookups; pathView shows the file's folder.
 */
package com.telvovia.daltania.gui.backup;

import android.widget.TextView;

import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.setup.AppBootstrap;

public final class BackupFileViewHolder {
    TextView nameView;
    TextView dateView;
    TextView pathView;

    /**
     * These static setters write collaborators straight into fragment fields, so they must run
     * before the fragments read them; a later call replaces an earlier value.
     */
    public static void injectSettingsManager(RestoreSettingsFragment fragment, AppBootstrap settingsManager) {
        fragment.settingsManager = settingsManager;
    }

    public static void injectDataStore(RestoreSettingsFragment fragment, PreferenceStore dataStore) {
        fragment.dataStore = dataStore;
    }

    public static void injectSaveSettingsDataStore(SaveSettingsFragment fragment, PreferenceStore dataStore) {
        fragment.settingsProvider = dataStore;
    }
}
