/*
 * Binds one DBProfile through of(); a(Object) casts its argument to String, so any other type
 * throws ClassCastException, and passes it to setDeviceId2Legacy.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;
import com.telvovia.daltania.database.DBProfile;

final class ProfileDeviceId2Setter implements b_2 {
    private final DBProfile source;

    private ProfileDeviceId2Setter(DBProfile source) {
        this.source = source;
    }

    static b_2 of(DBProfile source) {
        return new ProfileDeviceId2Setter(source);
    }

    @Override
    public final void a(Object string) {
        source.setDeviceId2Legacy((String) string);
    }
}
