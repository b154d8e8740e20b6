package com.garvato.business.im.event;

import com.garvato.business.im.BuddyMsgBundle;

import java.util.List;

/**
 * The list is stored and returned as given, with no copy or read-only wrapper.
 */
public final class ContactListEventArgs{
    final private List<BuddyMsgBundle> contacts;
    private final boolean complete;

    public ContactListEventArgs(List<BuddyMsgBundle> contacts, boolean complete) {
        this.contacts = contacts;
        this.complete = complete;
    }

    public List<BuddyMsgBundle> getContacts() {
        return contacts;
    }

    public boolean isComplete() {
        return complete;
    }
}
