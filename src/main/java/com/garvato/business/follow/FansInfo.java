/*
 * Public-field record of one fan: ids, nickname, logo fields, sex and the eachFans flag.
 */
package com.garvato.business.follow;

import com.yy.mobile.util.DontProguardClass;

/**
 * 粉丝信息
 */
@DontProguardClass
public class FansInfo {
    public long uid;

    public String nick;
    public String logo;
    public String logoIndex;

    public int sex;

    public boolean eachFans;

    public String yyno;
}
