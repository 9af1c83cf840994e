/*
 * Takes the stored RcKey rows that reloadKeyMaps hands over and feeds each one, with the
 * RemoteControl list captured at construction, into RemoteKeyHandler.applyKeyEntry, which needs a
 * map already created under the matching remote's name.
 */
package com.telvovia.daltania.actions;

import b.b.d.e.a.l;

import com.telvovia.daltania.database.RcKey;

import java.util.List;

import org.b.a.d.h_2;

final class KeyMappingLoader
implements com.a.a.a.b_2 {
    private final RemoteKeyHandler handler;
    private final List keyEntries;

    KeyMappingLoader(RemoteKeyHandler remoteKeyHandler, List list) {
        this.handler = remoteKeyHandler;
        this.keyEntries = list;
    }

    @Override
    public final void a(Object object) {
        b.b.c_2.a(((h_2)object).b()).c().b(b.b.f.a_2.b()).a(b.b.f.a_2.a()).a((io.reactivex.functions.Consumer<RcKey>) RemoteKeyHandler::logKeyEntry).a((io.reactivex.functions.Consumer<RcKey>) entry -> this.handler.applyKeyEntry(this.keyEntries, (RcKey)entry), b.b.d.b.a_2.c, b.b.d.b.a_2.b_4, l.INSTANCE);
    }
}
