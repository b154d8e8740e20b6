package com.garvato.business.sociaty.vo;

import com.yy.mobile.util.json.JsonParser;

import java.nio.charset.Charset;

/**
 * Encodes a group message notification as the push payload: its JSON text in UTF-8, the same JSON
 * the channel invitation payload carries.
 */
public class GroupMsgEncoder {
    private final GroupMsgNotifyInfo notifyInfo;

    public GroupMsgEncoder(GroupMsgNotifyInfo notifyInfo) {
        this.notifyInfo = notifyInfo;
    }

    public byte[] toBytes() {
        return JsonParser.toJson(notifyInfo).getBytes(Charset.forName("UTF-8"));
    }
}
