/*
 * Adds one menu item per profile in group 100000, titled with the profile URL. The item is checked
 * when its id equals the active profile id, and it gets a ProfileItemClickListener for that
 * profile. The counter is shared across one build, so item ids rise as 100001, 100002 and onward.
 */
package com.telvovia.daltania.gui.menu;

import android.view.MenuItem;
import android.view.SubMenu;

import com.a.a.a.b_2;
import com.telvovia.daltania.database.DBProfile;

import java.util.concurrent.atomic.AtomicInteger;

final class ProfileItemBinder implements b_2 {
    private final ProfileListActionProvider provider;
    private final SubMenu subMenu;
    private final AtomicInteger counter;
    private final Long activeProfileId;

    @Override
    public final void a(Object value) {
        ProfileListActionProvider provider = this.provider;
        SubMenu subMenu = this.subMenu;
        AtomicInteger counter = this.counter;
        Long activeProfileId = this.activeProfileId;
        DBProfile profile = (DBProfile) value;
        MenuItem item = subMenu.add(100000, counter.get() + 100000, 0, profile.getUrl());
        // getId must not return null, because equals is called on it; ProfileListActionProvider
        // drops profiles with a null id before they reach here. A null active id leaves every item
        // unchecked.
        Long profileId = profile.getId();
        if (profileId.equals(activeProfileId)) {
            item.setChecked(true);
        }

        item.setOnMenuItemClickListener(new ProfileItemClickListener(provider, profile));
        counter.incrementAndGet();
    }

    ProfileItemBinder(ProfileListActionProvider provider, SubMenu subMenu, AtomicInteger counter, Long activeProfileId) {
        this.provider = provider;
        this.subMenu = subMenu;
        this.counter = counter;
        this.activeProfileId = activeProfileId;
    }
}
