package com.garvato.business.im.event;

/**
 * The remark (the name this user gives another user) of a user was updated on the server.
 */
public class UserIdentityEvent {

    private final long userId;

    private final int remarkType;

    private final String userName;

    public UserIdentityEvent(long userId, int remarkType, String userName) {
        this.userId = userId;
        this.remarkType = remarkType;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public int getRemarkType() {
        return remarkType;
    }

    public String getUserName() {
        return userName;
    }
}
