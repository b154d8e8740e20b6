/*
 * Extends the base message with the sender's profile: id, nickname, role, gender, logo, avatar and
 * three kinds of medal. It serves subclasses that carry sender details alongside their content.
 */
package com.garvato.business.channel.chat.message;

import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.channel.ChannelActionService;
import com.garvato.business.channel.medal.bean.ChannelMedal;
import com.garvato.business.medals.FamilyMedal;

import java.util.List;

public abstract class BaseChannelMessageWithHeadInfo extends BaseChannelMessage {
    public long uid;//发送人的uid
    public String nickname;//发送人的昵称
    public int role;
    public int gender;//性别
    public String logoUrl;
    public int logoIndex;
    public ChannelActionService.AvatarInfo userAvatar;//用户头像信息
    public List<YypNoble.UserMedal> userMedals;
    /**
     * 勋章列表
     */
    public List<ChannelMedal> channelMedals;

    // 家族勋章
    public FamilyMedal familyMedal;

    @Override
    public String toString() {
        // Prints the base fields by name instead of the simple class name that the base toString
        // gives. Subclasses that do not override it, such as game link, head notice and role text,
        // therefore log under this class's label, and channelMedals appears as mChannelMedalList.
        return "BaseChannelMessageWithHeadInfo{" +
                "uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", role=" + role +
                ", gender=" + gender +
                ", logoUrl='" + logoUrl + '\'' +
                ", logoIndex=" + logoIndex +
                ", userAvatar=" + userAvatar +
                ", userMedals=" + userMedals +
                ", mChannelMedalList=" + channelMedals +
                ", familyMedal=" + familyMedal +
                ", topSid=" + topSid +
                ", sid=" + sid +
                ", timeStamp=" + timeStamp +
                ", sendType=" + sendType +
                '}';
    }
}
