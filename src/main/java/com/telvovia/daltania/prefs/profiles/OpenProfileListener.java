/*
 * Row button handler that opens the settings screen for its bound profile through the adapter.
 */
package com.telvovia.daltania.prefs.profiles;

import android.view.View;

final class OpenProfileListener implements View.OnClickListener {
    private final StbListAdapter adapter;
    private final ProfileItem profile;

    OpenProfileListener(StbListAdapter adapter, ProfileItem profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        adapter.openProfile(profile);
    }
}
