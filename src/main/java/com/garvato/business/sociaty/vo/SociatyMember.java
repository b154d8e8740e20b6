/*
 * Group member record whose fields are all strings except the long yyId. The role constants are
 * ints, while role itself is stored as a string.
 */
package com.garvato.business.sociaty.vo;

import com.yy.mobile.util.DontProguardClass;

/**
 * 群成员
 */
@DontProguardClass
public class SociatyMember {

    public static final int ROLE_PRESIDENT = 0;
    public static final int ROLE_ADMINISTRATOR = 1;
    public static final int ROLE_MEMBER = 99;

    public String groupId;
    public String uid;
    public String uname;
    public String role;
    public String logoUrl;
    public String logoIndex;
    public String sex;
    public String pinyin;
    public long yyId;


    @Override
    public String toString() {
        // Leaves out pinyin and yyId; a log of two members can look the same while those fields
        // differ.
        return "SociatyMember{" +
            "groupId='" + groupId + '\'' +
            ", uid='" + uid + '\'' +
            ", uname='" + uname + '\'' +
            ", role='" + role + '\'' +
            ", logoUrl='" + logoUrl + '\'' +
            ", logoIndex='" + logoIndex + '\'' +
            ", sex='" + sex + '\'' +
            '}';
    }
}
