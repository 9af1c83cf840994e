/*
 * Inserts each RcKey passed to its a method into the PreferenceStore given to of, the same insert
 * KeyEntryPersister makes; migrateKeyDatabase uses it to store the entries it adds for older
 * versions.
 */
package com.telvovia.daltania.actions;

import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.model.Persistable;
import com.telvovia.daltania.model.PreferenceStore;

final class KeyEntrySaver
implements com.a.a.a.b_2 {
    private final PreferenceStore database;

    private KeyEntrySaver(PreferenceStore preferenceStore) {
        this.database = preferenceStore;
    }

    static com.a.a.a.b_2 of(PreferenceStore preferenceStore) {
        return new KeyEntrySaver(preferenceStore);
    }

    @Override
    public final void a(Object object) {
        this.database.insert((Persistable)((RcKey)object));
    }
}
