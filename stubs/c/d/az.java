// Stand-in for jcifs' SmbFile (obfuscated name used by the app), over jcifs. Like jcifs' SmbFile it
// declares the field `addresses` (the server's resolved addresses), which the app reads by reflection.
package c.d;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Wraps a jcifs SmbFile and turns each jcifs SmbException into ay, or into u for an authentication
 * failure; the addresses field stays empty until a listing resolves the server's name.
 */
public final class az {
    private final jcifs.smb.SmbFile file;
    private c.b_2[] addresses = new c.b_2[0];

    public az(String url, r auth) throws MalformedURLException {
        this(new jcifs.smb.SmbFile(url, auth.auth));
    }

    private az(jcifs.smb.SmbFile file) {
        this.file = file;
    }

    /** listFiles */
    public az[] l() throws ay {
        return a(null);
    }

    /** listFiles with a filter; resolves the server's addresses too */
    public az[] a(ba filter) throws ay {
        try {
            jcifs.smb.SmbFile[] files = file.listFiles(filter == null ? null
                    : (jcifs.smb.SmbFileFilter) child -> {
                        try {
                            return filter.a(new az(child));
                        } catch (ay e) {
                            throw (jcifs.smb.SmbException) e.getCause();
                        }
                    });
            resolveAddresses();
            az[] result = new az[files.length];
            for (int i = 0; i < files.length; i++) {
                result[i] = new az(files[i]);
            }
            return result;
        } catch (jcifs.smb.SmbException e) {
            throw ay.of(e);
        }
    }

    private void resolveAddresses() {
        if (file.getServer() == null) {
            return;
        }
        try {
            jcifs.UniAddress[] resolved = jcifs.UniAddress.getAllByName(file.getServer(), false);
            addresses = new c.b_2[resolved.length];
            for (int i = 0; i < resolved.length; i++) {
                addresses[i] = new c.b_2(resolved[i]);
            }
        } catch (UnknownHostException e) {
            // A server name that cannot be resolved leaves addresses empty instead of failing the
            // listing.
            addresses = new c.b_2[0];
        }
    }

    /** getServer */
    public String d() {
        return file.getServer();
    }

    /** getShare */
    public String e() {
        return file.getShare();
    }

    /** getName */
    public String f() {
        return file.getName();
    }

    /** getType */
    public int g() throws ay {
        try {
            return file.getType();
        } catch (jcifs.smb.SmbException e) {
            throw ay.of(e);
        }
    }

    /** isDirectory */
    public boolean i() throws ay {
        try {
            return file.isDirectory();
        } catch (jcifs.smb.SmbException e) {
            throw ay.of(e);
        }
    }

    /** isFile */
    public boolean j() throws ay {
        try {
            return file.isFile();
        } catch (jcifs.smb.SmbException e) {
            throw ay.of(e);
        }
    }

    @Override
    public String toString() {
        return file.toString();
    }
}
