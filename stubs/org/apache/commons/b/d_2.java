// Stand-in for commons-io's IOUtils (obfuscated name used by the app), over commons-io.
package org.apache.commons.b;

import org.apache.commons.io.IOUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class d_2 {
    private d_2() {
    }

    /** closeQuietly */
    public static void a(Closeable closeable) {
        IOUtils.closeQuietly(closeable);
    }

    /** copy */
    public static int a(InputStream in, OutputStream out) throws IOException {
        return IOUtils.copy(in, out);
    }

    /** toString */
    public static String b(InputStream in) throws IOException {
        return IOUtils.toString(in, Charset.defaultCharset());
    }

    /** toString */
    public static String a(InputStream in, String encoding) throws IOException {
        return IOUtils.toString(in, encoding);
    }

    /** toString */
    public static String a(InputStream in, Charset encoding) throws IOException {
        return IOUtils.toString(in, encoding);
    }
}
