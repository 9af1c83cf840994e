/*
 * Binds one DBProfile through of(), and each a() call returns source.getPlaybackBuffer(), read at
 * call time; the private constructor leaves of() as the only factory.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

final class ProfilePlaybackBufferSupplier implements f_2 {
    private final DBProfile source;

    private ProfilePlaybackBufferSupplier(DBProfile source) {
        this.source = source;
    }

    static f_2 of(DBProfile source) {
        return new ProfilePlaybackBufferSupplier(source);
    }

    @Override
    public final Object a() {
        return source.getPlaybackBuffer();
    }
}
