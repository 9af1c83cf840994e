// Stand-in for Commons VFS's FileSystemException (obfuscated name used by the app).
package org.apache.commons.c;

import java.io.IOException;

public class q extends IOException {
    public q(org.apache.commons.vfs2.FileSystemException cause) {
        super(cause.getMessage(), cause);
    }
}
