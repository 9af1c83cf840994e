/*
 * Binds one StbConfig through of(), and each a() call returns source.getUserAgentBase(), read at
 * call time; the private constructor leaves of() as the only factory.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.settings.base.StbConfig;

final class ConfigHardwareRevisionSupplier implements f_2 {
    private final StbConfig source;

    private ConfigHardwareRevisionSupplier(StbConfig source) {
        this.source = source;
    }

    static f_2 of(StbConfig source) {
        return new ConfigHardwareRevisionSupplier(source);
    }

    @Override
    public final Object a() {
        return source.getUserAgentBase();
    }
}
