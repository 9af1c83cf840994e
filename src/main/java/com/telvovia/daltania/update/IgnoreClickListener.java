/*
 * Handles a click on a row's ignore button by calling toggleIgnored on the adapter for the update
 * that was bound to that row. That call flips the flag, saves the update and reloads the list.
 */
package com.telvovia.daltania.update;

import android.view.View;

import com.telvovia.daltania.database.DBUpdate;

final class IgnoreClickListener implements View.OnClickListener {
    private final UpdateListAdapter adapter;
    private final DBUpdate update;

    IgnoreClickListener(UpdateListAdapter adapter, DBUpdate update) {
        this.adapter = adapter;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleIgnored(update);
    }
}
