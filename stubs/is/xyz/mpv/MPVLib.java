// Stand-in for mpv-android's MPVLib (libmpv): a renderer that draws nothing. "loadfile" opens the
// source off the main thread (ijkplayer's IjkMediaMeta) and reports libmpv events to the observers
// on the main looper: START_FILE (6); then FILE_LOADED (8), VIDEO_RECONFIG (17), METADATA_UPDATE (19)
// and PLAYBACK_RESTART (21), or END_FILE (7) if it cannot be opened; END_FILE when a source of known
// length has played out or on "stop"; PAUSE (12) / UNPAUSE (13) for the "pause" property; SEEK (20)
// and PLAYBACK_RESTART for "seek". Properties: duration, time-pos, width, height (seconds / pixels),
// aid, sid and track-list/count, track-list/N/{id,type,lang,title}, and the options set (setOptionString)
// until destroy.
package is.xyz.mpv;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.danmaku.ijk.media.player.IjkMediaMeta;

/**
 * Events reach observers on the main thread here, where libmpv's come from its own event thread.
 */
public final class MPVLib {
    private static final List<EventObserver> observers = new CopyOnWriteArrayList<>();
    private static final Map<String, Integer> selected = new HashMap<>();
    private static final Map<String, String> options = new HashMap<>();
    private static final Runnable end = () -> {
        position = durationMs();
        loaded = false;
        event(7);
    };
    private static Handler handler;
    private static IjkMediaMeta meta;
    /** {type, lang, title, id} per track. */
    private static List<String[]> tracks = new ArrayList<>();
    private static boolean loaded;
    private static boolean paused;
    private static long position;
    private static long startedAt;
    private static int generation;

    public static void create(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Does nothing, where the real init starts the mpv core and applies the options set so far.
     */
    public static void init() {
    }

    public static void destroy() {
        stop();
        observers.clear();
        options.clear();
    }

    public static void setOptionString(String name, String value) {
        options.put(name, value);
    }

    public static void attachSurface(Surface surface) {
    }

    public static void detachSurface() {
    }

    public static void addObserver(EventObserver observer) {
        observers.add(observer);
    }

    public static void command(String[] cmd) {
        switch (cmd[0]) {
            case "loadfile":
                load(cmd[1]);
                break;
            case "stop":
                if (loaded) {
                    stop();
                    event(7);
                }
                break;
            case "seek":
                if (!loaded) return;
                // The argument is taken as an absolute position in seconds and clamped to the
                // duration, while mpv's plain seek command is relative: seek 10 at 30 s lands at
                // 10 s here but at 40 s in mpv.
                position = Math.max(0, Math.min((long) (Double.parseDouble(cmd[1]) * 1000), durationMs() > 0 ? durationMs() : Long.MAX_VALUE));
                startedAt = SystemClock.elapsedRealtime();
                event(20);
                event(21);
                schedule();
                break;
            // Any other command is dropped, where libmpv would run it.
            default:
                break;
        }
    }

    public static void setPropertyBoolean(String property, Boolean value) {
        // Only pause is acted on; any other boolean property is ignored.
        if (!"pause".equals(property) || value == paused) return;
        position = timePos();
        startedAt = SystemClock.elapsedRealtime();
        paused = value;
        if (loaded) event(paused ? 12 : 13);
        schedule();
    }

    public static void setPropertyInt(String property, Integer value) {
        // Values are only stored, so no track is switched, and only aid and sid are read back.
        selected.put(property, value);
    }

    public static Integer getPropertyInt(String property) {
        if (property.equals("aid") || property.equals("sid")) return selected.get(property);
        if (!loaded) return null;
        switch (property) {
            case "duration":
                return durationMs() > 0 ? (int) (durationMs() / 1000) : null;
            case "time-pos":
                return (int) (timePos() / 1000);
            case "width":
                return meta.width > 0 ? meta.width : null;
            case "height":
                return meta.height > 0 ? meta.height : null;
            case "track-list/count":
                return tracks.size();
            default:
                String value = track(property, 3);
                return value == null ? null : Integer.valueOf(value);
        }
    }

    public static String getPropertyString(String property) {
        if (options.containsKey(property)) return options.get(property);
        if (!loaded) return null;
        return track(property, property.endsWith("/type") ? 0 : property.endsWith("/lang") ? 1 : 2);
    }

    private static String track(String property, int field) {
        String[] parts = property.split("/");
        if (parts.length != 3 || !parts[0].equals("track-list")) return null;
        int index = Integer.parseInt(parts[1]);
        return index < tracks.size() ? tracks.get(index)[field] : null;
    }

    private static void load(String url) {
        stop();
        int started = generation;
        event(6);
        new Thread(() -> {
            try {
                IjkMediaMeta probed = IjkMediaMeta.probe(url);
                handler.post(() -> {
                    if (started == generation) opened(probed);
                });
            } catch (IOException | RuntimeException e) {
                handler.post(() -> {
                    if (started == generation) event(7);
                });
            }
        }).start();
    }

    private static void opened(IjkMediaMeta probed) {
        meta = probed;
        tracks = new ArrayList<>();
        tracks.add(new String[]{"video", null, null, "1"});
        add("audio", meta.audio);
        add("sub", meta.subtitles);
        selected.put("aid", 1);
        selected.remove("sid");
        loaded = true;
        position = 0;
        startedAt = SystemClock.elapsedRealtime();
        event(8);
        event(17);
        event(19);
        event(21);
        schedule();
    }

    private static void add(String type, List<String[]> list) {
        for (int i = 0; i < list.size(); i++) {
            tracks.add(new String[]{type, list.get(i)[1], list.get(i)[0], String.valueOf(i + 1)});
        }
    }

    private static void stop() {
        generation++;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        loaded = false;
        position = 0;
    }

    private static long durationMs() {
        return meta == null ? 0 : meta.mDurationUS / 1000;
    }

    private static long timePos() {
        long now = loaded && !paused ? position + SystemClock.elapsedRealtime() - startedAt : position;
        return durationMs() > 0 ? Math.min(now, durationMs()) : now;
    }

    private static void schedule() {
        handler.removeCallbacks(end);
        if (loaded && !paused && durationMs() > 0) handler.postDelayed(end, durationMs() - timePos());
    }

    private static void event(int id) {
        for (EventObserver observer : observers) observer.event(id);
    }
}
