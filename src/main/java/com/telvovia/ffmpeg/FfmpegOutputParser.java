/*
 * Turns ffmpeg console lines into actions through a static table of regular expressions and
 * handlers that take the FfmpegProcess and the Matcher. parseLine, called for each output line,
 * runs the handler of a pattern that matches the whole line. That handler may add stream or track
 * data, report the opened file, or pass an error code to the listener; version, metadata and
 * configuration lines reach empty hooks.
 */
package com.telvovia.ffmpeg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FfmpegOutputParser {
    /**
     * HashMap order ignores registration order, so if two patterns fit one line, the register
     * calls do not decide which handler runs.
     */
    private static Map<Pattern, com.a.a.a.a_2<FfmpegProcess, Matcher>> handlers = new HashMap();
    private static Pattern streamPattern = Pattern.compile("^\\s+Stream #(\\d+):(\\d+)\\[(0[xX][0-9a-fA-F]+)](?:\\(((?:\\?|\\w)+)\\))?:\\s(\\w+):\\s(.*?)$");
    private static Pattern configPattern = Pattern.compile("^\\s+configuration:(?:\\s(--.*?))$");
    private static Pattern versionPattern = Pattern.compile("^ffmpeg version (.*?)$");
    private static Pattern openedPattern = Pattern.compile("^Successfully opened the file.$");
    private static Pattern inputPattern = Pattern.compile("^Input #(\\d+), (.*), from '(.*)':$");
    private static Pattern connectionRefusedPattern = Pattern.compile("^(.*?): (Connection refused)$");
    private static Pattern permissionDeniedPattern = Pattern.compile("^(.*?): (Permission denied)$");
    private static Pattern noSuchFilePattern = Pattern.compile("^(.*?): (No such file or directory)$");

    static {
        register(versionPattern, VersionHandler.INSTANCE);
        register(inputPattern, FfmpegProcess::addStream);
        register(openedPattern, OpenedHandler.INSTANCE);
        // Example: "    Stream #0:1[0x2](eng): Audio: aac" yields the groups 0, 1, 0x2, eng, Audio
        // and aac for addTrack.
        register(streamPattern, FfmpegProcess::addTrack);
        register(Pattern.compile("(\\w+)=\\s*([\\w:.]+)"), MetadataHandler.INSTANCE);
        register(configPattern, ConfigHandler.INSTANCE);
        // The three error handlers differ only in the code given to onError: 3 for a refused
        // connection, 10 for denied permission and 11 for a missing file.
        register(connectionRefusedPattern, (process, matcher) -> process.getCallback().a(listener -> {
            matcher.group(2);
            matcher.group(1);
            listener.onError(3);
        }));
        register(permissionDeniedPattern, (process, matcher) -> process.getCallback().a(listener -> {
            matcher.group(2);
            matcher.group(1);
            listener.onError(10);
        }));
        register(noSuchFilePattern, (process, matcher) -> process.getCallback().a(listener -> {
            matcher.group(2);
            matcher.group(1);
            listener.onError(11);
        }));
    }

    private static void register(Pattern pattern, com.a.a.a.a_2<FfmpegProcess, Matcher> handler) {
        handlers.put(pattern, handler);
    }

    static final void onVersion() {
    }

    static final void onOpened(FfmpegProcess process) {
        process.getCallback().a(FfmpegListener::onFileOpened);
    }

    static final void onMetadata() {
    }

    static final void onConfig() {
    }

    public static void parseLine(FfmpegProcess process, String line) {
        Iterator it = handlers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Pattern, com.a.a.a.a_2<FfmpegProcess, Matcher>> entry = (Map.Entry) it.next();
            Matcher matcher = ((Pattern) entry.getKey()).matcher(line);
            // The first matching entry wins and ends the search; a line that no pattern fits is
            // ignored.
            if (matcher.matches()) {
                ((com.a.a.a.a_2) entry.getValue()).a(process, matcher);
                return;
            }
        }
    }
}
