/*
 * Shared button listener whose click does nothing; it is the Cancel button of the password prompt,
 * and the dialog closes on its own after the click.
 */
package com.telvovia.daltania.setup;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance;

    private CancelClickListener() {
        super();
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        Helpers.doNothing();
    }

    static {
        instance = new CancelClickListener();
    }
}
