/*
 * Error callback for the update download that logs the throwable, deletes the partial file at the
 * stored path if it exists, and dismisses the progress dialog.
 */
package com.telvovia.daltania.migration;

import android.app.ProgressDialog;

import java.io.File;

final class DownloadFailureHandler implements com.a.a.a.b_2
{
    private final String path;
    private final ProgressDialog dialog;

    DownloadFailureHandler(final String apkPath, final ProgressDialog progressDialog) {
        this.path = apkPath;
        this.dialog = progressDialog;
    }

    @Override
    public void a(Object input)
    {
        h.a.a_2.b((Throwable)input);

        //Dismiss and cleanup
        final File f = new File(this.path);
        // A failed delete is only logged, and the dialog is still dismissed afterwards.
        if(f.exists() && !f.delete())
        {
            h.a.a_2.a("Cannot delete temporary update file", new Object[0]);
        }

        this.dialog.dismiss();
    }
}
