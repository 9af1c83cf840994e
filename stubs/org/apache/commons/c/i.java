// Stand-in for Commons VFS's FileName (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c;

import org.apache.commons.vfs2.FileName;

public final class i {
    private final FileName name;

    i(FileName name) {
        this.name = name;
    }

    /** getBaseName */
    public String a() {
        return name.getBaseName();
    }

    /** getPath */
    public String b() {
        return name.getPath();
    }
}
