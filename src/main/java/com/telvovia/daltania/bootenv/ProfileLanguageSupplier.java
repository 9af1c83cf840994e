/*
 * Binds one DBProfile through of(), and each a() call returns source.getLanguage2(), read at call
 * time rather than captured when the object was built.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

final class ProfileLanguageSupplier implements f_2 {
    private final DBProfile source;

    private ProfileLanguageSupplier(DBProfile source) {
        this.source = source;
    }

    static f_2 of(DBProfile source) {
        return new ProfileLanguageSupplier(source);
    }

    @Override
    public final Object a() {
        return source.getLanguage2();
    }
}
