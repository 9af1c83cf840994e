// Stand-in for Gson's internal $Gson$Types (obfuscated name used by the app's TypeToken copy).
package com.google.b.b;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class a_2 {
    private a_2() {
    }

    /** canonicalize */
    public static Type a(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    /** getRawType */
    public static Class<?> b(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /** equals */
    public static boolean a(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    /** typeToString */
    public static String c(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
