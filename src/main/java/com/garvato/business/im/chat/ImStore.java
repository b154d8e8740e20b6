package com.garvato.business.im.chat;

import com.yy.mobile.model.store.AbstractStore;
import com.garvato.business.im.chat.store.ImState;

/**
 * Process-wide singleton store, initialised with an empty ImState.
 */
public class ImStore extends AbstractStore<ImState> {

    public static final ImStore instance = new ImStore();


    private ImStore() {
        this.init(new ImState.Builder2().build());
    }
}
