/*
 * Pairs a user with an identity level; the natural order puts MASTER (0) first, then ADMIN (1),
 * then MEMBER (2). Equal identities compare as 0, so a stable sort keeps their existing order.
 */
package com.garvato.business.chatroom.member;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;
import com.garvato.business.user.UserInfo;

@DontProguardClass
public class MemberInfo implements Comparable<MemberInfo> {

    public static final int MASTER = 0;
    public static final int ADMIN  = 1;
    public static final int MEMBER = 2;

    /**
     * The store may set this from a raw role byte, so it can hold values other than the three
     * constants.
     */
    public int identity;

    public UserInfo userInfo;


    public MemberInfo(int identity, UserInfo userInfo) {
        this.identity = identity;
        this.userInfo = userInfo;
    }

    @Override
    public int compareTo(@NonNull MemberInfo o) {

        if (identity > o.identity) {
            return 1;
        }
        if (identity < o.identity) {
            return -1;
        }


        return 0;
    }

}
