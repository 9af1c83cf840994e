// Stand-in for Gson's JsonSyntaxException (obfuscated name used by the app).
package com.google.b;

public class o extends RuntimeException {
    public o(Throwable cause) {
        super(cause);
    }
}
