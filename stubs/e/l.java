// Stand-in for Okio's Okio helpers (obfuscated name used by the app), over okio.
package e;

import java.io.File;
import java.io.FileNotFoundException;

public final class l {
    private l() {
    }

    /** sink of a file */
    public static r b(File file) throws FileNotFoundException {
        return new r(okio.Okio.sink(file));
    }

    /** buffer */
    public static d_2 a(r sink) {
        return new d_2(okio.Okio.buffer(sink.sink));
    }
}
