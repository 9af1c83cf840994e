/*
 * Shared button listener that dismisses its dialog through Helpers.dismissDialogAction; it is the
 * Cancel button of the exit confirmation dialog.
 */
package com.telvovia.daltania.setup;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance;

    private DismissClickListener() {
        super();
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        Helpers.dismissDialogAction(dialog);
    }

    static {
        instance = new DismissClickListener();
    }
}
