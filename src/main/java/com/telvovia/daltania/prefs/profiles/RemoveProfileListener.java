/*
 * Remove-button handler that asks the adapter for a delete confirmation before anything is
 * deleted.
 */
package com.telvovia.daltania.prefs.profiles;

import android.view.View;

final class RemoveProfileListener implements View.OnClickListener {
    private final StbListAdapter adapter;
    private final ProfileItem profile;

    RemoveProfileListener(StbListAdapter adapter, ProfileItem profile) {
        this.adapter = adapter;
        this.profile = profile;
    }

    @Override
    public final void onClick(View v) {
        adapter.confirmRemove(profile);
    }
}
