/*
 * Holds a list of IM users together with a string key, both stored as passed.
 */
package com.garvato.business.im.event;

import com.garvato.business.im.chat.store.UserOfIm;

import java.util.List;

public final class UserListEventArgs {
    private final List<UserOfIm> users;
    private final String key;

    public UserListEventArgs(List<UserOfIm> users, String key) {
        this.users = users;
        this.key = key;
    }
}
