// Stand-in for Commons VFS's FileReplicator (obfuscated name used by the app): copies files that a
// layered provider (tgz) reads into java.io.tmpdir, handing on to commons-vfs2's DefaultFileReplicator.
package org.apache.commons.c.e;

import org.apache.commons.vfs2.impl.DefaultFileReplicator;

public class o {
    public final DefaultFileReplicator replicator = new DefaultFileReplicator();
}
