package com.telvovia.daltania.webview;

import d.ad;
import d.v;

import e.e_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;

final class ReleaseScriptBody extends ad {
    @Override
    public final v a() {
        return v.a("application/javascript");
    }

    @Override
    public final long b() {
        return 69;
    }

    @Override
    public final e_2 c() {
        e.c_2 buffer = null;
        try {
            buffer = new e.c_2()
                    .a(new ByteArrayInputStream(
                            ("(function(){" +
                                    " try { loader.next();" +
                                    "}catch(e) { console.error(e); }})();").getBytes("UTF-8"))
                    );
        } catch (IOException e) {
            h.a.a_2.b(e);
        }
        return buffer;
    }
}
