package com.telvovia.daltania.jsapi;

import com.a.a.a.c_2;
import com.google.gson.Gson;
import com.telvovia.protocol.dto.StorageInfo;

final class GsonSerializeFunction implements c_2 {
    private final Gson serializer;

    private GsonSerializeFunction(Gson serializer) {
        this.serializer = serializer;
    }

    static c_2 create(Gson serializer) {
        return new GsonSerializeFunction(serializer);
    }

    @Override
    public final Object a(Object o) {
        // Input must be a StorageInfo, otherwise a ClassCastException is thrown; the result is
        // serializer.toJson of it.
        return this.serializer.toJson((StorageInfo) o);
    }
}
