package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's device id seed through the f_2 interface.
 */
final class DeviceIdSeedGetter implements f_2 {

    private final DBProfile database;

    private DeviceIdSeedGetter(DBProfile d) {
        database = d;
    }

    /**
     * The only way to build an instance; the constructor is private.
     */
    static f_2 of(DBProfile db) {
        return new DeviceIdSeedGetter(db);
    }

    @Override
    public final Object a() {
        return database.getDeviceIdSeed();
    }
}
