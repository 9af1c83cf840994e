/*
 * Shared button listener that dismisses its dialog; it serves as the OK button of every message
 * dialog built by Helpers.showMessageDialog.
 */
package com.telvovia.daltania.setup;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance;

    private CancelDismissListener() {
        super();
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        Helpers.dismissDialog(dialog);
    }

    static {
        instance = new CancelDismissListener();
    }
}
