/*
 * Holds a single HostStore, created eagerly when the class loads and seeded with a HostState whose
 * own fields are all null.
 */
package com.yy.mobile.model.store;

public class HostStore extends AbstractStore<HostState> {

    public static final HostStore INSTANCE = new HostStore();

    private HostStore() {
        super();

        // init must run before the store is used, so the constructor seeds it with an empty state.
        init(new HostState.Builder().build());
    }
}
