// Stand-in for Timber (obfuscated name used by the app): static logging facade over planted trees.
package h.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike Timber, trees have no isLoggable filter, so every planted tree gets every call.
 */
public final class a_2 {
    private static final List<a_3> FOREST = new CopyOnWriteArrayList<>();

    private a_2() {
    }

    /** plant */
    public static void a(a_3 tree) {
        FOREST.add(tree);
    }

    /** tag */
    public static a_3 a(String tag) {
        // The tag lives only in the returned tree and covers only that tree's own calls, where
        // Timber holds it for the next log call on the calling thread.
        return new Tagged(tag);
    }

    /** w */
    public static void a(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    /** w */
    public static void a(Throwable t) {
        log(Log.WARN, t, null);
    }

    /** e */
    public static void b(String message, Object... args) {
        log(Log.ERROR, null, message, args);
    }

    /** e */
    public static void b(Throwable t) {
        log(Log.ERROR, t, null);
    }

    /** i */
    public static void c(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    private static void log(int priority, Throwable t, String message, Object... args) {
        for (a_3 tree : FOREST) {
            tree.log(priority, null, t, message, args);
        }
    }

    /** Tree */
    public abstract static class a_3 {
        protected abstract void a(int priority, String tag, String message);

        /** w */
        public void a(String message, Object... args) {
            for (a_3 tree : FOREST) {
                tree.log(Log.WARN, tag(), null, message, args);
            }
        }

        String tag() {
            return null;
        }

        void log(int priority, String tag, Throwable t, String message, Object... args) {
            String text = message == null ? "" : (args == null || args.length == 0 ? message : String.format(message, args));
            if (t != null) {
                text = (text.isEmpty() ? "" : text + "\n") + Log.getStackTraceString(t);
            }
            a(priority, tag, text);
        }
    }

    private static final class Tagged extends a_3 {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        @Override
        String tag() {
            return tag;
        }

        @Override
        protected void a(int priority, String tag, String message) {
        }
    }
}
