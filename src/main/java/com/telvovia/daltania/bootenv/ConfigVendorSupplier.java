/*
 * Binds one StbConfig through of(), and each a() call returns source.getDeviceName(), read at call
 * time rather than captured when the object was built.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.settings.base.StbConfig;

final class ConfigVendorSupplier implements f_2 {
    private final StbConfig source;

    private ConfigVendorSupplier(StbConfig source) {
        this.source = source;
    }

    static f_2 of(StbConfig source) {
        return new ConfigVendorSupplier(source);
    }

    @Override
    public final Object a() {
        return source.getDeviceName();
    }
}
