// Stand-in for Commons VFS's StaticUserAuthenticator (obfuscated name used by the app), over commons-vfs2.
package org.apache.commons.c.a;

import org.apache.commons.vfs2.auth.StaticUserAuthenticator;

public final class a_2 {
    public final StaticUserAuthenticator authenticator;

    public a_2(String userName, String password) {
        authenticator = new StaticUserAuthenticator(null, userName, password);
    }
}
