/*
 * Callback from wrap that adds each received value to the wrapped list, after a String cast that
 * rejects other types.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.b_2;

import java.util.List;

final class ListStringAdderTwo implements b_2 {
    private final List list;

    private ListStringAdderTwo(List list) {
        this.list = list;
    }

    static b_2 wrap(List list) {
        return new ListStringAdderTwo(list);
    }

    @Override
    public final void a(Object o) {
        this.list.add((String) o);
    }
}
