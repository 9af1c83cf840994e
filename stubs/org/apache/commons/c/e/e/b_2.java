// Stand-in for Commons VFS's tar provider (obfuscated name used by the app; registered for tgz), over commons-vfs2.
package org.apache.commons.c.e.e;

import org.apache.commons.vfs2.provider.tar.TarFileProvider;

public final class b_2 extends org.apache.commons.c.e.n {
    public b_2() {
        super(new TarFileProvider());
    }
}
