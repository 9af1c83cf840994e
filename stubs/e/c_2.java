// Stand-in for Okio's Buffer (obfuscated name used by the app), over okio.
package e;

import java.io.IOException;
import java.io.InputStream;

public final class c_2 extends e_2 {
    final okio.Buffer buffer;

    public c_2() {
        this(new okio.Buffer());
    }

    c_2(okio.Buffer buffer) {
        super(buffer);
        this.buffer = buffer;
    }

    /** readFrom: takes all of the stream */
    public c_2 a(InputStream in) throws IOException {
        buffer.readFrom(in);
        return this;
    }
}
