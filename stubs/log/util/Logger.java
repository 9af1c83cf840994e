// Stand-in for a small logging facade (debug / error / warn), handing on to Timber (h.a.a_2).
package log.util;

public final class Logger {
    public static void debug(String format, Object... args) {
        h.a.a_2.c(format, args);
    }

    public static void error(String message) {
        h.a.a_2.b(message);
    }

    public static void error(String format, Object... args) {
        h.a.a_2.b(format, args);
    }

    public static void error(Throwable t) {
        h.a.a_2.b(t);
    }

    public static void warn(String format, Object... args) {
        h.a.a_2.a(format, args);
    }
}
