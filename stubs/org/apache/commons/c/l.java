// Stand-in for Commons VFS's FileObject (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.provider.DelegateFileObject;

public class l {
    protected final FileObject file;

    protected l(FileObject file) {
        this.file = file;
    }

    /** The stand-in of a real file object: a junction's file stays a delegate (org.apache.commons.c.e.k). */
    public static l wrap(FileObject file) {
        if (file == null) {
            return null;
        }
        // A new wrapper comes back on every call, and l has no equals override, so two results for
        // one file never compare equal. Commons VFS, with its default files cache, gives back the
        // same FileObject instead.
        return file instanceof DelegateFileObject ? new org.apache.commons.c.e.k((DelegateFileObject) file) : new l(file);
    }

    /** delete */
    public boolean a() throws q {
        try {
            return file.delete();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** exists */
    public boolean b() throws q {
        try {
            return file.exists();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** getChildren */
    public l[] c() throws q {
        try {
            FileObject[] children = file.getChildren();
            l[] result = new l[children.length];
            for (int i = 0; i < children.length; i++) {
                result[i] = wrap(children[i]);
            }
            return result;
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** getContent */
    public e_2 d() throws q {
        try {
            return new e_2(file.getContent());
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** getFileSystem */
    public o e() {
        return new o(file.getFileSystem());
    }

    /** getName */
    public i f() {
        return new i(file.getName());
    }

    /** isFolder */
    public boolean i() throws q {
        try {
            return file.isFolder();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    /** isWriteable */
    public boolean j() throws q {
        try {
            return file.isWriteable();
        } catch (FileSystemException e) {
            throw new q(e);
        }
    }

    @Override
    public String toString() {
        return file.toString();
    }
}
