/*
 * Keeps a synchronized, singly linked free list of stack-trace records so callers can reuse them.
 * obtain pops the head of the list, or allocates a new record when the list is empty. recycle
 * clears a record and pushes it back onto the list.
 */
package com.yy.sdk.crashreport.anr;

/**
 * Pooled holder for a captured stack trace; instances are reused through a small free list.
 */
class StackTraceRecord {
  private static StackTraceRecord sPool;
  private static int sPoolSize;
  Long timestamp = 0L;
  StackTraceElement[] stackTrace = null;
  StackTraceRecord next = null;

  static StackTraceRecord obtain() {
    synchronized (StackTraceRecord.class) {
      if (sPool != null) {
        StackTraceRecord localStackTraceRecord = sPool;
        sPool = localStackTraceRecord.next;
        localStackTraceRecord.next = null;
        sPoolSize -= 1;
        return localStackTraceRecord;
      }
    }

    return new StackTraceRecord();
  }

  void recycle() {
    this.timestamp = Long.valueOf(0L);
    this.stackTrace = null;
    synchronized (StackTraceRecord.class) {
      // The check lets the list grow to at most 201 records. A record recycled past that point is
      // still cleared, but it is dropped rather than pooled.
      if (sPoolSize < 201) {
        this.next = sPool;
        sPool = this;
        sPoolSize += 1;
      }
      return;
    }
  }
}
