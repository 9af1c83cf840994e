/*
 * Receives the archive picked in the chooser, closes the chooser and shows a progress dialog, then
 * unpacks the archive into the target webroot directory with TarUnpacker. Each emitted entry name
 * updates the dialog. An error goes to InstallErrorHandler and completion goes to
 * InstallSuccessHandler, and both of them dismiss the dialog.
 */
package com.telvovia.daltania.prefs.fragments;

import android.app.ProgressDialog;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.archive.TarUnpacker;
import com.telvovia.daltania.setup.FileChooserDialog;

import java.io.File;

final class UnpackCallback implements g.b.b_2 {
    private final ProfileSettingsFragment fragment;
    private final FileChooserDialog unpacker;
    private final File targetDir;

    @Override
    public final void a_6(Object selected) {
        ProfileSettingsFragment fragment = this.fragment;
        FileChooserDialog unpacker = this.unpacker;
        File targetDir = this.targetDir;
        File archive = (File) selected;
        unpacker.dismiss();
        final ProgressDialog progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setTitle(R.string.msg_unpacking);
        progressDialog.setMessage(fragment.getActivity().getString(R.string.msg_unpacking));
        progressDialog.setIndeterminate(true);
        // The dialog cannot be cancelled by the user; it closes only when one of the two handlers
        // runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The handlers are passed in order: per-entry name updates, then error, then completion.
        TarUnpacker.unzip(archive, targetDir).b(b.b.f.a_2.b()).a(b.b.a.b.a_2.a()).a((io.reactivex.functions.Consumer<String>) name -> ProfileSettingsFragment.updateUnpackProgress(progressDialog, name), new InstallErrorHandler(fragment, progressDialog), new InstallSuccessHandler(fragment, progressDialog)::onConfirm);
    }

    UnpackCallback(ProfileSettingsFragment fragment, FileChooserDialog unpacker, File targetDir) {
        this.fragment = fragment;
        this.unpacker = unpacker;
        this.targetDir = targetDir;
    }
}
