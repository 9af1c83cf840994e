// Stand-in for OkHttp 3's ResponseBody (obfuscated name used by the app), over okhttp3 4.x.
package d;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ad {
    /** contentType */
    public abstract v a();

    /** contentLength */
    public abstract long b();

    /** source */
    public abstract e.e_2 c();

    /** string: the whole body, decoded with the content type's charset (UTF-8 when none) */
    public final String e() throws IOException {
        v type = a();
        Charset charset = type == null ? StandardCharsets.UTF_8 : type.a(StandardCharsets.UTF_8);
        try (e.e_2 source = c()) {
            return source.source.readString(charset);
        }
    }

    /** close: closes the source */
    public final void close() {
        try {
            c().close();
        } catch (IOException ignored) {
        }
    }

    static ad wrap(okhttp3.ResponseBody body) {
        if (body instanceof Adapter) {
            return ((Adapter) body).body;
        }
        return new ad() {
            @Override
            public v a() {
                return body.contentType() == null ? null : new v(body.contentType());
            }

            @Override
            public long b() {
                return body.contentLength();
            }

            @Override
            public e.e_2 c() {
                return new e.e_2(body.source());
            }
        };
    }

    okhttp3.ResponseBody toOkHttp() {
        return new Adapter(this);
    }

    /** Hands an app-made body on to OkHttp. */
    private static final class Adapter extends okhttp3.ResponseBody {
        final ad body;

        Adapter(ad body) {
            this.body = body;
        }

        @Override
        public okhttp3.MediaType contentType() {
            return body.a() == null ? null : body.a().type;
        }

        @Override
        public long contentLength() {
            return body.b();
        }

        @Override
        public okio.BufferedSource source() {
            return body.c().source;
        }
    }
}
