// Stand-in for Okio's Sink (obfuscated name used by the app), over okio.
package e;

public final class r {
    final okio.Sink sink;

    r(okio.Sink sink) {
        this.sink = sink;
    }
}
