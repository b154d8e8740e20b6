/*
 * Carries an enabled flag, an id and a count, all fixed in the constructor; the constructor takes
 * them in the order enabled, id, count.
 */
package com.garvato.business.im.event;

public final class StatusEventArgs {
    private final boolean enabled;
    private final long id;
    private final int count;

    public StatusEventArgs(boolean enabled, long id, int count) {
        this.enabled = enabled;
        this.id = id;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
