/*
 * Predicate that accepts scan channel entries whose id equals the id given at construction;
 * RemoveChannel uses it to pick the entries to delete.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.e_2;
import com.telvovia.daltania.model.Source;

public final class ChannelIdMatcher implements e_2 {

    private final int channelId;

    /**
     * Writes the protected field directly, which a static method in the same package is allowed to
     * do.
     */
    public static void setScanListener(final ScanInterface scanInterface, final Source scanListener) {
        scanInterface.scanListener = scanListener;
    }

    ChannelIdMatcher(final int channelId) {
        this.channelId = channelId;
    }

    @Override
    public final boolean a(Object o) {
        return ScanInterface.hasChannelId(this.channelId, (ScanInterface.ChannelEntry) o);
    }
}
