package com.telvovia.daltania.bootenv;

import com.a.a.a.c_2;

import java.util.List;

import org.b.a.d.h_2;

final class PortalListMapper implements c_2 {

    /**
     * Stateless, so this one shared instance serves every caller.
     */
    static final c_2 INSTANCE = new PortalListMapper();

    private PortalListMapper() {
    }

    // Turns the query result into a list of portal entries.
    @Override
    public final Object a(Object cursor) {
        b.b.c_2 source = b.b.c_2.a(((h_2) cursor).b());
        if (8L < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was 8");
        }
        // Builds one PortalEntry per element, so each element must be a DBProfile.
        b.b.c_2 entries = b.b.e.a_2.a(new b.b.d.e.a.x(source)).b(PortalConfig.PortalEntry::new);
        // Collects the mapped entries into the list that is returned.
        return (List) b.b.e.a_2.a(new b.b.d.e.a.y(entries)).a();
    }
}
