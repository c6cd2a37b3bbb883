/*
 * Formats millisecond durations and epoch timestamps as text and reads fields of the current local
 * time. Durations are first truncated to whole seconds, and dates use the JVM default time zone
 * with a 24-hour clock. Each method builds its own formatter, so no formatter state is shared
 * between calls.
 */
package dev.swift.server;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public String getTimeInColons(Long time) {

        // A null time throws NullPointerException on unboxing, and sub-second remainders are
        // dropped.
        final long totalSecs = time / 1000;

        // Hours appear only from one hour up and are not wrapped at 24. For example, 3725000 ms
        // gives 3725 s and "01:02:05", while 125000 ms gives "02:05".
        if (totalSecs >= 3600) {
            return String.format("%02d:%02d:%02d", totalSecs / 3600, (totalSecs % 3600) / 60, (totalSecs % 60));
        } else {
            return String.format("%02d:%02d", totalSecs / 60, (totalSecs % 60));
        }

    }

    public String getTimeInWords(Long time) {

        final long totalSecs = time / 1000;

        // Only the largest fitting unit is shown, floored: 7200000 ms is 7200 s and prints "2
        // hour(s)". Anything under 60 s, including negatives, falls through to the seconds branch.
        if (totalSecs >= 60 && totalSecs < 3600) {
            return totalSecs / 60 + " minute(s)";
        } else if (totalSecs >= 3600 && totalSecs < 86400) {
            return totalSecs / 3600 + " hour(s)";
        } else if (totalSecs >= 86400 && totalSecs < 604800) {
            return totalSecs / 86400 + " day(s)";
        } else if (totalSecs >= 604800 && totalSecs < 2628288) {
            return totalSecs / 604800 + " week(s)";
        } else if (totalSecs >= 2628288 && totalSecs < 31556926) {
            return totalSecs / 2628288 + " month(s)";
        } else if (totalSecs >= 31556926) {
            return totalSecs / 31556926 + " year(s)";
        } else {
            return totalSecs + " second(s)";
        }
    }

    public String getCurrentDate() {

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        return format.format(date);

    }

    public String getDate(Long date) {

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return format.format(date);

    }

    /**
     * Each getCurrent method reads the clock separately, so results combined from several calls
     * can straddle a boundary.
     */
    public int getCurrentYear() {

        Date date = new Date();

        return Integer.parseInt(new SimpleDateFormat("yyyy").format(date));

    }

    public int getCurrentMonth() {

        Date date = new Date();

        return Integer.parseInt(new SimpleDateFormat("MM").format(date));

    }

    public int getCurrentDay() {

        Date date = new Date();

        return Integer.parseInt(new SimpleDateFormat("dd").format(date));

    }

    public int getCurrentHour() {

        Date date = new Date();

        return Integer.parseInt(new SimpleDateFormat("HH").format(date));

    }

    public int getCurrentMinute() {

        Date date = new Date();

        return Integer.parseInt(new SimpleDateFormat("mm").format(date));

    }

    public int getCurrentSecond() {

        Date date = new Date();

        return Integer.parseInt(new SimpleDateFormat("ss").format(date));

    }

}
