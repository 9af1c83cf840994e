package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's custom user agent string through the f_2 interface.
 */
final class CustomUserAgentGetter implements f_2 {

    private final DBProfile database;

    private CustomUserAgentGetter(DBProfile d) {
        database = d;
    }

    static f_2 of(DBProfile db) {
        return new CustomUserAgentGetter(db);
    }

    @Override
    public final Object a() {
        return database.getCustomUserAgent();
    }
}
