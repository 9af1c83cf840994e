/*
 * Callback for emitted values that shows each status's toString() as the progress dialog message;
 * for DownloadProgress this is the downloaded-of-total text.
 */
package com.telvovia.daltania.migration;

import android.app.ProgressDialog;

final class ProgressMessageUpdater implements com.a.a.a.b_2
{
    private final ProgressDialog progressDialog;

    ProgressMessageUpdater(final ProgressDialog dialog) {
        this.progressDialog = dialog;
    }

    @Override
    public void a(Object input) {
        final org.fourthline.cling.c.c.a.a_2 status = (org.fourthline.cling.c.c.a.a_2) input;
        progressDialog.setMessage(status.toString());
    }
}
