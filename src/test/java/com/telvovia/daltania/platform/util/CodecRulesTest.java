package com.telvovia.daltania.platform.util;

import static org.junit.Assert.assertEquals;

import com.telvovia.daltania.codec.DurationParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rule behind the "h:mm:ss[.mmm]" times gSTB.SetPos seeks to (PlayerApiTest goes
 * through it): with and without hours and millis, and what is no time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodecRulesTest {
    private final DurationParser durations = new RegexDurationParser();

    @Test
    public void durationsWithAndWithoutHoursAndMillis() {
        assertEquals(3_723_000L, durations.parseDuration("1:02:03"));
        assertEquals(123_000L, durations.parseDuration("2:03"));
        assertEquals(3_723_007L, durations.parseDuration("1:02:03.007"));
        assertEquals(0L, durations.parseDuration("unknown"));
    }
}
