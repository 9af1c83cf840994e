/*
 * Handles a click on a row's info button by calling the adapter's toggleInfo with that row's
 * holder. The changelog is then shown or hidden, and the button text changes to match.
 */
package com.telvovia.daltania.update;

import android.view.View;

final class InfoToggleClickListener implements View.OnClickListener {
    private final UpdateListAdapter adapter;
    private final UpdateListAdapter.ViewHolder holder;

    InfoToggleClickListener(UpdateListAdapter adapter, UpdateListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleInfo(holder);
    }
}
