// Stand-in for OkHttp 3's Call (obfuscated name used by the app), over okhttp3 4.x.
package d;

import java.io.IOException;

public final class e_2 {
    private final okhttp3.Call call;

    e_2(okhttp3.Call call) {
        this.call = call;
    }

    /** execute */
    public ac b() throws IOException {
        return new ac(call.execute());
    }

    /** cancel */
    public void c() {
        call.cancel();
    }

    /** enqueue */
    public void a(f_2 callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call failed, IOException e) {
                callback.a(e_2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call done, okhttp3.Response response) throws IOException {
                callback.a(new ac(response));
            }
        });
    }
}
