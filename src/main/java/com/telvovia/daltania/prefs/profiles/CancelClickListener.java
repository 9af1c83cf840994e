/*
 * Shared dialog negative-button handler that only cancels the dialog. The private constructor
 * keeps cancelListener the single instance.
 */
package com.telvovia.daltania.prefs.profiles;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private CancelClickListener() {
    }

    static final DialogInterface.OnClickListener cancelListener = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StbListAdapter.cancelDialog(dialog);
    }
}
