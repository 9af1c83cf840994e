// Stand-in for Commons VFS's FileSystemOptions (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c;

import org.apache.commons.vfs2.FileSystemOptions;

public final class s {
    public final FileSystemOptions options = new FileSystemOptions();
}
