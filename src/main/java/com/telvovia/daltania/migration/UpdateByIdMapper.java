/*
 * Maps a PreferenceStore to the result of findById for DBUpdate with the id given at construction;
 * UpdateManager.prepare uses it as the first step of the download flow.
 */
package com.telvovia.daltania.migration;

import com.telvovia.daltania.database.DBUpdate;
import com.telvovia.daltania.model.PreferenceStore;

final class UpdateByIdMapper implements com.a.a.a.c_2
{
    private final long updateId;

    UpdateByIdMapper(final long id) {
        this.updateId = id;
    }

    @Override
    public Object a(Object input) {
        return (DBUpdate) ((PreferenceStore) input).findById(DBUpdate.class, this.updateId);
    }
}
