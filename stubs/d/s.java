// Stand-in for OkHttp 3's Headers (obfuscated name used by the app), over okhttp3 4.x.
// Keeps the pairs in one array, as OkHttp 3 does, so Gson writes it the same way.
package d;

import java.util.Set;
import java.util.TreeSet;

public final class s {
    private final String[] namesAndValues;

    s(okhttp3.Headers headers) {
        namesAndValues = new String[headers.size() * 2];
        for (int i = 0; i < headers.size(); i++) {
            namesAndValues[2 * i] = headers.name(i);
            namesAndValues[2 * i + 1] = headers.value(i);
        }
    }

    /** names, case-insensitively distinct */
    public Set<String> b() {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            names.add(namesAndValues[i]);
        }
        return names;
    }

    /** get: the last value of the name, or null */
    public String a(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }
}
