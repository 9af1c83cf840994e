// Stand-in for Commons VFS's DefaultLocalFileProvider (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c.e.c;

import org.apache.commons.vfs2.provider.local.DefaultLocalFileProvider;

public final class a_2 extends org.apache.commons.c.e.n {
    public a_2() {
        super(new DefaultLocalFileProvider());
    }
}
