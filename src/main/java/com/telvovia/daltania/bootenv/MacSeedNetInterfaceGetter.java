package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's MAC seed network interface through the f_2 interface.
 */
final class MacSeedNetInterfaceGetter implements f_2 {

    private final DBProfile database;

    private MacSeedNetInterfaceGetter(DBProfile d) {
        database = d;
    }

    /**
     * The only way to build an instance; the constructor is private.
     */
    static f_2 of(DBProfile db) {
        return new MacSeedNetInterfaceGetter(db);
    }

    @Override
    public final Object a() {
        return database.getMacSeedNetInterface();
    }
}
