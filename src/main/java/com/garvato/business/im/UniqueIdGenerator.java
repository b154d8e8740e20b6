/*
 * Process-wide lazily created singleton that produces long ids from the current time plus a rising
 * counter.
 */
package com.garvato.business.im;

import java.util.concurrent.atomic.AtomicInteger;

public class UniqueIdGenerator {
    private static UniqueIdGenerator instance;
    private final AtomicInteger counter;

    private UniqueIdGenerator() {
        this.counter = new AtomicInteger();
    }

    public static UniqueIdGenerator getInstance() {
        if (instance == null) {
            synchronized (UniqueIdGenerator.class) {
                if (instance == null) {
                    instance = new UniqueIdGenerator();
                }
            }
        }
        return instance;
    }

    public long nextId() {
        // For example, time 1000 with counter 5 gives 1005. The next call gives at least 1006,
        // since both parts only grow unless the clock moves back.
        return System.currentTimeMillis() + ((long) this.counter.incrementAndGet());
    }
}
