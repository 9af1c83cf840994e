/*
 * Holds one profile and, on click, hands it to the provider's onProfileSelected. It returns that
 * method's false result, so the click is not marked as handled.
 */
package com.telvovia.daltania.gui.menu;

import android.view.MenuItem;

import com.telvovia.daltania.database.DBProfile;

final class ProfileItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final ProfileListActionProvider provider;
    private final DBProfile profile;

    ProfileItemClickListener(ProfileListActionProvider provider, DBProfile profile) {
        this.provider = provider;
        this.profile = profile;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return this.provider.onProfileSelected(profile);
    }
}
