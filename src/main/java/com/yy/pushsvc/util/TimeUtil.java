package com.yy.pushsvc.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date helpers for the local push watcher. */
public class TimeUtil {
    public static Date nowDate() {
        return new Date();
    }

    public static String millsecToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    /** 00:00 of the day of date. */
    public static Date earlyMorning(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** 00:00 of the day after date. */
    public static Date nextEarlyMorning(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(earlyMorning(date));
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /** The same time of day, one day later. */
    public static Date tomorrow(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * Milliseconds from now until the time of day of target comes next: later today, or tomorrow when
     * that time of day has passed.
     */
    public static long compareInterval(Date target, Date now) {
        Calendar t = Calendar.getInstance();
        t.setTime(target);
        Calendar n = Calendar.getInstance();
        n.setTime(now);
        t.set(n.get(Calendar.YEAR), n.get(Calendar.MONTH), n.get(Calendar.DAY_OF_MONTH));
        if (!t.after(n)) {
            t.add(Calendar.DAY_OF_MONTH, 1);
        }
        return t.getTimeInMillis() - n.getTimeInMillis();
    }
}
