package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's legacy device signature through the f_2 interface.
 */
final class DeviceSignatureLegacyGetter implements f_2 {

    private final DBProfile database;

    private DeviceSignatureLegacyGetter(DBProfile d) {
        database = d;
    }

    /**
     * The only way to build an instance, because the constructor is private.
     */
    static f_2 of(DBProfile db) {
        return new DeviceSignatureLegacyGetter(db);
    }

    @Override
    public final Object a() {
        return database.getDeviceSignature();
    }
}
