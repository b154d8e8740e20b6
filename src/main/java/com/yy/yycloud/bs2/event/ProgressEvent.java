package com.yy.yycloud.bs2.event;

/** A step of a transfer and the bytes transferred when it happened. */
public class ProgressEvent {
    private final ProgressEventType eventType;
    private final long bytesTransferred;

    public ProgressEvent(ProgressEventType eventType, long bytesTransferred) {
        this.eventType = eventType;
        this.bytesTransferred = bytesTransferred;
    }

    public ProgressEventType getEventType() {
        return eventType;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }

    @Override
    public String toString() {
        return eventType + " " + bytesTransferred;
    }
}
