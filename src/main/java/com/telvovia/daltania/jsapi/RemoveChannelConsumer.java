/*
 * Callback from wrap that removes each received channel entry from the wrapped list; the cast
 * selects remove(Object), so the first equal element goes, not an index.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.b_2;

import java.util.List;

final class RemoveChannelConsumer implements b_2 {
    private final List list;

    private RemoveChannelConsumer(List list) {
        this.list = list;
    }

    static b_2 wrap(List list) {
        return new RemoveChannelConsumer(list);
    }

    @Override
    public final void a(Object o) {
        this.list.remove((ScanInterface.ChannelEntry) o);
    }
}
