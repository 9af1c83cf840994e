// Stand-in for Commons VFS's FileSystemManager (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;

public class r {
    protected final FileSystemManager manager;

    protected r(FileSystemManager manager) {
        this.manager = manager;
    }

    /** resolveFile */
    public l a(String name) throws q {
        try {
            return l.wrap(manager.resolveFile(name));
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** resolveFile with options (e.g. smb credentials) */
    public l a(String name, s options) throws q {
        try {
            return l.wrap(manager.resolveFile(name, options.options));
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }
}
