// Stand-in for a small logging facade (error / warn), handing on to Timber (h.a.a_2).
package log.util;

public final class Logger {
    public static void error(String message) {
        h.a.a_2.b(message);
    }

    public static void warn(String format, Object... args) {
        h.a.a_2.a(format, args);
    }
}
