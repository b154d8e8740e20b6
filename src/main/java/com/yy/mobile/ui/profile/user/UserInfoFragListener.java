/*
 * Declares the callbacks for actions on the profile screen: back, more and settings taps, friend
 * and follow requests, and channel, game, tag and medal selections. It also covers requests to
 * load ornaments and header backgrounds. User ids are passed as long values, and each channel
 * callback takes a top channel id and a sub channel id.
 */
package com.yy.mobile.ui.profile.user;

import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.yy.mobilevoice.common.proto.user.YypUser;
import com.garvato.business.strategy.service.resp.QueryRoleAndSkillResp;

import java.util.List;

public interface UserInfoFragListener {
    void onBackClick();

    void onMoreClick();

    void onIsFriendChanged();

    void onClickTopImage(YypUser.PhotoBackground photoBackground);

    void onClickUserAvatar();

    void onSettingClick();

    void onChannelDataUpdate(List<UserInfoBindingListItem> data);

    void onAddFriendClick(long yyuid);

    void onAddAttentionClick(long yyUid);

    void onClickChannel(long topSid,long subSid);

    void onCurrentJoinChannelClick(long topSid,long subSid);

    void onClickUserValueTag(YypRecommend.ValuableTag tag);

    void onShowHeartGuardRule();

    void onGameClick(QueryRoleAndSkillResp.Info info);

    void onMedalClick(String medalUrl, long yyUid);

    void onUserPortraitClick(String headIconUrl);

    void onLoadOrnament(String headFrameUrl, String vehicleUrl);

    void onLoadHeadViewBg(String picChatBackground, int id);
}
