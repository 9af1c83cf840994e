package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's emulator user agent detection flag through f_2.
 */
final class AllowEmulatorUaDetectionGetter implements f_2 {

    private final DBProfile database;

    private AllowEmulatorUaDetectionGetter(DBProfile d) {
        database = d;
    }

    /**
     * The only way to build an instance; the constructor is private.
     */
    static f_2 of(DBProfile db) {
        return new AllowEmulatorUaDetectionGetter(db);
    }

    @Override
    public final Object a() {
        return database.getAllowEmulatorUaDetection();
    }
}
