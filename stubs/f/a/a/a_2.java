// Stand-in for Retrofit 2's GsonConverterFactory (obfuscated name used by the app): holds the Gson
// that f.l reads reply bodies with.
package f.a.a;

import com.google.b.d_2;

public final class a_2 {
    final d_2 gson;

    private a_2(d_2 gson) {
        this.gson = gson;
    }

    /** create */
    public static a_2 a(d_2 gson) {
        return new a_2(gson);
    }

    /** fromJson of a reply body */
    public Object a(String json, java.lang.reflect.Type type) {
        return gson.a(json, type);
    }
}
