/*
 * Read-only response holder with a status code, a message and a map from string keys to charm
 * entries; each entry pairs a score with a user id, and every field is exposed only through
 * getters.
 */
package com.garvato.business.user.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.HashMap;

@DontProguardClass
public class UserCharmModel {

    private int code;
    private String message;
    private HashMap<String, Charm> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HashMap<String, Charm> getData() {
        return data;
    }

    @DontProguardClass
    public static class Charm {

        private long score;
        private long uid;

        public long getScore() {
            return score;
        }

        public long getUid() {
            return uid;
        }
    }
}
