/*
 * Shared stateless filter that ignores each entry and answers with whatever
 * StbApiBridge.acceptAnySmbFile returns.
 */
package com.telvovia.daltania.jsapi;

import c.d.ay;
import c.d.ba;

final class SmbAvailablePredicate implements ba {
    static final ba INSTANCE = new SmbAvailablePredicate();

    private SmbAvailablePredicate() {
    }

    @Override
    public final boolean a(c.d.az entry) throws ay {
        return StbApiBridge.acceptAnySmbFile();
    }
}
