/*
 * Supplies JsInterfaceBase.session: an o session, a reset call and StorageInfo entries.
 */
package com.telvovia.daltania.webbridge;

import com.telvovia.daltania.net.bridge.storage.StorageInfo;

import org.apache.commons.c.o;

import java.util.List;

public interface JsSessionHost {
    o getSession();

    void reset();

    List<StorageInfo> getEntries();
}
