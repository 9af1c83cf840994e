/*
 * Wraps one stored profile entity for display in the profile list.
 */
package com.telvovia.daltania.prefs.profiles;

import com.telvovia.daltania.database.DBProfile;

public final class ProfileItem {
    public DBProfile entity;

    public ProfileItem(DBProfile profile) {
        this.entity = profile;
    }
}
