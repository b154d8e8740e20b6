/*
 * Holds a user's uid, role and nick, all as strings. toString wraps each one in quotes, so a null
 * field prints as 'null'.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class BatchCloseMusicInfo {

    public String uid;
    public String role;
    public String nick;

    @Override
    public String toString() {
        return "BatchCloseMusicInfo{" +
                "uid='" + uid + '\'' +
                ", role='" + role + '\'' +
                ", nick='" + nick + '\'' +
                '}';
    }
}
