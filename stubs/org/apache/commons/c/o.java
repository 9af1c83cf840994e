// Stand-in for Commons VFS's FileSystem (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c;

import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemException;

public final class o {
    private final FileSystem fileSystem;

    o(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /** resolveFile */
    public l a(String path) throws q {
        try {
            return l.wrap(fileSystem.resolveFile(path));
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** addJunction */
    public void a(String junctionPoint, l target) throws q {
        try {
            fileSystem.addJunction(junctionPoint, target.file);
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** getFileSystemManager */
    public r d() {
        // Each call gives a new wrapper, unlike Commons VFS, which returns the same manager.
        return new r(fileSystem.getFileSystemManager());
    }
}
