package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's legacy serial number through the f_2 interface.
 */
final class SerialNumberLegacyGetter implements f_2 {

    private final DBProfile database;

    private SerialNumberLegacyGetter(DBProfile d) {
        database = d;
    }

    /**
     * The only way to build an instance, because the constructor is private.
     */
    static f_2 of(DBProfile db) {
        return new SerialNumberLegacyGetter(db);
    }

    @Override
    public final Object a() {
        return database.getSerialNumber();
    }
}
