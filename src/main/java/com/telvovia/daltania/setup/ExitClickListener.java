/*
 * Shared button listener that ends the process with status 0; it is the OK button of the exit
 * confirmation from Helpers.showExitConfirmation.
 */
package com.telvovia.daltania.setup;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener instance;

    private ExitClickListener() {
        super();
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        Helpers.exitProcessNow();
    }

    static {
        instance = new ExitClickListener();
    }
}
