package com.tencent.youtuface;

/** Stand-in for the Tencent Youtu face live-check library (not served by any registry): a time in seconds and microseconds. */
public class Timeval {
    public long sec;
    public int usec;

    public Timeval(long sec, int usec) {
        this.sec = sec;
        this.usec = usec;
    }
}
