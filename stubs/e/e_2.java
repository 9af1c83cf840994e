// Stand-in for Okio's BufferedSource (obfuscated name used by the app), over okio.
package e;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class e_2 implements Closeable {
    public final okio.BufferedSource source;

    public e_2(okio.BufferedSource source) {
        this.source = source;
    }

    /** inputStream */
    public InputStream f() {
        return source.inputStream();
    }

    /** read into the buffer; -1 at the end */
    public long a(c_2 sink, long byteCount) throws IOException {
        return source.read(sink.buffer, byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
