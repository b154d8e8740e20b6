/*
 * Chat text message that also carries resolved game link data. The constructor copies the sender,
 * channel, time and avatar fields of the source ChannelTextMessage; gameLinkInfo starts null and
 * status starts at 1 until GameLinkCoreImpl sets them.
 */
package com.garvato.business.gamelink;

import com.garvato.business.channel.chat.message.ChannelTextMessage;

public class GameLinkMessage extends ChannelTextMessage {

    public GameLinkInfo gameLinkInfo;
    public int status = 1;

    public GameLinkMessage(ChannelTextMessage message) {
        this.nickname = message.nickname;
        this.text = message.text;
        this.uid = message.uid;
        this.topSid = message.topSid;
        this.sid = message.sid;
        this.timeStamp = message.timeStamp;
        this.sendType = message.sendType;
        this.role = message.role;
        this.gender = message.gender;
        this.logoUrl = message.logoUrl;
        this.logoIndex = message.logoIndex;
        this.userAvatar = message.userAvatar;
        this.userMedals = message.userMedals;
    }
}
