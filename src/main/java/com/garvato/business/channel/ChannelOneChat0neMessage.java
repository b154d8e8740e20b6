/*
 * Serializable value holder for a one-to-one text chat: the message text, a context string, a sid,
 * and the uid and nickname of both sender and receiver. toString prints every field in declaration
 * order.
 */
package com.garvato.business.channel;

import java.io.Serializable;

/**
 * <p> 1v1文字聊天请求 </p>
 */
public class ChannelOneChat0neMessage implements Serializable {

    //1v1文字聊天内容
    public String text;
    public String context;
    public long sid;
    //发送聊天的uid
    public long formUid;
    //发送聊天的nick
    public String formNickname;
    //接收聊天的uid
    public long toUid;
    //接收聊天的nick
    public String toNickname;

    /**
     * String fields are wrapped in quotes, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "ChannelOneChat0neMessage{" +
                "text='" + text + '\'' +
                ", context='" + context + '\'' +
                ", sid=" + sid +
                ", formUid=" + formUid +
                ", formNickname='" + formNickname + '\'' +
                ", toUid=" + toUid +
                ", toNickname='" + toNickname + '\'' +
                '}';
    }
}
