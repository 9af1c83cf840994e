/*
 * Wraps a caller's list as a b_2 callback. Each value given to a() is cast to Settings2 and
 * appended, so any other type throws ClassCastException.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.net.config.Settings2;

import java.util.ArrayList;

final class ListAppender implements com.a.a.a.b_2 {
    private final ArrayList list;

    private ListAppender(ArrayList list) {
        this.list = list;
    }

    static com.a.a.a.b_2 of(ArrayList list) {
        return new ListAppender(list);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void a(final Object data) {
        list.add((Settings2) data);
    }
}
