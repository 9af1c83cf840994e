// Stand-in for Okio's BufferedSink (obfuscated name used by the app), over okio.
package e;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public final class d_2 implements Closeable, Flushable {
    private final okio.BufferedSink sink;

    d_2(okio.BufferedSink sink) {
        this.sink = sink;
    }

    /** buffer */
    public c_2 c() {
        return new c_2(sink.getBuffer());
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
