package com.yy.base;

/** A wall-clock time to the second, as written at the start of a log line; ordered by time. */
public class TimeInfo implements Comparable<TimeInfo> {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    @Override
    public int compareTo(TimeInfo o) {
        int[] a = {year, month, day, hour, minute, second};
        int[] b = {o.year, o.month, o.day, o.hour, o.minute, o.second};
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
