package com.garvato.business.im.event;

/**
 * id has no setter, so it stays 0.
 */
public final class IdEventArgs {
    private long id;

    public long getId() {
        return id;
    }
}
