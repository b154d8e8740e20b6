/*
 * Accumulates dropped-span counts atomically and turns them into a report holding one counter
 * named spans.dropped. Building the report reads and zeroes the count in one step, so drops added
 * concurrently land in either this report or the next.
 */
package com.tortemex.tracer.shared;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Track the number of dropped spans since the last report was built.
 */
class DroppedSpanCounter {
    private final AtomicLong droppedCount = new AtomicLong(0);

    private long takeDroppedCount() {
        return this.droppedCount.getAndSet(0);
    }

    void addDropped(final int dropped) {
        if (dropped == 0) {
            return;
        }
        this.droppedCount.addAndGet(dropped);
    }

    c.d.a.a.c_2 buildReport() {
        final c.d.a.a.f_2.a_2 counterBuilder = c.d.a.a.f_2.a();
        counterBuilder.a("spans.dropped");
        counterBuilder.a(this.takeDroppedCount());
        final c.d.a.a.c_2.a_2 reportBuilder = c.d.a.a.c_2.a();
        reportBuilder.a(counterBuilder.a());
        return reportBuilder.a();
    }
}
