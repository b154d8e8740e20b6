/*
 * Broadcast payload for an emoji sent during a call, sent through CallCoreImpl.sendEmoji. It holds
 * the sender uid, the emoji type, the image addresses and a result string. The server sees each
 * emoji type as one of the constants below.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class EmojiBcInfo {

    public static final int EMOJI_TYPE_NOMAL = 0;
    public static final int EMOJI_TYPE_YYY = 1;
    public static final int EMOJI_TYPE_FINGER_GUESSING = 2;
    public static final int EMOJI_TYPE_DICE = 3;     //骰子
    public static final int EMOJI_TYPE_SHAKE_MIC = 4;   //摇麦

    public long fromUid;          //发送 uid
    public int emojiType;        //表情类型 0：普通表情，1：音符表情, 2: 猜拳, 3: 骰子
    public String thumbnail;        //表情 thumbnail
    public String emoji;            //表情地址
    public String emojiResult;      //结果

    /**
     * Accepts only types 0 through 4 inclusive. For example 4 (EMOJI_TYPE_SHAKE_MIC) is supported,
     * while 5 or -1 is not.
     */
    public boolean isSupport() {
        return emojiType >= EMOJI_TYPE_NOMAL && emojiType <= EMOJI_TYPE_SHAKE_MIC;
    }

    @Override
    public String toString() {
        return "EmojiBcInfo{" + "fromUid=" + fromUid + ", emojiType=" + emojiType + ", thumbnail='" + thumbnail
                + '\'' + ", emoji='" + emoji + '\'' + ", emojiResult='" + emojiResult + '\'' + '}';
    }
}
