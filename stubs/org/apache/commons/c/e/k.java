// Stand-in for Commons VFS's DelegateFileObject (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c.e;

import org.apache.commons.c.l;
import org.apache.commons.vfs2.provider.DelegateFileObject;

public final class k extends l {
    public k(DelegateFileObject file) {
        super(file);
    }

    /** getDelegateFile: the real file behind a junction, or null */
    public l x() {
        return wrap(((DelegateFileObject) file).getDelegateFile());
    }
}
