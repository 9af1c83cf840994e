/*
 * a() builds a new HashMap on each call from the entries of source.createSession(host.appContext),
 * keyed by each StorageInfo's note field, with host.appContext read at call time.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.settings.base.StbConfig;
import com.telvovia.daltania.net.bridge.storage.StorageInfo;

import java.util.HashMap;
import java.util.Map;

final class SettingsMapSupplier implements f_2 {
    private final BootEnvConfig host;
    private final StbConfig source;

    SettingsMapSupplier(BootEnvConfig host, StbConfig source) {
        this.host = host;
        this.source = source;
    }

    @Override
    public final Object a() {
        Map map = new HashMap<>();
        for (StorageInfo info : source.createSession(host.appContext).getEntries()) {
            // When two entries share a note, the later one replaces the earlier, so the map can
            // hold fewer entries than the session returned.
            map.put(info.note, info);
        }
        return map;
    }
}
