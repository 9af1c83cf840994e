/*
 * Binds one StbConfig through of(), and each a() call returns source.getBrand(), read at call time
 * rather than captured when the object was built.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.settings.base.StbConfig;

final class ConfigModelNameSupplier implements f_2 {
    private final StbConfig source;

    private ConfigModelNameSupplier(StbConfig source) {
        this.source = source;
    }

    static f_2 of(StbConfig source) {
        return new ConfigModelNameSupplier(source);
    }

    @Override
    public final Object a() {
        return source.getBrand();
    }
}
