// Stand-in for Commons VFS's DefaultFileSystemConfigBuilder (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c.d;

import org.apache.commons.c.s;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** getInstance */
    public static b_2 b() {
        return INSTANCE;
    }

    /** setUserAuthenticator */
    public void a(s options, org.apache.commons.c.a.a_2 authenticator) {
        DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(options.options, authenticator.authenticator);
    }
}
