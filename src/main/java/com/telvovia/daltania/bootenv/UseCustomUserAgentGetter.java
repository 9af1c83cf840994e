package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's flag for using the custom user agent.
 */
final class UseCustomUserAgentGetter implements f_2 {

    private final DBProfile database;

    private UseCustomUserAgentGetter(DBProfile d) {
        database = d;
    }

    static f_2 of(DBProfile db) {
        return new UseCustomUserAgentGetter(db);
    }

    @Override
    public final Object a() {
        return database.getUseCustomUserAgent();
    }
}
