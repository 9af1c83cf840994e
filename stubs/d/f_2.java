// Stand-in for OkHttp 3's Callback (obfuscated name used by the app); d.e_2 hands it on to okhttp3.
package d;

import java.io.IOException;

public interface f_2 {
    /** onFailure */
    void a(e_2 call, IOException e);

    /** onResponse */
    void a(ac response) throws IOException;
}
