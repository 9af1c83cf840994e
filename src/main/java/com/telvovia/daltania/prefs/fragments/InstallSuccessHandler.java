/*
 * Runs when unpacking a portal archive completes. It dismisses the progress dialog opened by
 * UnpackCallback and shows a success alert with one OK button on the fragment's activity.
 */
package com.telvovia.daltania.prefs.fragments;

import android.app.ProgressDialog;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.setup.Helpers;

final class InstallSuccessHandler implements Helpers.ConfirmCallback {
    private final ProfileSettingsFragment fragment;
    private final ProgressDialog progressDialog;

    @Override
    public final void onConfirm() {
        ProfileSettingsFragment fragment = this.fragment;
        this.progressDialog.dismiss();
        // The activity is read when this runs, so the fragment must still be attached when the
        // unpack finishes.
        new android.support.v7.app.d_2.a_2(fragment.getActivity()).a(R.string.msg_success).b(R.string.msg_internal_portal_installed).a(R.string.btn_ok, null).b().show();
    }

    InstallSuccessHandler(ProfileSettingsFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }
}
