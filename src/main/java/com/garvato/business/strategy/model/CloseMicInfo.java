/*
 * Serializable holder of a user's uid, role, nick and isSelf, all kept as strings.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class CloseMicInfo implements Serializable {

    public String uid;
    public String role;
    public String nick;
    public String isSelf;

    @Override
    public String toString() {
        // isSelf is left out of this text.
        return "CloseMicInfo{" +
                "uid='" + uid + '\'' +
                ", role='" + role + '\'' +
                ", nick='" + nick + '\'' +
                '}';
    }
}
