/*
 * Carries a list of ImMsgSyncResult entries with a flag telling whether the list is complete; the
 * list reference is stored as passed, not copied or wrapped.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.ImMsgSyncResult;

import java.util.List;

public final class ContactListEventArgs{
    final private List<ImMsgSyncResult> contacts;
    private final boolean complete;

    public ContactListEventArgs(List<ImMsgSyncResult> contacts, boolean complete) {
        this.contacts = contacts;
        this.complete = complete;
    }

    public List<ImMsgSyncResult> getContacts() {
        return contacts;
    }

    public boolean isComplete() {
        return complete;
    }
}
