/*
 * Forwards a click on the add-profile button to the hosting activity's addProfile; that activity
 * must be an AppSettings, or the cast in onClick throws.
 */
package com.telvovia.daltania.prefs.fragments;

import android.view.View;

import com.telvovia.daltania.activities.AppSettings;

final class AddProfileClickListener implements View.OnClickListener {

    private final ProfilesFragment fragment;

    AddProfileClickListener(final ProfilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((AppSettings) fragment.getActivity()).addProfile();
    }
}
