/*
 * Turns one video-option entry, a string key with a PlayerOption value, into a menu item. It sets
 * the title, flags the profile default, checks the current choice, disables the entries that a
 * hidden profile rules out, and attaches a MediaPlayerItemClickListener. The counter is shared
 * across all entries of one build, so ids rise by one per item.
 */
package com.telvovia.daltania.gui.menu;

import android.view.MenuItem;
import android.view.SubMenu;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.Channel;
import com.telvovia.daltania.player.engine.PlayerOption;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class MediaPlayerItemBinder implements b_2 {
    private final MediaPlayerActionProvider provider;
    private final SubMenu subMenu;
    private final AtomicInteger counter;
    private final String profileDefault;
    private final String selectedKey;
    private final Channel profile;

    @Override
    public final void a(Object value) {
        MediaPlayerActionProvider provider = this.provider;
        SubMenu subMenu = this.subMenu;
        AtomicInteger counter = this.counter;
        String profileDefault = this.profileDefault;
        String selectedKey = this.selectedKey;
        Channel profile = this.profile;
        Map.Entry entry = (Map.Entry) value;
        String key = (String) entry.getKey();
        PlayerOption option = (PlayerOption) entry.getValue();
        // The first entry gets id 100002, since the counter starts at 1.
        MenuItem item = subMenu.add(100001, counter.get() + 100001, 0, option.getTitle());
        // key must be non-null here, and selectedKey and profileDefault at the checks below,
        // because equals is called on them.
        if (key.equals(profileDefault)) {
            item.setTitle(item.getTitle() + " [PROFILE DEFAULT]");
        }

        if (selectedKey.equals(key)) {
            item.setChecked(true);
        }

        // When the profile default is "auto" and the profile is hidden, every item is disabled.
        // Otherwise only the "auto" entry is disabled for a hidden profile. For example, with
        // default "x" and a hidden profile, only "auto" is greyed out.
        if (profileDefault.equals("auto")) {
            if (profile.getHidden()) {
                item.setEnabled(false);
            }
        } else if (key.equals("auto") && profile.getHidden()) {
            item.setEnabled(false);
        }

        item.setOnMenuItemClickListener(new MediaPlayerItemClickListener(provider, option));
        // Incremented after the item is added, so the next entry gets the next id.
        counter.incrementAndGet();
    }

    MediaPlayerItemBinder(MediaPlayerActionProvider provider, SubMenu subMenu, AtomicInteger counter, String profileDefault, String selectedKey, Channel profile) {
        this.provider = provider;
        this.subMenu = subMenu;
        this.counter = counter;
        this.profileDefault = profileDefault;
        this.selectedKey = selectedKey;
        this.profile = profile;
    }
}
