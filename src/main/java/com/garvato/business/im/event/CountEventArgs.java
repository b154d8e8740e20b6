/*
 * Holds one int count, fixed when the event is constructed.
 */
package com.garvato.business.im.event;

public final class CountEventArgs{
    private final int count;

    public CountEventArgs(int count) {
        this.count = count;
    }
}
