// Stand-in for commons-io's FileUtils (obfuscated name used by the app), over commons-io.
package org.apache.commons.b;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public final class b_2 {
    private b_2() {
    }

    /** deleteDirectory */
    public static void a(File directory) throws IOException {
        FileUtils.deleteDirectory(directory);
    }
}
