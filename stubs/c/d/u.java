// Stand-in for jcifs' SmbAuthException (obfuscated name used by the app), over jcifs.
package c.d;

public final class u extends ay {
    u(jcifs.smb.SmbAuthException cause) {
        super(cause);
    }
}
