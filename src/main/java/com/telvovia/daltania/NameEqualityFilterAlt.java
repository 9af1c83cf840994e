/*
 * A predicate that is true when the item, cast to f_2, has a c field equal to the stored name.
 */
package com.telvovia.daltania;

import com.a.a.a.e_2;

import org.b.a.f_2;

final class NameEqualityFilterAlt implements e_2 {
    private final String name;

    @Override
    public final boolean a(Object item) {
        String name = this.name;
        // Throws ClassCastException for items that are not f_2, and NullPointerException when c is
        // null.
        return ((f_2) item).c.equals(name);
    }

    NameEqualityFilterAlt(String name) {
        this.name = name;
    }
}
