// Stand-in for Commons VFS's FileContent (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c;

import java.io.InputStream;

import org.apache.commons.vfs2.FileContent;
import org.apache.commons.vfs2.FileSystemException;

public final class e_2 {
    private final FileContent content;

    e_2(FileContent content) {
        this.content = content;
    }

    /** getSize */
    public long a() throws q {
        try {
            return content.getSize();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** getLastModifiedTime */
    public long b() throws q {
        try {
            return content.getLastModifiedTime();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** getInputStream */
    public InputStream c() throws q {
        try {
            return content.getInputStream();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }
}
