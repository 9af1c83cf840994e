// Stand-in for Retrofit 2's Call (obfuscated name used by the app); made by f.l's proxy.
package f;

import java.io.IOException;

public interface b_2<T> {
    /** execute */
    m<T> a() throws IOException;
}
