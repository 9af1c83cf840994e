// Stand-in for Commons VFS's DefaultFileSystemManager (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c.d;

import org.apache.commons.c.l;
import org.apache.commons.c.q;
import org.apache.commons.logging.Log;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.impl.DefaultFileSystemManager;

public final class c_2 extends org.apache.commons.c.r {
    public c_2() {
        super(new DefaultFileSystemManager());
    }

    private DefaultFileSystemManager manager() {
        return (DefaultFileSystemManager) manager;
    }

    /** setLogger */
    public void a(Log logger) {
        manager().setLogger(logger);
    }

    /** addProvider */
    public void a(String[] schemes, org.apache.commons.c.e.n provider) throws q {
        try {
            manager().addProvider(schemes, provider.provider);
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** init */
    public void c() throws q {
        try {
            manager().init();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** createVirtualFileSystem */
    public l c(String rootUri) throws q {
        try {
            return l.wrap(manager().createVirtualFileSystem(rootUri));
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }
}
