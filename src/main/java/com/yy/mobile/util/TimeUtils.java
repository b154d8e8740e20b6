package com.yy.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time helpers. Times are epoch milliseconds; where a caller may pass epoch seconds (values below
 * SECONDS_LIMIT), they are read as seconds.
 */
public class TimeUtils {

    public static final TimeUnit MILLIS = TimeUnit.MILLISECONDS;
    public static final TimeUnit SECONDS = TimeUnit.SECONDS;
    public static final TimeUnit MINUTES = TimeUnit.MINUTES;

    /** Epoch times below this are seconds, not milliseconds (it is in March 1973 as millis). */
    private static final long SECONDS_LIMIT = 100000000000L;

    private static long toMillis(long time) {
        return time < SECONDS_LIMIT ? time * 1000 : time;
    }

    /** The current time in epoch seconds. */
    public static long curSec() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The time written in the pattern. The words year, mon, day, hour, min and sec in it stand
     * for the zero-padded fields; a pattern without them is a SimpleDateFormat pattern.
     */
    public static String getFormatTimeString(long time, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(toMillis(time));
        if (!pattern.matches(".*(year|mon|day|hour|min|sec).*")) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
        }
        return pattern.replace("year", String.valueOf(c.get(Calendar.YEAR)))
                .replace("mon", pad(c.get(Calendar.MONTH) + 1))
                .replace("day", pad(c.get(Calendar.DAY_OF_MONTH)))
                .replace("hour", pad(c.get(Calendar.HOUR_OF_DAY)))
                .replace("min", pad(c.get(Calendar.MINUTE)))
                .replace("sec", pad(c.get(Calendar.SECOND)));
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(toMillis(time1));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(toMillis(time2));
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    /** Whole minutes from the time to now. */
    public static long getTimeMinutesBetweenNow(long time) {
        return MILLIS.toMinutes(System.currentTimeMillis() - toMillis(time));
    }

    /** A message's send time: the clock time for today, the date for earlier days. */
    public static String getSenderTime(long time) {
        long millis = toMillis(time);
        String pattern = isToday(millis) ? "HH:mm" : "M月d日";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    /** The date of the time, such as 2024-05-01. */
    public static String getTimeStringFromMillis(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(toMillis(time));
    }

    /** Whether now lies between the two times of day, given in minutes after midnight. */
    public static boolean checkTimeInPeriod(int startMinute, int endMinute) {
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        if (startMinute <= endMinute) {
            return now >= startMinute && now < endMinute;
        }
        return now >= startMinute || now < endMinute;
    }
}
