package com.telvovia.daltania.bootenv;

import com.google.b.a.c_2;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.model.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

final class PortalConfig {
    @c_2(a = "enable")
    final static boolean enabled = true;
    @c_2(a = "def")
    final static int defaultIndex = 1;
    @c_2(a = "time")
    final static long time = 0;
    @c_2(a = "portals")
    private final List<PortalEntry> portals;

    PortalConfig(PreferenceStore prefStore) {
        // Assigned only once, so later changes to the profiles never replace this list.
        portals = (List) prefStore.observeAll(DBProfile.class).a(PortalListMapper.INSTANCE).c(new ArrayList());
    }

    static final class PortalEntry {
        @c_2(a = "name")
        final String name;
        @c_2(a = "url")
        final String url;
        @c_2(a = "enable")
        final boolean enabled;

        /**
         * Every entry built from a profile is enabled, whatever the profile holds.
         */
        PortalEntry(DBProfile profile) {
            name = profile.getUrl();
            url = profile.getLegacyTitle();
            enabled = true;
        }
    }
}
