/*
 * Holds one ranking entry: two counts, icon, nick name, role, sex and uid, all public and mutable.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class SignRankInfo {
    public long continueCount;
    public long count;
    public String icon;
    public String nickName;
    public int role;
    public int sex;
    public String uid;
}
