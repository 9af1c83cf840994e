// Stand-in for jcifs' SmbFileFilter (obfuscated name used by the app); c.d.az hands it on to jcifs.
package c.d;

public interface ba {
    /** accept */
    boolean a(az file) throws ay;
}
