/*
 * Handles a click on a row's install button by calling the adapter's install with the update that
 * was bound to that row. That call starts preparation or shows an error dialog.
 */
package com.telvovia.daltania.update;

import android.view.View;

import com.telvovia.daltania.database.DBUpdate;

final class InstallClickListener implements View.OnClickListener {
    private final UpdateListAdapter adapter;
    private final DBUpdate update;

    InstallClickListener(UpdateListAdapter adapter, DBUpdate update) {
        this.adapter = adapter;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        adapter.install(update);
    }
}
