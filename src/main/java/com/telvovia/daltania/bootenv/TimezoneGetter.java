package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

final class TimezoneGetter implements f_2 {

    private final DBProfile database;

    private TimezoneGetter(DBProfile d) {
        database = d;
    }

    static f_2 of(DBProfile db) {
        return new TimezoneGetter(db);
    }

    @Override
    public final Object a() {
        return database.getTimezone();
    }
}
