/*
 * Maps a DBUpdate to a b.b.c_2 created with b.b.a_2.BUFFER, whose emitter is driven by
 * UpdateManager.fetchDownloadUrl for that update.
 */
package com.telvovia.daltania.migration;

import com.telvovia.daltania.database.DBUpdate;

final class DownloadFlatMapper implements com.a.a.a.c_2
{
    private final UpdateManager updateManager;

    DownloadFlatMapper(final UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public Object a(Object input)
    {
        final UpdateManager manager = this.updateManager;
        // The input must be a DBUpdate; any other type throws ClassCastException here.
        final DBUpdate param = (DBUpdate) input;

        return b.b.c_2.a(
                emitter -> manager.fetchDownloadUrl(param, emitter),
                b.b.a_2.BUFFER);
    }
}
