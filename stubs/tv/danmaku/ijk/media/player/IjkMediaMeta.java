// Stand-in for ijkplayer's IjkMediaMeta: what a source holds, found by opening it (a missing file,
// an unreachable host or an HTTP error throw). An HLS playlist gives its length (when it ends with
// EXT-X-ENDLIST; a master playlist's from its first variant), the video size and its audio and subtitle
// renditions; other sources are one video and one audio track whose length and video size Debian's
// ffprobe reads, and throw when ffprobe cannot open them within 5 s. The ExoPlayer and mpv stand-ins
// open media through it too.
package tv.danmaku.ijk.media.player;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IjkMediaMeta {
    /** Length in microseconds; 0 when unknown (live). */
    public long mDurationUS;
    public int width;
    public int height;
    /** {name, language} of each audio and subtitle track. */
    public final List<String[]> audio = new ArrayList<>();
    public final List<String[]> subtitles = new ArrayList<>();

    public static IjkMediaMeta probe(String url) throws IOException {
        IjkMediaMeta meta = new IjkMediaMeta();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "file" : uri.getScheme().toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath();
        String playlist = null;
        if (scheme.equals("file")) {
            File file = new File(path);
            if (!file.isFile() || !file.canRead()) throw new FileNotFoundException(url);
            if (path.endsWith(".m3u8")) playlist = read(new FileInputStream(file));
        } else if (scheme.equals("http") || scheme.equals("https")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                int code = connection.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code + ": " + url);
                String type = String.valueOf(connection.getContentType()).toLowerCase();
                if (path.endsWith(".m3u8") || type.contains("mpegurl")) playlist = read(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        }
        if (playlist == null) {
            meta.ffprobe(scheme.equals("file") ? path : url);
        } else {
            String variant = meta.parsePlaylist(playlist);
            URI base = scheme.equals("file") ? new File(path).toURI() : URI.create(url);
            if (variant != null) meta.parsePlaylist(read(base.resolve(variant).toURL().openStream()));
        }
        if (meta.audio.isEmpty()) meta.audio.add(new String[]{"", ""});
        return meta;
    }

    /** Reads the playlist; returns the first variant's URI when it lists variants and no segments. */
    private String parsePlaylist(String text) {
        double seconds = 0;
        boolean ended = false, segments = false, variantNext = false;
        String variant = null;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                segments = true;
                seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
            } else if (line.equals("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                variantNext = variant == null;
                if (width == 0 && attribute(line, "RESOLUTION") != null) {
                    String[] size = attribute(line, "RESOLUTION").split("x");
                    width = Integer.parseInt(size[0]);
                    height = Integer.parseInt(size[1]);
                }
            } else if (variantNext && !line.isEmpty() && !line.startsWith("#")) {
                variant = line;
                variantNext = false;
            } else if (line.startsWith("#EXT-X-MEDIA:")) {
                String[] track = {attribute(line, "NAME"), attribute(line, "LANGUAGE")};
                if ("AUDIO".equals(attribute(line, "TYPE"))) audio.add(track);
                if ("SUBTITLES".equals(attribute(line, "TYPE"))) subtitles.add(track);
            }
        }
        if (ended) mDurationUS = (long) (seconds * 1_000_000);
        return segments ? null : variant;
    }

    /** The length and the first video size ffprobe reads from a media file or stream. */
    private void ffprobe(String input) throws IOException {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=width,height", "-of", "default=nw=1", input).redirectErrorStream(true).start();
        try {
            if (!process.waitFor(5, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IOException("ffprobe cannot open " + input);
            }
            for (String line : read(process.getInputStream()).split("\r?\n")) {
                String[] entry = line.split("=", 2);
                if (entry.length < 2 || !entry[1].matches("[0-9.]+")) continue;
                if (entry[0].equals("duration")) mDurationUS = (long) (Double.parseDouble(entry[1]) * 1_000_000);
                if (entry[0].equals("width") && width == 0) width = Integer.parseInt(entry[1]);
                if (entry[0].equals("height") && height == 0) height = Integer.parseInt(entry[1]);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            process.destroyForcibly();
        }
    }

    private static String attribute(String line, String key) {
        Matcher m = Pattern.compile("[:,]" + key + "=(\"([^\"]*)\"|[^,]*)").matcher(line);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(1)) : null;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
