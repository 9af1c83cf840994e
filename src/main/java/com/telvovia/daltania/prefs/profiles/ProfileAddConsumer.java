/*
 * Adds each item that reload() produces to the adapter, casting it to ProfileItem. Its static
 * setters assign the adapter's package-private store and manager fields from outside the package.
 */
package com.telvovia.daltania.prefs.profiles;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.setup.AppBootstrap;

public final class ProfileAddConsumer implements b_2 {
    public static void setStbManager(StbListAdapter adapter, AppBootstrap stbManager) {
        adapter.stbManager = stbManager;
    }

    public static void setDaoSession(StbListAdapter adapter, PreferenceStore daoSession) {
        adapter.daoSession = daoSession;
    }

    private final StbListAdapter adapter;

    ProfileAddConsumer(StbListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(Object profile) {
        adapter.add((ProfileItem) profile);
    }
}
