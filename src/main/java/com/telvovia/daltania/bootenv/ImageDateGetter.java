package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

/**
 * Exposes the profile's image date through the f_2 interface.
 */
final class ImageDateGetter implements f_2 {

    private final DBProfile database;

    private ImageDateGetter(DBProfile d) {
        database = d;
    }

    static f_2 of(DBProfile db) {
        return new ImageDateGetter(db);
    }

    @Override
    public final Object a() {
        return database.getImageDate();
    }
}
