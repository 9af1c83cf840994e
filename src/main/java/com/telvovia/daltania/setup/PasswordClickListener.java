/*
 * OK-button listener of the password prompt built in Helpers.requirePasswordThen: it holds the
 * text field, settings, success callback and context given when the dialog is made.
 */
package com.telvovia.daltania.setup;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.telvovia.daltania.database.DBSettings;

final class PasswordClickListener implements DialogInterface.OnClickListener {
    private final EditText passwordField;
    private final DBSettings settings;
    private final Helpers.ConfirmCallback onSuccess;
    private final Context context;

    PasswordClickListener(final EditText passwordField, final DBSettings settings, final Helpers.ConfirmCallback onSuccess, final Context ctx) {
        this.passwordField = passwordField;
        this.settings = settings;
        this.onSuccess = onSuccess;
        this.context = ctx;
    }

    /**
     * Hands everything to Helpers.checkPassword, which runs the callback only when the typed text
     * equals the stored password and shows a toast otherwise.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        Helpers.checkPassword(this.passwordField, this.settings, this.onSuccess, this.context);
    }
}
