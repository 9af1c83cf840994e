// Stand-in for jcifs' SmbException (obfuscated name used by the app), over jcifs.
package c.d;

import java.io.IOException;

public class ay extends IOException {
    ay(jcifs.smb.SmbException cause) {
        super(cause.getMessage(), cause);
    }

    static ay of(jcifs.smb.SmbException e) {
        return e instanceof jcifs.smb.SmbAuthException ? new u((jcifs.smb.SmbAuthException) e) : new ay(e);
    }
}
