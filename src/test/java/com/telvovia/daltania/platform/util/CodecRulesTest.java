package com.telvovia.daltania.platform.util;

import static org.junit.Assert.assertEquals;

import com.telvovia.daltania.codec.DurationParser;
import com.telvovia.daltania.codec.Encoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hashes the portal asks for (job 41) and the media durations read from UPnP servers (job 57). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CodecRulesTest {
    private final Encoder encoder = new Hasher();
    private final DurationParser durations = new RegexDurationParser();

    @Test
    public void hashesAreHexDigestsAndBase64Hmac() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", encoder.encode("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", encoder.decode("abc"));
        assertEquals("0aff", encoder.encodeBytes(new byte[]{0x0a, (byte) 0xff}));
        assertEquals("97yD9DBThCSxMpjmqm+xQ+9NWaFJRhdZl0edvC0aPNg=",
                encoder.encodeWithKey("The quick brown fox jumps over the lazy dog", "key").trim());
    }

    @Test
    public void durationsWithAndWithoutHoursAndMillis() {
        assertEquals(3_723_000L, durations.parseDuration("1:02:03"));
        assertEquals(123_000L, durations.parseDuration("2:03"));
        assertEquals(3_723_007L, durations.parseDuration("1:02:03.007"));
        assertEquals(0L, durations.parseDuration("unknown"));
    }
}
