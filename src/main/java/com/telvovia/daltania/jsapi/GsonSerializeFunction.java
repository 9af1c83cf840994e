package com.telvovia.daltania.jsapi;

import com.a.a.a.c_2;
import com.google.b.d_2;
import com.telvovia.protocol.dto.StorageInfo;

final class GsonSerializeFunction implements c_2 {
    private final d_2 serializer;

    private GsonSerializeFunction(d_2 serializer) {
        this.serializer = serializer;
    }

    static c_2 create(d_2 serializer) {
        return new GsonSerializeFunction(serializer);
    }

    @Override
    public final Object a(Object o) {
        // Input must be a StorageInfo, otherwise a ClassCastException is thrown; the result is
        // serializer.b of it.
        return this.serializer.b((StorageInfo) o);
    }
}
