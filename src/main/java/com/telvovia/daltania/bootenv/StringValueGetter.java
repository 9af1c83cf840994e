package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;

final class StringValueGetter implements f_2 {

    private final f_2 source;

    @Override
    public final Object a() {
        return String.valueOf(source.a());
    }

    StringValueGetter(f_2 s) {
        source = s;
    }
}
