package com.telvovia.daltania.di;

import com.google.b.b_2;
import com.google.b.d_2;
import com.google.b.e_2;
import com.telvovia.daltania.services.UpdateApi;

import d.x;

import java.util.concurrent.TimeUnit;

public final class RetrofitModule {
    /**
     * Both fields are built once when the class loads and are shared by every createApiService
     * call.
     */
    private static final x client;
    private static final d_2 gson;

    public RetrofitModule() {
    }

    static {
        new d.b.a_2();
        client = new x.a_2()
                .a(15, TimeUnit.SECONDS)
                .c(60, TimeUnit.SECONDS)
                .b(60, TimeUnit.SECONDS).d();
        gson = new e_2()
                .a(b_2.LOWER_CASE_WITH_UNDERSCORES).b();
    }

    /**
     * Each call starts a new builder with the base address: the system property "update.server.url"
     * when it is set, else the update server's own.
     */
    static UpdateApi createApiService(){
        return new f.l.a_2()
                .a(System.getProperty("update.server.url", "https://updates.example"))
                .a(f.a.a.a_2.a(gson))
                .a(client)
                .a()
                .a(UpdateApi.class);
    }

}
