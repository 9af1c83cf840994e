/*
 * Converts a clock-style duration string into milliseconds. A regex finds the first
 * hours:minutes:seconds or minutes:seconds run, and each captured part is converted and summed.
 * Input with no match is logged and gives 0.
 */
package com.telvovia.daltania.platform.util;

import com.telvovia.daltania.codec.DurationParser;

import h.a.a_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexDurationParser implements DurationParser {
    // [hours:]minutes:seconds[.millis]
    private static final Pattern durationPattern = Pattern.compile("(?:(\\d+):)?(\\d+):(\\d+)(?:.(\\d+))?");

    @Override
    public final long parseDuration(String mediaDuration) {
        long duration = 0L;

        // find() accepts a match anywhere in the string, so surrounding text such as "dur=1:02:03
        // " still parses.
        Matcher match = durationPattern.matcher(mediaDuration);
        if (match.find() && match.groupCount() == 4) {
            // With two fields the optional hours group is skipped. "02:03" gives 2 min + 3 s =
            // 123000 ms, and "1:02:03" gives 3600000 + 120000 + 3000 = 3723000.
            if (match.group(1) != null) {
                int h = Integer.parseInt(match.group(1));
                duration += TimeUnit.MILLISECONDS.convert(h, TimeUnit.HOURS);
            }
            int m = Integer.parseInt(match.group(2));
            duration += TimeUnit.MILLISECONDS.convert(m, TimeUnit.MINUTES);
            int s = Integer.parseInt(match.group(3));
            duration += TimeUnit.MILLISECONDS.convert(s, TimeUnit.SECONDS);
            if (match.group(4) != null) {
                // The digits after the separator are added as plain milliseconds: "0:05.250" gives
                // 5000 + 250 = 5250.
                int ms = Integer.parseInt(match.group(4));
                duration += TimeUnit.MILLISECONDS.convert(ms, TimeUnit.MILLISECONDS);
            }
        } else {
            a_2.a("Cannot parse duration " + mediaDuration, 0);
        }
        return duration;
    }
}
