/*
 * Shared stateless function that ignores its input and returns whatever StbApiBridge.alwaysTrue
 * gives back.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.c_2;

final class AlwaysTrueResultFunction implements c_2 {
    static final c_2 INSTANCE = new AlwaysTrueResultFunction();

    private AlwaysTrueResultFunction() {
    }

    @Override
    public final Object a(Object object) {
        return StbApiBridge.alwaysTrue();
    }
}
