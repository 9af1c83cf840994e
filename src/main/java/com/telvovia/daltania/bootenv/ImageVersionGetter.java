package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's image version through the f_2 interface.
 */
final class ImageVersionGetter implements f_2 {

    private final DBProfile database;

    private ImageVersionGetter(DBProfile d) {
        database = d;
    }

    static f_2 of(DBProfile db) {
        return new ImageVersionGetter(db);
    }

    @Override
    public final Object a() {
        return database.getImageVersion();
    }
}
