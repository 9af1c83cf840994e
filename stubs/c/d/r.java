// Stand-in for jcifs' NtlmPasswordAuthentication (obfuscated name used by the app), over jcifs.
package c.d;

public final class r {
    public static final r ANONYMOUS = new r(jcifs.smb.NtlmPasswordAuthentication.ANONYMOUS);

    final jcifs.smb.NtlmPasswordAuthentication auth;

    private r(jcifs.smb.NtlmPasswordAuthentication auth) {
        this.auth = auth;
    }
}
