package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
/**
 * 通话名片
 */
public class CallCardInfo {

    /**
     * Shared sentinel; isEmpty checks identity, so a separately built blank card is not empty.
     */
    public static final CallCardInfo EMPTY = new CallCardInfo();

    public long id;             //名片 id
    public long uid;            //uid
    public String nick;         //昵称
    public String logo;         //头像
    public String sex;          //性别
    public int isExempt;       //是否免打扰 0：否，1：是
    public int duration;        //连麦时长
    public String voiceUrl;     //语音地址
    public String playGames;    //玩的游戏
    public String cardInfo;     //名片信息

    public boolean isEmpty() {
        return this == EMPTY;
    }

    public boolean isExempt() {
        //是否免打扰 0：否，1：是
        return isExempt == 1;
    }
}
