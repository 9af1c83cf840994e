/*
 * Binds one DBProfile through of(); a(Object) casts its argument to String, so any other type
 * throws ClassCastException, and passes it to setDeviceIdLegacy.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;
import com.telvovia.daltania.database.DBProfile;

final class ProfileDeviceIdSetter implements b_2 {
    private final DBProfile source;

    private ProfileDeviceIdSetter(DBProfile source) {
        this.source = source;
    }

    static b_2 of(DBProfile source) {
        return new ProfileDeviceIdSetter(source);
    }

    @Override
    public final void a(Object string) {
        source.setDeviceIdLegacy((String) string);
    }
}
