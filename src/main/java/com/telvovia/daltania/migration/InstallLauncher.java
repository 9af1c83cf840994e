/*
 * Completion callback for the download that dismisses the progress dialog and starts an activity
 * to view the file at apkPath as an Android package archive, so Android can offer to install it.
 */
package com.telvovia.daltania.migration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.telvovia.daltania.setup.Helpers;

import java.io.File;

final class InstallLauncher implements Helpers.ConfirmCallback
{
    private final ProgressDialog dialog;
    private final Context context;
    private final String apkPath;

    InstallLauncher(ProgressDialog dialog, Context context, String apkPath) {
        this.dialog = dialog;
        this.context = context;
        this.apkPath = apkPath;
    }

    @Override
    public void onConfirm()
    {
        //Open a new intent to install downloaded application package
        dialog.dismiss();

        // NEW_TASK is required because the activity is started from the application context and
        // not from an activity.
        final Intent promptInstall = new Intent(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final File apkFile = new File(apkPath);

        final Uri apkUri;
        // Below Android N a plain file URI is used. From N on, file URIs may not be shared with
        // other apps, so a FileProvider content URI is built instead; its authority must match a
        // provider declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            apkUri = Uri.fromFile(apkFile);
        } else {
            apkUri = FileProvider.getUriForFile(context, "com.example.stb.emu.pro.provider", apkFile);
        }

        promptInstall.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Lets the receiving app read the content URI; without this flag the file could not be
        // opened on N and above.
        promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.getApplicationContext().startActivity(promptInstall);
    }
}
