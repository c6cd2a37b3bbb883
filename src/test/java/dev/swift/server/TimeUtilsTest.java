/*
 * Tests how TimeUtils formats millisecond durations, in colons and in words, and how it formats
 * instants as dates.
 */
package dev.swift.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class TimeUtilsTest {

    private final TimeUtils time = new TimeUtils();

    @Test
    void colonsShowHoursOnlyFromAnHour() {
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s. At 125 s there is no hour field.
        assertEquals("01:02:05", time.getTimeInColons(3_725_000L));
        assertEquals("02:05", time.getTimeInColons(125_000L));
    }

    @Test
    void wordsPickTheLargestWholeUnitAtItsEdges() {
        // 59,999 ms is just under a minute, so whole seconds are shown, rounded down to 59.
        assertEquals("59 second(s)", time.getTimeInWords(59_999L));
        assertEquals("1 minute(s)", time.getTimeInWords(60_000L));
        assertEquals("2 hour(s)", time.getTimeInWords(7_200_000L));
    }

    @Test
    void dateFormatsAnInstantInTheDefaultZone() {
        final TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            // 10^12 ms after the epoch is 01:46:40 UTC, which is 10:46:40 at Tokyo's +9 offset.
            assertEquals("09/09/2001 10:46:40", time.getDate(1_000_000_000_000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
