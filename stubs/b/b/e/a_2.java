// Stand-in for RxJava 2's RxJavaPlugins (obfuscated name used by the app).
package b.b.e;

public final class a_2 {
    private a_2() {
    }

    /** onAssembly: no hooks are installed, so the source is returned as it is */
    public static <T> T a(T source) {
        return source;
    }
}
