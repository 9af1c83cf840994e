/*
 * Wraps a dao of type a_2 and forwards each object it receives, cast to Persistable, to that dao's
 * g method; create is the only way to build one.
 */
package com.telvovia.daltania;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.Persistable;

import org.b.a.a_2;

final class RecordDeleter implements b_2 {
    private final a_2 dao;

    private RecordDeleter(a_2 dao) {
        this.dao = dao;
    }

    static b_2 create(a_2 dao) {
        return new RecordDeleter(dao);
    }

    @Override
    public final void a(Object persistable) {
        this.dao.g((Persistable) persistable);
    }
}
