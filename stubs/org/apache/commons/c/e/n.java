// Stand-in for Commons VFS's FileProvider (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c.e;

import org.apache.commons.vfs2.provider.FileProvider;

public abstract class n {
    public final FileProvider provider;

    protected n(FileProvider provider) {
        this.provider = provider;
    }
}
