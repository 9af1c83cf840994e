/*
 * Casts its input to String, so other types throw ClassCastException, then always returns Boolean
 * true.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.c_2;

final class AlwaysTrueFunction implements c_2 {
    @Override
    public final Object a(Object o) {
        String n = (String) o;
        Boolean bl = true;
        return bl;
    }
}
