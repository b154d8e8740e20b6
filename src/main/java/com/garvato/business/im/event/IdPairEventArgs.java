/*
 * Base for events keyed by two ids; the main id is stored in groupId.
 */
package com.garvato.business.im.event;

abstract class IdPairEventArgs {

    protected final long groupId;
    protected final long subId;

    public IdPairEventArgs(long mainId, long subId) {
        this.groupId = mainId;
        this.subId = subId;
    }
}
