package com.tencent.wxop.stat.a;

/** The kinds of statistics event; the value goes into each event's "et" field. */
public enum EventType {
    PAGE_VIEW(1),
    SESSION_ENV(2),
    ERROR(3),
    NETWORK_MONITOR(1004),
    NETWORK_DETECTOR(1005);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
