package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;
import com.telvovia.daltania.database.DBProfile;

final class DatabaseStringSetter implements b_2 {

    private final DBProfile database;

    private DatabaseStringSetter(DBProfile d) {
        database = d;
    }

    static b_2 of(DBProfile db) {
        return new DatabaseStringSetter(db);
    }

    /**
     * The argument must be a String or null, or the cast throws ClassCastException.
     */
    @Override
    public final void a(Object timezone) {
        database.setTimezone((String) timezone);
    }
}
