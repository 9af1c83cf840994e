package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's second user agent through the f_2 interface.
 */
final class UserAgent2Getter implements f_2 {

    private final DBProfile database;

    private UserAgent2Getter(DBProfile d) {
        database = d;
    }

    static f_2 of(DBProfile db) {
        return new UserAgent2Getter(db);
    }

    @Override
    public final Object a() {
        return database.getUserAgent2();
    }
}
