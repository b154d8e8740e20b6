/*
 * Pairs an id with a one-to-one message; both fields are package-private and exposed through
 * getters only.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.Im1v1MsgInfo;

public final class MessageRecord {
    long id;
    Im1v1MsgInfo message;

    public long getId() {
        return id;
    }

    public Im1v1MsgInfo getMessage() {
        return message;
    }
}
