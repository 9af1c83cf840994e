/*
 * Handles the positive button of the delete-profile dialog. It deletes the stored profile by its
 * id, then reloads the list so the removed row disappears. StbListAdapter passes the same adapter
 * as both arguments.
 */
package com.telvovia.daltania.prefs.profiles;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final StbListAdapter adapter;
    private final ProfileItem profile;
    private final StbListAdapter listAdapter;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.stbManager.deleteProfile(profile.entity.getId());
        listAdapter.reload();
    }

    DeleteConfirmListener(StbListAdapter adapter, ProfileItem profile, StbListAdapter listAdapter) {
        this.adapter = adapter;
        this.profile = profile;
        this.listAdapter = listAdapter;
    }
}
