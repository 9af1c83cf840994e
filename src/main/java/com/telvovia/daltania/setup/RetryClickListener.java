/*
 * A click listener that runs its stored Runnable through PermissionHelper.runAction on every
 * click, on the thread that delivers the click.
 */
package com.telvovia.daltania.setup;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

    private final Runnable action;

    RetryClickListener(final Runnable action) {
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        PermissionHelper.runAction(action);
    }

}
