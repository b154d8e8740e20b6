/*
 * Holds one user's entry or exit record: uid, join time, a host or audience type code, a left or
 * joined status and a score.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

/**
 * 用户出入数据
 */
@DontProguardClass
public class UserInOutInfo implements Serializable{
    public String uid;
    public String joinTime;
    public int type; // 0：主播 , 1：观众
    public int status; //0：表示已退出, 1：表示已加入
    public int score; // 成绩积分
}
