/*
 * Content of profiles.json: metadata, whose app_version decides whether the migration runs, and
 * the list of profiles that importProfiles goes through.
 */
package com.telvovia.daltania.gui.keymap;

import com.google.b.k;
import com.telvovia.daltania.database.DBProfile;

import java.io.Serializable;
import java.util.List;

public class ProfilesBackup implements Serializable {

    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "metadata")
    public k metadata;

    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "profiles")
    public List<DBProfile> profiles;
}
