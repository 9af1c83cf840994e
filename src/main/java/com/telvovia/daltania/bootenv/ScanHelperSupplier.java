/*
 * Binds one ScanHelper through the static of(); the private constructor leaves of() as the only
 * way to build one, and callers see the result only as f_2.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.net.presenter.ScanHelper;

/**
 * Returns source.getCfgStore() on each call. Nothing is cached here.
 */
final class ScanHelperSupplier implements f_2 {
    private final ScanHelper source;

    private ScanHelperSupplier(ScanHelper source) {
        this.source = source;
    }

    static f_2 of(ScanHelper source) {
        return new ScanHelperSupplier(source);
    }

    @Override
    public final Object a() {
        return source.getCfgStore();
    }
}
