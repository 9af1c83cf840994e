/*
 * Runs when unpacking a portal archive fails. It hands the error to h.a.a_2.b, dismisses the
 * progress dialog that UnpackCallback opened, and shows an alert with one OK button saying the
 * internal portal could not be installed.
 */
package com.telvovia.daltania.prefs.fragments;

import android.app.ProgressDialog;

import com.a.a.a.b_2;
import com.azad.hama.pro.iptv.R;

final class InstallErrorHandler implements b_2 {
    private final ProfileSettingsFragment fragment;
    private final ProgressDialog progressDialog;

    @Override
    public final void a(Object error) {
        ProfileSettingsFragment fragment = this.fragment;
        ProgressDialog progressDialog = this.progressDialog;
        // The error object is cast to Throwable, so any other type throws here before the progress
        // dialog is dismissed.
        h.a.a_2.b((Throwable) error);
        progressDialog.dismiss();
        new android.support.v7.app.d_2.a_2(fragment.getActivity()).a(R.string.msg_error).b(R.string.cannot_install_internal_portal).a(R.string.btn_ok, null).b().show();
    }

    InstallErrorHandler(ProfileSettingsFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }
}
