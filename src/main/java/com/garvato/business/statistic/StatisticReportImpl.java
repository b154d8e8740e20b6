package com.garvato.business.statistic;

import android.app.Activity;
import android.content.Context;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.InitConfig;
import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.common.core.AbstractBaseCore;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Sends each statistic as one event to the statistics SDK under the name of its method, with the
 * method's arguments as the event's properties key1, key2, ... in order (a Property or
 * StatisContent argument gives its own fields).
 */
public class StatisticReportImpl extends AbstractBaseCore implements StatisticReport, IStatisticReport, IStatisticCore,
        IStatisticReportCore, StatisticCore, BusinessStatisticCore, IReportModuleClient, IMetricsReportCore {

    /** One id for this run of the app. */
    private final String sessionId = UUID.randomUUID().toString();

    private void sendEvent(String eventId, Object... values) {
        Property property = new Property();
        for (int i = 0; i < values.length; i++) {
            String key = "key" + (i + 1);
            Object value = values[i];
            if (value instanceof Property) {
                for (Map.Entry<String, String> e : ((Property) value).getValues().entrySet()) {
                    property.putString(e.getKey(), e.getValue());
                }
            } else if (value instanceof StatisContent) {
                for (Map.Entry<String, String> e : ((StatisContent) value).getContent().entrySet()) {
                    property.putString(e.getKey(), e.getValue());
                }
            } else if (value instanceof Activity) {
                property.putString(key, value.getClass().getName());
            } else {
                property.putString(key, String.valueOf(value));
            }
        }
        HiidoSDK.instance().reportTimesEvent(System.currentTimeMillis(), eventId, "", property);
    }

    @Override
    public void reportDialogClick(String first, String second) {
        sendEvent("reportDialogClick", first, second);
    }

    @Override
    public void reportEvent(String first, String second) {
        sendEvent("reportEvent", first, second);
    }

    @Override
    public void reportUserInfoClick(boolean isFromPlay) {
        sendEvent("reportUserInfoClick", isFromPlay);
    }

    @Override
    public void reportHotBannerSelected(String value) {
        sendEvent("reportHotBannerSelected", value);
    }

    @Override
    public void reportAttentionClick(String reason, String mode) {
        sendEvent("reportAttentionClick", reason, mode);
    }

    @Override
    public void reportHotChatBannerClick(String streamName) {
        sendEvent("reportHotChatBannerClick", streamName);
    }

    @Override
    public void reportRecommendUsers(String strResult) {
        sendEvent("reportRecommendUsers", strResult);
    }

    @Override
    public void reportKingSeatGiftSend() {
        sendEvent("reportKingSeatGiftSend");
    }

    @Override
    public void reportCardEditAction(int target) {
        sendEvent("reportCardEditAction", target);
    }

    @Override
    public void reportRecordClick(String value) {
        sendEvent("reportRecordClick", value);
    }

    @Override
    public void reportCancelAttention(String what, String what2) {
        sendEvent("reportCancelAttention", what, what2);
    }

    @Override
    public void reportCardLikeResult(String first, String second, String third) {
        sendEvent("reportCardLikeResult", first, second, third);
    }

    @Override
    public void reportEnterChannel(long value) {
        sendEvent("reportEnterChannel", value);
    }

    @Override
    public void reportFirstEditInfoAction(String value) {
        sendEvent("reportFirstEditInfoAction", value);
    }

    @Override
    public void reportDeletedMomentOpen(String first, String second) {
        sendEvent("reportDeletedMomentOpen", first, second);
    }

    @Override
    public void reportShotScreenItemClick(String value) {
        sendEvent("reportShotScreenItemClick", value);
    }

    @Override
    public void reportChannelEntrance(String value) {
        sendEvent("reportChannelEntrance", value);
    }

    @Override
    public void reportChannelShareSuccess(int value) {
        sendEvent("reportChannelShareSuccess", value);
    }

    @Override
    public void reportToolbarClick(String string) {
        sendEvent("reportToolbarClick", string);
    }

    @Override
    public void reportFollowClick(String first, String second) {
        sendEvent("reportFollowClick", first, second);
    }

    @Override
    public void reportUserClick(String first, String second, String third) {
        sendEvent("reportUserClick", first, second, third);
    }

    @Override
    public void reportCopyGameNick(boolean isFromPlay) {
        sendEvent("reportCopyGameNick", isFromPlay);
    }

    @Override
    public void reportSettingClick() {
        sendEvent("reportSettingClick");
    }

    @Override
    public void reportExitClick(String value) {
        sendEvent("reportExitClick", value);
    }

    @Override
    public void reportMedalClick(String first, String second) {
        sendEvent("reportMedalClick", first, second);
    }

    @Override
    public void reportMatchTeamResult(String value) {
        sendEvent("reportMatchTeamResult", value);
    }

    @Override
    public void reportAccountClick() {
        sendEvent("reportAccountClick");
    }

    @Override
    public void reportCallResult(int value) {
        sendEvent("reportCallResult", value);
    }

    @Override
    public void reportModeSwitched(String value) {
        sendEvent("reportModeSwitched", value);
    }

    @Override
    public void reportUserClick(String first, String second) {
        sendEvent("reportUserClick", first, second);
    }

    @Override
    public void reportAddRecommendFriend(String first, String second, String third) {
        sendEvent("reportAddRecommendFriend", first, second, third);
    }

    @Override
    public void reportShareClick(String what) {
        sendEvent("reportShareClick", what);
    }

    @Override
    public void reportViewUserInfo(String first, String second) {
        sendEvent("reportViewUserInfo", first, second);
    }

    @Override
    public void reportBroadcastClick(long value) {
        sendEvent("reportBroadcastClick", value);
    }

    @Override
    public void reportVoiceSetting(String value) {
        sendEvent("reportVoiceSetting", value);
    }

    @Override
    public void reportMusicClick() {
        sendEvent("reportMusicClick");
    }

    @Override
    public void reportAddMyMusicSource(String who) {
        sendEvent("reportAddMyMusicSource", who);
    }

    @Override
    public void reportAddFriendClick(String who, String hostId) {
        sendEvent("reportAddFriendClick", who, hostId);
    }

    @Override
    public void reportDynamicReportClick(String first, String second, String third) {
        sendEvent("reportDynamicReportClick", first, second, third);
    }

    @Override
    public void reportGameLinkClick(boolean ssoSuccess) {
        sendEvent("reportGameLinkClick", ssoSuccess);
    }

    @Override
    public void reportBannerClick(String value) {
        sendEvent("reportBannerClick", value);
    }

    @Override
    public void reportAtUserClick(String first, String second) {
        sendEvent("reportAtUserClick", first, second);
    }

    @Override
    public void reportSmsLoginClick() {
        sendEvent("reportSmsLoginClick");
    }

    @Override
    public void reportBroadcastClick(String value) {
        sendEvent("reportBroadcastClick", value);
    }

    @Override
    public void reportViewLotteryRecord() {
        sendEvent("reportViewLotteryRecord");
    }

    @Override
    public void reportMenuClick(int value) {
        sendEvent("reportMenuClick", value);
    }

    @Override
    public void reportChatRoomChannelJump(String feedId) {
        sendEvent("reportChatRoomChannelJump", feedId);
    }

    @Override
    public void reportCancelFollow(String first, String second) {
        sendEvent("reportCancelFollow", first, second);
    }

    @Override
    public void reportEmojiRain(String first, String second, String third) {
        sendEvent("reportEmojiRain", first, second, third);
    }

    @Override
    public void onTopBannerClick() {
        sendEvent("onTopBannerClick");
    }

    @Override
    public void reportClick(String value) {
        sendEvent("reportClick", value);
    }

    @Override
    public void reportEmoticonClick(String first, String second) {
        sendEvent("reportEmoticonClick", first, second);
    }

    @Override
    public void reportDiversionShow(String value) {
        sendEvent("reportDiversionShow", value);
    }

    @Override
    public void reportAddLotteryGift() {
        sendEvent("reportAddLotteryGift");
    }

    @Override
    public void reportAddMusicClick() {
        sendEvent("reportAddMusicClick");
    }

    @Override
    public void reportBannerShow(String name) {
        sendEvent("reportBannerShow", name);
    }

    @Override
    public void reportFollowSource(String first, String second) {
        sendEvent("reportFollowSource", first, second);
    }

    @Override
    public void reportGiftShow(String first, String second, String third) {
        sendEvent("reportGiftShow", first, second, third);
    }

    @Override
    public void reportEmojiClick(String value) {
        sendEvent("reportEmojiClick", value);
    }

    @Override
    public void reportGiftEntry(String first, String second) {
        sendEvent("reportGiftEntry", first, second);
    }

    @Override
    public void reportHeartGuard(long value) {
        sendEvent("reportHeartGuard", value);
    }

    @Override
    public void reportGiftRecordShow(String value) {
        sendEvent("reportGiftRecordShow", value);
    }

    @Override
    public void reportAddPrice() {
        sendEvent("reportAddPrice");
    }

    @Override
    public void reportUserInfoDialogShow(int value) {
        sendEvent("reportUserInfoDialogShow", value);
    }

    @Override
    public void reportImEmoticonClick(String what, String value) {
        sendEvent("reportImEmoticonClick", what, value);
    }

    @Override
    public void reportMomentPicClick(String what, String string2, String string3) {
        sendEvent("reportMomentPicClick", what, string2, string3);
    }

    @Override
    public void reportAmuseBannerClick() {
        sendEvent("reportAmuseBannerClick");
    }

    @Override
    public void reportMatchFailClick(String what) {
        sendEvent("reportMatchFailClick", what);
    }

    @Override
    public void reportImVoiceClick(String first, String second) {
        sendEvent("reportImVoiceClick", first, second);
    }

    @Override
    public void reportPrivacyDescAction(String value) {
        sendEvent("reportPrivacyDescAction", value);
    }

    @Override
    public void reportAuctionAddPrice() {
        sendEvent("reportAuctionAddPrice");
    }

    @Override
    public void reportPrivacyDialogAction(String mobGift) {
        sendEvent("reportPrivacyDialogAction", mobGift);
    }

    @Override
    public void reportCardAction(String nickname, String headImgUri, String uid) {
        sendEvent("reportCardAction", nickname, headImgUri, uid);
    }

    @Override
    public void reportRecommendState(String area) {
        sendEvent("reportRecommendState", area);
    }

    @Override
    public void reportItemClick(String first, String second) {
        sendEvent("reportItemClick", first, second);
    }

    @Override
    public void reportSearchTipClick(String value) {
        sendEvent("reportSearchTipClick", value);
    }

    @Override
    public void reportAuctionClick() {
        sendEvent("reportAuctionClick");
    }

    @Override
    public String getHdid() {
        return HiidoSDK.instance().getHdid(getContext());
    }

    @Override
    public void reportSetPassword(String what) {
        sendEvent("reportSetPassword", what);
    }

    @Override
    public void reportPrivateChat(String first, String second) {
        sendEvent("reportPrivateChat", first, second);
    }

    @Override
    public void reportNotifyMsgOpen(String first, String second, String third) {
        sendEvent("reportNotifyMsgOpen", first, second, third);
    }

    @Override
    public void reportSettingClick(String hostUids) {
        sendEvent("reportSettingClick", hostUids);
    }

    @Override
    public void reportValuableUserChatClick(String first, String second) {
        sendEvent("reportValuableUserChatClick", first, second);
    }

    @Override
    public void reportUserInfoDialogShow(String value) {
        sendEvent("reportUserInfoDialogShow", value);
    }

    @Override
    public void reportAtEntrance(int value) {
        sendEvent("reportAtEntrance", value);
    }

    @Override
    public void reportVisibleTypeSelect(String value) {
        sendEvent("reportVisibleTypeSelect", value);
    }

    @Override
    public void reportVisitUser(String first, String second) {
        sendEvent("reportVisitUser", first, second);
    }

    @Override
    public void reportJoinChannel(String first, String second, String third) {
        sendEvent("reportJoinChannel", first, second, third);
    }

    @Override
    public void deleteSelectedPhoto(String value) {
        sendEvent("deleteSelectedPhoto", value);
    }

    @Override
    public void reportVoiceClick(String first, String second) {
        sendEvent("reportVoiceClick", first, second);
    }

    @Override
    public void reportAddGuildMusicSource(String value) {
        sendEvent("reportAddGuildMusicSource", value);
    }

    @Override
    public void reportAddMusicToMine(String value) {
        sendEvent("reportAddMusicToMine", value);
    }

    @Override
    public void reportDeleteClicked(String first, String second) {
        sendEvent("reportDeleteClicked", first, second);
    }

    @Override
    public void reportBindPhoneClick(String first, String second, String third) {
        sendEvent("reportBindPhoneClick", first, second, third);
    }

    @Override
    public void reportEnterChannel(String result) {
        sendEvent("reportEnterChannel", result);
    }

    @Override
    public void reportDeleted(String what, String data) {
        sendEvent("reportDeleted", what, data);
    }

    @Override
    public void reportAuctionDetailClick() {
        sendEvent("reportAuctionDetailClick");
    }

    @Override
    public void reportBackgroundDelete() {
        sendEvent("reportBackgroundDelete");
    }

    @Override
    public void reportCallHistoryClick(int value) {
        sendEvent("reportCallHistoryClick", value);
    }

    @Override
    public void reportAddRoleAndSkill(String gameType) {
        sendEvent("reportAddRoleAndSkill", gameType);
    }

    @Override
    public void reportUserOperation(String first, String second) {
        sendEvent("reportUserOperation", first, second);
    }

    @Override
    public void reportBindPhoneResult(String first, String second, String third) {
        sendEvent("reportBindPhoneResult", first, second, third);
    }

    @Override
    public void reportPkChannelList(List<PkChannelInfo> channels) {
        sendEvent("reportPkChannelList", channels);
    }

    @Override
    public void reportBackgroundUpload(String value) {
        sendEvent("reportBackgroundUpload", value);
    }

    @Override
    public void reportBroadcastClick(String first, String second) {
        sendEvent("reportBroadcastClick", first, second);
    }

    @Override
    public void reportChannelEntry(String value) {
        sendEvent("reportChannelEntry", value);
    }

    @Override
    public void reportCancelAccountClick() {
        sendEvent("reportCancelAccountClick");
    }

    @Override
    public void reportChatRoomChannelClick() {
        sendEvent("reportChatRoomChannelClick");
    }

    @Override
    public void reportClickAddRoleAndSkill() {
        sendEvent("reportClickAddRoleAndSkill");
    }

    @Override
    public void reportClickFollow(int value) {
        sendEvent("reportClickFollow", value);
    }

    @Override
    public void reportJoinLottery(long first, long second) {
        sendEvent("reportJoinLottery", first, second);
    }

    @Override
    public void reportChannelPosition(String what, String where) {
        sendEvent("reportChannelPosition", what, where);
    }

    @Override
    public void reportLoginResult(String first, String second, String third) {
        sendEvent("reportLoginResult", first, second, third);
    }

    @Override
    public void reportClickCreateChannel() {
        sendEvent("reportClickCreateChannel");
    }

    @Override
    public void reportCloseAuction(String value) {
        sendEvent("reportCloseAuction", value);
    }

    @Override
    public void reportCloseLottery() {
        sendEvent("reportCloseLottery");
    }

    @Override
    public void reportCustomerServiceClick() {
        sendEvent("reportCustomerServiceClick");
    }

    @Override
    public void reportClickMusic(int value) {
        sendEvent("reportClickMusic", value);
    }

    @Override
    public void reportEditRoleAndSkill(String subHeadline) {
        sendEvent("reportEditRoleAndSkill", subHeadline);
    }

    @Override
    public void reportKingSeatDialog(String first, String second) {
        sendEvent("reportKingSeatDialog", first, second);
    }

    @Override
    public void reportFollowChannelState(String value) {
        sendEvent("reportFollowChannelState", value);
    }

    @Override
    public void reportFollowListState(String value) {
        sendEvent("reportFollowListState", value);
    }

    @Override
    public void reportFansItemClick() {
        sendEvent("reportFansItemClick");
    }

    @Override
    public void reportGameNickChange(String value) {
        sendEvent("reportGameNickChange", value);
    }

    @Override
    public void reportOtherBackgroundExpose(String what, String string) {
        sendEvent("reportOtherBackgroundExpose", what, string);
    }

    @Override
    public void reportSearchItemClick(String first, String second, String third) {
        sendEvent("reportSearchItemClick", first, second, third);
    }

    @Override
    public void reportKingSeatPriceDialog(String value) {
        sendEvent("reportKingSeatPriceDialog", value);
    }

    @Override
    public void reportLoginClick(String value) {
        sendEvent("reportLoginClick", value);
    }

    @Override
    public void reportFansPageLaunch() {
        sendEvent("reportFansPageLaunch");
    }

    @Override
    public void reportMusicClick(int value) {
        sendEvent("reportMusicClick", value);
    }

    @Override
    public void reportModeSwitchClick(String value) {
        sendEvent("reportModeSwitchClick", value);
    }

    @Override
    public void reportQrCodePermission(String first, String second) {
        sendEvent("reportQrCodePermission", first, second);
    }

    @Override
    public void reportSearchResult(String first, String second, String third) {
        sendEvent("reportSearchResult", first, second, third);
    }

    @Override
    public void reportMomentNotifyClick(String value) {
        sendEvent("reportMomentNotifyClick", value);
    }

    @Override
    public void reportMsgSwitchChange(String value) {
        sendEvent("reportMsgSwitchChange", value);
    }

    @Override
    public void reportPkChannelListResult(int value) {
        sendEvent("reportPkChannelListResult", value);
    }

    @Override
    public void reportMusicTabSelected(String presenceType) {
        sendEvent("reportMusicTabSelected", presenceType);
    }

    @Override
    public void reportUnreadMsgCount(String first, String second) {
        sendEvent("reportUnreadMsgCount", first, second);
    }

    @Override
    public void reportBannerClick(String first, String second, String third) {
        sendEvent("reportBannerClick", first, second, third);
    }

    @Override
    public void reportMyChannelClick(String value) {
        sendEvent("reportMyChannelClick", value);
    }

    @Override
    public void reportSearchType(int value) {
        sendEvent("reportSearchType", value);
    }

    @Override
    public void reportSearchEvent(String first, String second, String third) {
        sendEvent("reportSearchEvent", first, second, third);
    }

    @Override
    public void reportOpenPermission(String value) {
        sendEvent("reportOpenPermission", value);
    }

    @Override
    public void reportPhotoSourceSelect(String value) {
        sendEvent("reportPhotoSourceSelect", value);
    }

    @Override
    public void reportSeatExpand(int value) {
        sendEvent("reportSeatExpand", value);
    }

    @Override
    public void reportPostAction(String npcUid) {
        sendEvent("reportPostAction", npcUid);
    }

    @Override
    public void reportAuthModeChange(String what, String data) {
        sendEvent("reportAuthModeChange", what, data);
    }

    @Override
    public void reportActivityClick(String first, String second, String third) {
        sendEvent("reportActivityClick", first, second, third);
    }

    @Override
    public void reportPostTypeSwitch(String string) {
        sendEvent("reportPostTypeSwitch", string);
    }

    @Override
    public void reportFirstEditInfoShow() {
        sendEvent("reportFirstEditInfoShow");
    }

    @Override
    public void reportGroupQRCodeSaved() {
        sendEvent("reportGroupQRCodeSaved");
    }

    @Override
    public void reportLotteryClick(long value) {
        sendEvent("reportLotteryClick", value);
    }

    @Override
    public void reportSelfBackgroundExpose(String value) {
        sendEvent("reportSelfBackgroundExpose", value);
    }

    @Override
    public void reportBindPhoneShow(String what, String int7) {
        sendEvent("reportBindPhoneShow", what, int7);
    }

    @Override
    public void reportKingSeatClick(String what, String data, String where) {
        sendEvent("reportKingSeatClick", what, data, where);
    }

    @Override
    public void reportShotScreenClose(String value) {
        sendEvent("reportShotScreenClose", value);
    }

    @Override
    public void reportTabSelected(String value) {
        sendEvent("reportTabSelected", value);
    }

    @Override
    public void reportH5EntranceClick() {
        sendEvent("reportH5EntranceClick");
    }

    @Override
    public void reportShareToYYAction(int value) {
        sendEvent("reportShareToYYAction", value);
    }

    @Override
    public void orderSelectedPhotos(String gameType) {
        sendEvent("orderSelectedPhotos", gameType);
    }

    @Override
    public void reportChannelEntry(String string, String opensdkUri) {
        sendEvent("reportChannelEntry", string, opensdkUri);
    }

    @Override
    public void reportQuickReplyResult(String first, String second, String third) {
        sendEvent("reportQuickReplyResult", first, second, third);
    }

    @Override
    public void reportAccountTabSelected(String value) {
        sendEvent("reportAccountTabSelected", value);
    }

    @Override
    public void reportAddBlacklistClick(String value) {
        sendEvent("reportAddBlacklistClick", value);
    }

    @Override
    public void reportHeartClick() {
        sendEvent("reportHeartClick");
    }

    @Override
    public void reportStartLive(int value) {
        sendEvent("reportStartLive", value);
    }

    @Override
    public void reportChannelUserAction(String requestResult, String error) {
        sendEvent("reportChannelUserAction", requestResult, error);
    }

    @Override
    public void reportActivityMessageShow(String what, String data, String where) {
        sendEvent("reportActivityMessageShow", what, data, where);
    }

    @Override
    public void reportAddBlacklistConfirm(String value) {
        sendEvent("reportAddBlacklistConfirm", value);
    }

    @Override
    public void reportAddFriendTabSelected(String value) {
        sendEvent("reportAddFriendTabSelected", value);
    }

    @Override
    public void reportStartLiveClick(int value) {
        sendEvent("reportStartLiveClick", value);
    }

    @Override
    public void reportAddImageClick(String feedId) {
        sendEvent("reportAddImageClick", feedId);
    }

    @Override
    public void reportDeleteMessage(String first, String second) {
        sendEvent("reportDeleteMessage", first, second);
    }

    @Override
    public void reportAmuseBanner(String first, String second, String third) {
        sendEvent("reportAmuseBanner", first, second, third);
    }

    @Override
    public void reportAddMusicToChannel(String value) {
        sendEvent("reportAddMusicToChannel", value);
    }

    @Override
    public void reportHistoryLotteryItemClick() {
        sendEvent("reportHistoryLotteryItemClick");
    }

    @Override
    public void reportAnchorMsgClick(String value) {
        sendEvent("reportAnchorMsgClick", value);
    }

    @Override
    public void reportTabSelected(int value) {
        sendEvent("reportTabSelected", value);
    }

    @Override
    public void reportHotRankClick(String name) {
        sendEvent("reportHotRankClick", name);
    }

    @Override
    public void reportEnterPersonalChat(String tag, String result) {
        sendEvent("reportEnterPersonalChat", tag, result);
    }

    @Override
    public void reportAmuseChannelClick(String first, String second, String third) {
        sendEvent("reportAmuseChannelClick", first, second, third);
    }

    @Override
    public void reportApplyGuildClick(String value) {
        sendEvent("reportApplyGuildClick", value);
    }

    @Override
    public void reportAtAllClick(String value) {
        sendEvent("reportAtAllClick", value);
    }

    @Override
    public void reportInnerChatOpen(String first, String second) {
        sendEvent("reportInnerChatOpen", first, second);
    }

    @Override
    public void reportAmuseChannelShow(String first, String second, String third) {
        sendEvent("reportAmuseChannelShow", first, second, third);
    }

    @Override
    public void reportInviteItemClick() {
        sendEvent("reportInviteItemClick");
    }

    @Override
    public void reportAtUserIds(String what) {
        sendEvent("reportAtUserIds", what);
    }

    @Override
    public void reportAuctionPriceType(String what) {
        sendEvent("reportAuctionPriceType", what);
    }

    @Override
    public void reportLinkEntrance() {
        sendEvent("reportLinkEntrance");
    }

    @Override
    public void reportLotteryRecordClick() {
        sendEvent("reportLotteryRecordClick");
    }

    @Override
    public void reportBlacklistLongClick(String what) {
        sendEvent("reportBlacklistLongClick", what);
    }

    @Override
    public void reportBlacklistRemove(String gameType) {
        sendEvent("reportBlacklistRemove", gameType);
    }

    @Override
    public void reportManagerUserClick() {
        sendEvent("reportManagerUserClick");
    }

    @Override
    public String getImei(Context con) {
        return HiidoSDK.instance().getDeviceId(con);
    }

    @Override
    public void reportCallMatch(char value) {
        sendEvent("reportCallMatch", value);
    }

    @Override
    public void reportEvent(char first, char second) {
        sendEvent("reportEvent", first, second);
    }

    @Override
    public void reportDeleteCommentClick(int first, int second, long third, long fourth) {
        sendEvent("reportDeleteCommentClick", first, second, third, fourth);
    }

    @Override
    public void report(int first, long second, long third) {
        sendEvent("report", first, second, third);
    }

    @Override
    public void reportEnterChannel(int first, long second, long third, int fourth) {
        sendEvent("reportEnterChannel", first, second, third, fourth);
    }

    @Override
    public void reportEmojiClick(int first, String second) {
        sendEvent("reportEmojiClick", first, second);
    }

    @Override
    public void a(int first, boolean second) {
        sendEvent("a", first, second);
    }

    @Override
    public void reportStartLottery(long first, int second, long third, int fourth) {
        sendEvent("reportStartLottery", first, second, third, fourth);
    }

    @Override
    public void reportResume(long value, Activity activity) {
        sendEvent("reportResume", value, activity);
    }

    @Override
    public void reportSuccess(long first, String second, String third, long fourth, String fifth) {
        sendEvent("reportSuccess", first, second, third, fourth, fifth);
    }

    @Override
    public void reportEvent(long first, String second, String third, Property property) {
        sendEvent("reportEvent", first, second, third, property);
    }

    @Override
    public void reportFailure(long first, String second, String third, String fourth, String fifth, String sixth) {
        sendEvent("reportFailure", first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void reportEvent(long value, JSONObject json) {
        sendEvent("reportEvent", value, json);
    }

    @Override
    public void reportPause(Activity activity) {
        sendEvent("reportPause", activity);
    }

    @Override
    public void reportStatistic(StatisContent hiidoApi) {
        sendEvent("reportStatistic", hiidoApi);
    }

    @Override
    public void reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType fromType, long value) {
        sendEvent("reportJoinChannelFrom", fromType, value);
    }

    @Override
    public void reportJoinChannel(HiidoStaticEnum.JoinChannelFromType fromType, long first, long second) {
        sendEvent("reportJoinChannel", fromType, first, second);
    }

    @Override
    public void reportHotWordJoin(String first, long second) {
        sendEvent("reportHotWordJoin", first, second);
    }

    @Override
    public void reportEnterChannel(String first, String second, long third, long fourth) {
        sendEvent("reportEnterChannel", first, second, third, fourth);
    }

    @Override
    public void reportTopicClick(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportTopicClick", first, second, third, fourth, fifth);
    }

    @Override
    public void reportEnterChannel(String first, String second, String third, String fourth, String fifth, String sixth) {
        sendEvent("reportEnterChannel", first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void a(String first, String second, List<YypSyRoomplay.PbReportHiidoItem> items) {
        sendEvent("a", first, second, items);
    }

    @Override
    public void reportGiftSend(boolean first, int second, long third, int fourth) {
        sendEvent("reportGiftSend", first, second, third, fourth);
    }

    @Override
    public void reportFirstEditInfoResult(boolean first, boolean second, String third, String fourth) {
        sendEvent("reportFirstEditInfoResult", first, second, third, fourth);
    }

    @Override
    public void reportAuctionLimitRole(int value) {
        sendEvent("reportAuctionLimitRole", value);
    }

    @Override
    public void reportChannelBarExit(String gameType) {
        sendEvent("reportChannelBarExit", gameType);
    }

    @Override
    public void reportJoinChatRoomClick(String first, String second) {
        sendEvent("reportJoinChatRoomClick", first, second);
    }

    @Override
    public void reportAmuseUse(String first, String second, String third) {
        sendEvent("reportAmuseUse", first, second, third);
    }

    @Override
    public void reportMicSeatLocked() {
        sendEvent("reportMicSeatLocked");
    }

    @Override
    public void reportChannelEntrySource(String value) {
        sendEvent("reportChannelEntrySource", value);
    }

    @Override
    public void reportMomentTabClick() {
        sendEvent("reportMomentTabClick");
    }

    @Override
    public void reportChannelInviteSource(String value) {
        sendEvent("reportChannelInviteSource", value);
    }

    @Override
    public void reportMyGiftClick() {
        sendEvent("reportMyGiftClick");
    }

    @Override
    public String getMacAddress(Context con) {
        return NetworkUtils.getWifiMacAddr(con);
    }

    @Override
    public void report(char first, char second) {
        sendEvent("report", first, second);
    }

    @Override
    public void reportGameEvent(int first, long second, long third) {
        sendEvent("reportGameEvent", first, second, third);
    }

    @Override
    public void reportPkResult(int first, String second, String third, String fourth, String fifth) {
        sendEvent("reportPkResult", first, second, third, fourth, fifth);
    }

    @Override
    public void reportLogin(long first, String second, String third) {
        sendEvent("reportLogin", first, second, third);
    }

    @Override
    public void reportActivityClick(String first, int second) {
        sendEvent("reportActivityClick", first, second);
    }

    @Override
    public void reportFollowClick(String first, String second, String third, String fourth) {
        sendEvent("reportFollowClick", first, second, third, fourth);
    }

    @Override
    public void reportChannelClick(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportChannelClick", first, second, third, fourth, fifth);
    }

    @Override
    public void reportViewUserInfo(String first, String second, String third, String fourth, String fifth, String sixth) {
        sendEvent("reportViewUserInfo", first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void reportAdEvent(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        sendEvent("reportAdEvent", first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public void reportSquareItemClick(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth) {
        sendEvent("reportSquareItemClick", first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth);
    }

    @Override
    public void reportGameNickCopy(boolean flag) {
        sendEvent("reportGameNickCopy", flag);
    }

    @Override
    public void reportCall(int value) {
        sendEvent("reportCall", value);
    }

    @Override
    public void reportMessageMenuAction(String what, String int3) {
        sendEvent("reportMessageMenuAction", what, int3);
    }

    @Override
    public void reportBossSeatOpen(String what, String string, String string1) {
        sendEvent("reportBossSeatOpen", what, string, string1);
    }

    @Override
    public void reportChatRoomClick(String value) {
        sendEvent("reportChatRoomClick", value);
    }

    @Override
    public void reportDeleteRoleAndSkill(String value) {
        sendEvent("reportDeleteRoleAndSkill", value);
    }

    @Override
    public void reportMyInfoClick() {
        sendEvent("reportMyInfoClick");
    }

    @Override
    public void reportNewUserRecommendClick() {
        sendEvent("reportNewUserRecommendClick");
    }

    @Override
    public void reportDeleteCommentSuccess(int first, int second, long third, long fourth) {
        sendEvent("reportDeleteCommentSuccess", first, second, third, fourth);
    }

    @Override
    public void reportJoinBySearch(int first, long second) {
        sendEvent("reportJoinBySearch", first, second);
    }

    @Override
    public void reportPkInviteResult(int first, long second, long third) {
        sendEvent("reportPkInviteResult", first, second, third);
    }

    @Override
    public void reportSubListExpand(int first, String second) {
        sendEvent("reportSubListExpand", first, second);
    }

    @Override
    public void reportStartLottery(long first, long second, long third) {
        sendEvent("reportStartLottery", first, second, third);
    }

    @Override
    public void reportBroadcastSend(String first, String second, String third) {
        sendEvent("reportBroadcastSend", first, second, third);
    }

    @Override
    public void report(String first, String second, String third, String fourth) {
        sendEvent("report", first, second, third, fourth);
    }

    @Override
    public void reportPiazzaClick(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportPiazzaClick", first, second, third, fourth, fifth);
    }

    @Override
    public void reportPostDynamicSuccess(String first, String second, String third, String fourth, String fifth, String sixth) {
        sendEvent("reportPostDynamicSuccess", first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void reportSeatGift(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        sendEvent("reportSeatGift", first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public void reportEmoticonInput(String value) {
        sendEvent("reportEmoticonInput", value);
    }

    @Override
    public void reportMicApply(String first, String second) {
        sendEvent("reportMicApply", first, second);
    }

    @Override
    public void reportChannelAdmins(String first, String second, String third) {
        sendEvent("reportChannelAdmins", first, second, third);
    }

    @Override
    public void reportAdminDeleted(String first, String second, String third) {
        sendEvent("reportAdminDeleted", first, second, third);
    }

    @Override
    public void reportNoSdcardPermissionShow() {
        sendEvent("reportNoSdcardPermissionShow");
    }

    @Override
    public void reportNoSearchResult() {
        sendEvent("reportNoSearchResult");
    }

    @Override
    public void reportNotifyClick() {
        sendEvent("reportNotifyClick");
    }

    @Override
    public void d(int first, long second) {
        sendEvent("d", first, second);
    }

    @Override
    public void reportEnterChannelNoticeSetting(int first, long second, long third) {
        sendEvent("reportEnterChannelNoticeSetting", first, second, third);
    }

    @Override
    public void reportTabLoading(String first, int second) {
        sendEvent("reportTabLoading", first, second);
    }

    @Override
    public void reportMsgDelete(String first, String second) {
        sendEvent("reportMsgDelete", first, second);
    }

    @Override
    public void reportChannelJump(String first, String second, String third) {
        sendEvent("reportChannelJump", first, second, third);
    }

    @Override
    public void reportCloseBossSeat(String first, String second, String third, String fourth) {
        sendEvent("reportCloseBossSeat", first, second, third, fourth);
    }

    @Override
    public void reportAtUser(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportAtUser", first, second, third, fourth, fifth);
    }

    @Override
    public void d(String first, String second, String third, String fourth, String fifth, String sixth) {
        sendEvent("d", first, second, third, fourth, fifth, sixth);
    }

    @Override
    public void reportMicState(boolean flag) {
        sendEvent("reportMicState", flag);
    }

    @Override
    public void reportExitChannel(String area) {
        sendEvent("reportExitChannel", area);
    }

    @Override
    public void reportRankBannerClick(String first, String second) {
        sendEvent("reportRankBannerClick", first, second);
    }

    @Override
    public void reportChannelMessageSend(String first, String second, String third) {
        sendEvent("reportChannelMessageSend", first, second, third);
    }

    @Override
    public void reportNotifyShow() {
        sendEvent("reportNotifyShow");
    }

    @Override
    public void reportExitContentType(String string) {
        sendEvent("reportExitContentType", string);
    }

    @Override
    public void e(int first, long second) {
        sendEvent("e", first, second);
    }

    @Override
    public void reportExitChannelNoticeSetting(int first, long second, long third) {
        sendEvent("reportExitChannelNoticeSetting", first, second, third);
    }

    @Override
    public void reportChannelClick(long first, int second) {
        sendEvent("reportChannelClick", first, second);
    }

    @Override
    public void reportActionClick(String first, long second) {
        sendEvent("reportActionClick", first, second);
    }

    @Override
    public void reportRedEnvelopeResultClick(String first, String second) {
        sendEvent("reportRedEnvelopeResultClick", first, second);
    }

    @Override
    public void reportChannelModeChange(String first, String second, String third) {
        sendEvent("reportChannelModeChange", first, second, third);
    }

    @Override
    public void reportAttendChannelClick(String first, String second, String third, String fourth) {
        sendEvent("reportAttendChannelClick", first, second, third, fourth);
    }

    @Override
    public void reportMomentTopicClick(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportMomentTopicClick", first, second, third, fourth, fifth);
    }

    @Override
    public void reportOneTouchLoginShow() {
        sendEvent("reportOneTouchLoginShow");
    }

    @Override
    public void reportCallEntrance(int value) {
        sendEvent("reportCallEntrance", value);
    }

    @Override
    public void reportRedEnvelopeWaitClick(String first, String second) {
        sendEvent("reportRedEnvelopeWaitClick", first, second);
    }

    @Override
    public void reportChannelMusicQuality(String first, String second, String third) {
        sendEvent("reportChannelMusicQuality", first, second, third);
    }

    @Override
    public void reportExitPostDynamic(String value) {
        sendEvent("reportExitPostDynamic", value);
    }

    @Override
    public void reportOnlineUsersView() {
        sendEvent("reportOnlineUsersView");
    }

    @Override
    public void f(int first, long second) {
        sendEvent("f", first, second);
    }

    @Override
    public void reportPkInviteAction(int first, long second, long third) {
        sendEvent("reportPkInviteAction", first, second, third);
    }

    @Override
    public void reportAmuseJoin(long first, int second) {
        sendEvent("reportAmuseJoin", first, second);
    }

    @Override
    public void reportJoinLottery(long first, long second, long third) {
        sendEvent("reportJoinLottery", first, second, third);
    }

    @Override
    public void f(long first, long second, String third) {
        sendEvent("f", first, second, third);
    }

    @Override
    public void reportSuggestClick(String first, String second) {
        sendEvent("reportSuggestClick", first, second);
    }

    @Override
    public void reportChannelShow(String first, String second, String third) {
        sendEvent("reportChannelShow", first, second, third);
    }

    @Override
    public void reportChannelNoticeClick(String first, String second, String third, String fourth) {
        sendEvent("reportChannelNoticeClick", first, second, third, fourth);
    }

    @Override
    public void reportSendGift(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportSendGift", first, second, third, fourth, fifth);
    }

    @Override
    public void reportTagClick(String first, String second) {
        sendEvent("reportTagClick", first, second);
    }

    @Override
    public void reportChannelThemeChange(String first, String second, String third) {
        sendEvent("reportChannelThemeChange", first, second, third);
    }

    @Override
    public void reportFirstRechargeClick(String value) {
        sendEvent("reportFirstRechargeClick", value);
    }

    @Override
    public void reportFirstRechargeShow(String value) {
        sendEvent("reportFirstRechargeShow", value);
    }

    @Override
    public void reportPackageGuideClick() {
        sendEvent("reportPackageGuideClick");
    }

    @Override
    public void reportTeamClick(String realMemory, String virtualMemory) {
        sendEvent("reportTeamClick", realMemory, virtualMemory);
    }

    @Override
    public void reportChannelTitleClick(String first, String second, String third) {
        sendEvent("reportChannelTitleClick", first, second, third);
    }

    @Override
    public void reportCommentClick(String first, String second, String third, String fourth) {
        sendEvent("reportCommentClick", first, second, third, fourth);
    }

    @Override
    public void reportSendGiftResult(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportSendGiftResult", first, second, third, fourth, fifth);
    }

    @Override
    public void reportFloatStatus(String value) {
        sendEvent("reportFloatStatus", value);
    }

    @Override
    public void reportAttendCount(String first, String second) {
        sendEvent("reportAttendCount", first, second);
    }

    @Override
    public void reportChatInputShow(String first, String second, String third) {
        sendEvent("reportChatInputShow", first, second, third);
    }

    @Override
    public void reportFloatWindowPermission(String value) {
        sendEvent("reportFloatWindowPermission", value);
    }

    @Override
    public void reportFloatingSetting(String value) {
        sendEvent("reportFloatingSetting", value);
    }

    @Override
    public void reportAttention(String roomId, String result) {
        sendEvent("reportAttention", roomId, result);
    }

    @Override
    public void reportEnterChatRoom(String first, String second, String third) {
        sendEvent("reportEnterChatRoom", first, second, third);
    }

    @Override
    public void reportFollowGuideClick(String first, String second, String third, String fourth) {
        sendEvent("reportFollowGuideClick", first, second, third, fourth);
    }

    @Override
    public void reportSendSquare(boolean moduleId) {
        sendEvent("reportSendSquare", moduleId);
    }

    @Override
    public void reportPackageGuideShow() {
        sendEvent("reportPackageGuideShow");
    }

    @Override
    public void reportClickChannel(int value) {
        sendEvent("reportClickChannel", value);
    }

    @Override
    public void reportAudioQualityClick(String first, String second) {
        sendEvent("reportAudioQualityClick", first, second);
    }

    @Override
    public void reportFollowGuideShow(String first, String second, String third) {
        sendEvent("reportFollowGuideShow", first, second, third);
    }

    @Override
    public void reportPackageTabClick() {
        sendEvent("reportPackageTabClick");
    }

    @Override
    public void reportFollowListJoin(String what) {
        sendEvent("reportFollowListJoin", what);
    }

    @Override
    public void reportPageShow() {
        sendEvent("reportPageShow");
    }

    @Override
    public void reportPiazzaChannelClick() {
        sendEvent("reportPiazzaChannelClick");
    }

    @Override
    public void reportPkPlayClick() {
        sendEvent("reportPkPlayClick");
    }

    @Override
    public void reportBgSettingClick(String first, String second) {
        sendEvent("reportBgSettingClick", first, second);
    }

    @Override
    public void reportGamePlayClick(String first, String second, String third) {
        sendEvent("reportGamePlayClick", first, second, third);
    }

    @Override
    public void reportFollowGuideFollow(String first, String second, String third, String fourth) {
        sendEvent("reportFollowGuideFollow", first, second, third, fourth);
    }

    @Override
    public void reportSimpleRoomQQShare(boolean flag) {
        sendEvent("reportSimpleRoomQQShare", flag);
    }

    @Override
    public void reportBossRule(String first, String second) {
        sendEvent("reportBossRule", first, second);
    }

    @Override
    public void reportImAndAttendLoaded(String first, String second, String third) {
        sendEvent("reportImAndAttendLoaded", first, second, third);
    }

    @Override
    public void reportFollowUserClick(String value) {
        sendEvent("reportFollowUserClick", value);
    }

    @Override
    public void reportFriendChat(String value) {
        sendEvent("reportFriendChat", value);
    }

    @Override
    public void init(Context context) {
        HiidoSDK.instance().init(context, new InitConfig(), null);
    }

    @Override
    public void reportComboComposeNum(long first, int second) {
        sendEvent("reportComboComposeNum", first, second);
    }

    @Override
    public void reportCardSaved(String first, String second) {
        sendEvent("reportCardSaved", first, second);
    }

    @Override
    public void reportImageUpload(String first, String second, String third) {
        sendEvent("reportImageUpload", first, second, third);
    }

    @Override
    public void reportFriendAndAttendItemClick(String first, String second, String third, String fourth) {
        sendEvent("reportFriendAndAttendItemClick", first, second, third, fourth);
    }

    @Override
    public void reportFriendMsgSent(String value) {
        sendEvent("reportFriendMsgSent", value);
    }

    @Override
    public void reportChannelCollect(String first, String second) {
        sendEvent("reportChannelCollect", first, second);
    }

    @Override
    public void reportJoinCurrentChannel(String first, String second, String third) {
        sendEvent("reportJoinCurrentChannel", first, second, third);
    }

    @Override
    public void reportHistoryClick(String value) {
        sendEvent("reportHistoryClick", value);
    }

    @Override
    public void reportPlaySelfVoice() {
        sendEvent("reportPlaySelfVoice");
    }

    @Override
    public void reportPotentialUserDialogShown() {
        sendEvent("reportPotentialUserDialogShown");
    }

    @Override
    public void reportChannelOffence(String first, String second) {
        sendEvent("reportChannelOffence", first, second);
    }

    @Override
    public void reportMicOperate(String first, String second, String third) {
        sendEvent("reportMicOperate", first, second, third);
    }

    @Override
    public void reportFriendChannelClick(String first, String second, String third, String fourth) {
        sendEvent("reportFriendChannelClick", first, second, third, fourth);
    }

    @Override
    public void reportSimpleRoomShareToYY(boolean flag) {
        sendEvent("reportSimpleRoomShareToYY", flag);
    }

    @Override
    public void reportPrivacyDescShow() {
        sendEvent("reportPrivacyDescShow");
    }

    @Override
    public void reportCloseNotifyTip(int value) {
        sendEvent("reportCloseNotifyTip", value);
    }

    @Override
    public void reportHomeTabClick(String value) {
        sendEvent("reportHomeTabClick", value);
    }

    @Override
    public void reportClickChatUser(String first, String second) {
        sendEvent("reportClickChatUser", first, second);
    }

    @Override
    public void reportPrivacyDialogShow() {
        sendEvent("reportPrivacyDialogShow");
    }

    @Override
    public void reportClickUnreadMsg(String first, String second) {
        sendEvent("reportClickUnreadMsg", first, second);
    }

    @Override
    public void reportMomentAudioPlay(String what, String data, String where) {
        sendEvent("reportMomentAudioPlay", what, data, where);
    }

    @Override
    public void reportLike(String first, String second, String third, String fourth) {
        sendEvent("reportLike", first, second, third, fourth);
    }

    @Override
    public void reportSimpleRoomWechatShare(boolean flag) {
        sendEvent("reportSimpleRoomWechatShare", flag);
    }

    @Override
    public void reportDisturb(int value) {
        sendEvent("reportDisturb", value);
    }

    @Override
    public void reportDiversionChatClick(String first, String second) {
        sendEvent("reportDiversionChatClick", first, second);
    }

    @Override
    public void reportInnerChatClick(String what) {
        sendEvent("reportInnerChatClick", what);
    }

    @Override
    public void reportInnerChatUnread(String what) {
        sendEvent("reportInnerChatUnread", what);
    }

    @Override
    public void reportRegisterClick() {
        sendEvent("reportRegisterClick");
    }

    @Override
    public void reportAddAttention(String uid, String openId) {
        sendEvent("reportAddAttention", uid, openId);
    }

    @Override
    public void reportNoticeEditClick(String first, String second, String third) {
        sendEvent("reportNoticeEditClick", first, second, third);
    }

    @Override
    public void reportNonOptMicPlay(String first, String second, String third, String fourth) {
        sendEvent("reportNonOptMicPlay", first, second, third, fourth);
    }

    @Override
    public void reportSquareSend(boolean moduleId) {
        sendEvent("reportSquareSend", moduleId);
    }

    @Override
    public void reportInviteClick(String value) {
        sendEvent("reportInviteClick", value);
    }

    @Override
    public void reportDropUser(String first, String second) {
        sendEvent("reportDropUser", first, second);
    }

    @Override
    public void reportJoinChannelSource(String value) {
        sendEvent("reportJoinChannelSource", value);
    }

    @Override
    public void reportRemoteEntranceClick() {
        sendEvent("reportRemoteEntranceClick");
    }

    @Override
    public void reportJoinMatchClick(String what) {
        sendEvent("reportJoinMatchClick", what);
    }

    @Override
    public void reportRocketClick() {
        sendEvent("reportRocketClick");
    }

    @Override
    public void reportLeaveGuild(String isStart) {
        sendEvent("reportLeaveGuild", isStart);
    }

    @Override
    public void reportPiazzaBanner(String first, String second, String third) {
        sendEvent("reportPiazzaBanner", first, second, third);
    }

    @Override
    public void reportNoticeClick(String first, String second, String third, String fourth) {
        sendEvent("reportNoticeClick", first, second, third, fourth);
    }

    @Override
    public void reportShareAppClick() {
        sendEvent("reportShareAppClick");
    }

    @Override
    public void reportDisturbSwitch(int value) {
        sendEvent("reportDisturbSwitch", value);
    }

    @Override
    public void reportLinkClick(String value) {
        sendEvent("reportLinkClick", value);
    }

    @Override
    public void reportDynamicDeleteClick(String first, String second) {
        sendEvent("reportDynamicDeleteClick", first, second);
    }

    @Override
    public void reportMessageClick(String value) {
        sendEvent("reportMessageClick", value);
    }

    @Override
    public void reportMomentPublishClick(String value) {
        sendEvent("reportMomentPublishClick", value);
    }

    @Override
    public void reportMyChannels(String picDecodeTime) {
        sendEvent("reportMyChannels", picDecodeTime);
    }

    @Override
    public void reportDynamicDeleteSuccess(String first, String second) {
        sendEvent("reportDynamicDeleteSuccess", first, second);
    }

    @Override
    public void reportQuickReplySwitch(String first, String second, String third) {
        sendEvent("reportQuickReplySwitch", first, second, third);
    }

    @Override
    public void reportNotifyMsgClick(String first, String second, String third, String fourth) {
        sendEvent("reportNotifyMsgClick", first, second, third, fourth);
    }

    @Override
    public void reportGuardCount(int value) {
        sendEvent("reportGuardCount", value);
    }

    @Override
    public void reportMyChannelsEntryClick(String value) {
        sendEvent("reportMyChannelsEntryClick", value);
    }

    @Override
    public void reportFeedback(String first, String second) {
        sendEvent("reportFeedback", first, second);
    }

    @Override
    public void reportShareToFans() {
        sendEvent("reportShareToFans");
    }

    @Override
    public void reportMyMusicAdd(String value) {
        sendEvent("reportMyMusicAdd", value);
    }

    @Override
    public void reportMyPageTabSelected(String value) {
        sendEvent("reportMyPageTabSelected", value);
    }

    @Override
    public void reportShotScreen() {
        sendEvent("reportShotScreen");
    }

    @Override
    public void reportMyProfileTab(String what) {
        sendEvent("reportMyProfileTab", what);
    }

    @Override
    public void reportReportDynamic(String first, String second, String third) {
        sendEvent("reportReportDynamic", first, second, third);
    }

    @Override
    public void reportOptMicPlay(String first, String second, String third, String fourth) {
        sendEvent("reportOptMicPlay", first, second, third, fourth);
    }

    @Override
    public void reportSmsVerified() {
        sendEvent("reportSmsVerified");
    }

    @Override
    public void reportMyVoiceClick(String value) {
        sendEvent("reportMyVoiceClick", value);
    }

    @Override
    public void reportFeedbackEntry(String first, String second) {
        sendEvent("reportFeedbackEntry", first, second);
    }

    @Override
    public void reportStartAuction() {
        sendEvent("reportStartAuction");
    }

    @Override
    public void reportSubListChange() {
        sendEvent("reportSubListChange");
    }

    @Override
    public void reportNavClick(String value) {
        sendEvent("reportNavClick", value);
    }

    @Override
    public void reportFollowCancel(String first, String open) {
        sendEvent("reportFollowCancel", first, open);
    }

    @Override
    public void reportSeatLeave(String what, String where, String int8) {
        sendEvent("reportSeatLeave", what, where, int8);
    }

    @Override
    public void reportPiazzaFilterClick(String first, String second, String third, String fourth) {
        sendEvent("reportPiazzaFilterClick", first, second, third, fourth);
    }

    @Override
    public void reportPlayOtherVoice(String uid) {
        sendEvent("reportPlayOtherVoice", uid);
    }

    @Override
    public void reportFunnyPage(String first, String second) {
        sendEvent("reportFunnyPage", first, second);
    }

    @Override
    public void reportOneTouchLoginClick(String value) {
        sendEvent("reportOneTouchLoginClick", value);
    }

    @Override
    public void reportOnlineFilterClick(String state) {
        sendEvent("reportOnlineFilterClick", state);
    }

    @Override
    public void reportSystemMsgClick() {
        sendEvent("reportSystemMsgClick");
    }

    @Override
    public void reportOnlineFilterSelect(String buttonname) {
        sendEvent("reportOnlineFilterSelect", buttonname);
    }

    @Override
    public void reportGiftRecordOptClick(String first, String open) {
        sendEvent("reportGiftRecordOptClick", first, open);
    }

    @Override
    public void reportOneKeyGiftResult(String what, String hostUid, String picUrl, String result) {
        sendEvent("reportOneKeyGiftResult", what, hostUid, picUrl, result);
    }

    @Override
    public void reportOtherGiftClick(String string) {
        sendEvent("reportOtherGiftClick", string);
    }

    @Override
    public void reportGiveGiftClick(String first, String second) {
        sendEvent("reportGiveGiftClick", first, second);
    }

    @Override
    public void reportPushClick(String value) {
        sendEvent("reportPushClick", value);
    }

    @Override
    public void reportQuitGuild(String value) {
        sendEvent("reportQuitGuild", value);
    }

    @Override
    public void reportTeenagerLockShow() {
        sendEvent("reportTeenagerLockShow");
    }

    @Override
    public void reportRecommendClick(String label) {
        sendEvent("reportRecommendClick", label);
    }

    @Override
    public void reportHeartUserClick(String what, String is_video) {
        sendEvent("reportHeartUserClick", what, is_video);
    }

    @Override
    public void reportSendBroadcast(String what, String data, String where) {
        sendEvent("reportSendBroadcast", what, data, where);
    }

    @Override
    public void reportPiazzaFilterConfirm(String first, String second, String third, String fourth) {
        sendEvent("reportPiazzaFilterConfirm", first, second, third, fourth);
    }

    @Override
    public void reportHideChannel(String s1, String s2) {
        sendEvent("reportHideChannel", s1, s2);
    }

    @Override
    public void reportRedEnvelopeShow(String value) {
        sendEvent("reportRedEnvelopeShow", value);
    }

    @Override
    public void reportRedPacketOpenSuccess(String what) {
        sendEvent("reportRedPacketOpenSuccess", what);
    }

    @Override
    public void reportTextOverLimit() {
        sendEvent("reportTextOverLimit");
    }

    @Override
    public void reportThirdPartUnbindClick() {
        sendEvent("reportThirdPartUnbindClick");
    }

    @Override
    public void reportHeartBoardExpand(int value) {
        sendEvent("reportHeartBoardExpand", value);
    }

    @Override
    public void reportRegisterLogin(String strJson) {
        sendEvent("reportRegisterLogin", strJson);
    }

    @Override
    public void reportImFriendCount(String first, String second) {
        sendEvent("reportImFriendCount", first, second);
    }

    @Override
    public void reportSendEmoji(String target, String what, String where) {
        sendEvent("reportSendEmoji", target, what, where);
    }

    @Override
    public void reportQuickReplyClick(String first, String second, String third, String fourth) {
        sendEvent("reportQuickReplyClick", first, second, third, fourth);
    }

    @Override
    public void reportUserCardView(boolean flag) {
        sendEvent("reportUserCardView", flag);
    }

    @Override
    public void reportTuoren() {
        sendEvent("reportTuoren");
    }

    @Override
    public void reportRemoveBlacklistClick(String value) {
        sendEvent("reportRemoveBlacklistClick", value);
    }

    @Override
    public void reportRemoveBlacklistConfirm(String value) {
        sendEvent("reportRemoveBlacklistConfirm", value);
    }

    @Override
    public void reportRoleSkillEntryClick(String value) {
        sendEvent("reportRoleSkillEntryClick", value);
    }

    @Override
    public void reportHeartGuardEvent(int value) {
        sendEvent("reportHeartGuardEvent", value);
    }

    @Override
    public void reportKingSeatPriceChange(String first, String second) {
        sendEvent("reportKingSeatPriceChange", first, second);
    }

    @Override
    public void reportSquareFunButtonClick(String first, String second, String third) {
        sendEvent("reportSquareFunButtonClick", first, second, third);
    }

    @Override
    public void reportRecommendChannelClick(String first, String second, String third, String fourth) {
        sendEvent("reportRecommendChannelClick", first, second, third, fourth);
    }

    @Override
    public void reportLoginFailCode(String s1, String s2) {
        sendEvent("reportLoginFailCode", s1, s2);
    }

    @Override
    public void reportRollTicketClick(String value) {
        sendEvent("reportRollTicketClick", value);
    }

    @Override
    public void reportUpgrade() {
        sendEvent("reportUpgrade");
    }

    @Override
    public void reportRollTicketShow(String value) {
        sendEvent("reportRollTicketShow", value);
    }

    @Override
    public void reportUserInfoEnd() {
        sendEvent("reportUserInfoEnd");
    }

    @Override
    public void reportLoginFailure(String first, String second) {
        sendEvent("reportLoginFailure", first, second);
    }

    @Override
    public void reportSuggest(String first, String index, String headImgUrl) {
        sendEvent("reportSuggest", first, index, headImgUrl);
    }

    @Override
    public void reportRecommendUserClick(String first, String second, String third, String fourth) {
        sendEvent("reportRecommendUserClick", first, second, third, fourth);
    }

    @Override
    public void reportUserInfoShow(boolean moduleId) {
        sendEvent("reportUserInfoShow", moduleId);
    }

    @Override
    public void reportRoomMusicAdd(String flag) {
        sendEvent("reportRoomMusicAdd", flag);
    }

    @Override
    public void reportMedalItemClick(String first, String second) {
        sendEvent("reportMedalItemClick", first, second);
    }

    @Override
    public void reportSayHelloClick(String value) {
        sendEvent("reportSayHelloClick", value);
    }

    @Override
    public void reportSearchTabClick(String result) {
        sendEvent("reportSearchTabClick", result);
    }

    @Override
    public void reportMedalJump(String first, String second) {
        sendEvent("reportMedalJump", first, second);
    }

    @Override
    public void reportSwitchTemplate(String first, String second, String third) {
        sendEvent("reportSwitchTemplate", first, second, third);
    }

    @Override
    public void reportReplyCommentClick(String first, String second, String third, String fourth) {
        sendEvent("reportReplyCommentClick", first, second, third, fourth);
    }

    @Override
    public void reportSendSmsRequest(String what) {
        sendEvent("reportSendSmsRequest", what);
    }

    @Override
    public void reportMicModeClick(String first, String second) {
        sendEvent("reportMicModeClick", first, second);
    }

    @Override
    public void reportShareSite(String value) {
        sendEvent("reportShareSite", value);
    }

    @Override
    public void reportUserInfoOpened() {
        sendEvent("reportUserInfoOpened");
    }

    @Override
    public void reportVipRankClick() {
        sendEvent("reportVipRankClick");
    }

    @Override
    public void reportNotificationSwitchState(int num) {
        sendEvent("reportNotificationSwitchState", num);
    }

    @Override
    public void reportMsgClick(String first, String second) {
        sendEvent("reportMsgClick", first, second);
    }

    @Override
    public void reportToChannelInfo(String first, String second, String third) {
        sendEvent("reportToChannelInfo", first, second, third);
    }

    @Override
    public void reportReplyInputClick(String first, String second, String third, String fourth) {
        sendEvent("reportReplyInputClick", first, second, third, fourth);
    }

    @Override
    public void reportShareSource(String string) {
        sendEvent("reportShareSource", string);
    }

    @Override
    public void reportMsgUnreadClick(String first, String second) {
        sendEvent("reportMsgUnreadClick", first, second);
    }

    @Override
    public void reportShowMatchTeam(String value) {
        sendEvent("reportShowMatchTeam", value);
    }

    @Override
    public void reportWeChatGuideClick(String value) {
        sendEvent("reportWeChatGuideClick", value);
    }

    @Override
    public void resetSession() {
        sendEvent("resetSession");
    }

    @Override
    public void reportSignAnchor(String value) {
        sendEvent("reportSignAnchor", value);
    }

    @Override
    public void xe() {
        sendEvent("xe");
    }

    @Override
    public void reportShotScreenShare(int value) {
        sendEvent("reportShotScreenShare", value);
    }

    @Override
    public void reportSkillSubmit(String value) {
        sendEvent("reportSkillSubmit", value);
    }

    @Override
    public void reportMusicChannel(String first, String second) {
        sendEvent("reportMusicChannel", first, second);
    }

    @Override
    public void reportTopAd(String first, String second, String third) {
        sendEvent("reportTopAd", first, second, third);
    }

    @Override
    public void reportSeatRemoved(String first, String second, String third, String fourth) {
        sendEvent("reportSeatRemoved", first, second, third, fourth);
    }

    @Override
    public void reportSmsCodeInput(String value) {
        sendEvent("reportSmsCodeInput", value);
    }

    @Override
    public void reportNoticeUpdated(String first, String second) {
        sendEvent("reportNoticeUpdated", first, second);
    }

    @Override
    public void reportSmsLoginResult(String value) {
        sendEvent("reportSmsLoginResult", value);
    }

    @Override
    public void reportTabClick(String value) {
        sendEvent("reportTabClick", value);
    }

    @Override
    public void reportStartCall(int value) {
        sendEvent("reportStartCall", value);
    }

    @Override
    public void reportOneKeyGiftShow(String first, String second) {
        sendEvent("reportOneKeyGiftShow", first, second);
    }

    @Override
    public void reportValuableTag(String first, String second, String third) {
        sendEvent("reportValuableTag", first, second, third);
    }

    @Override
    public void reportThirdLoginStep(String what) {
        sendEvent("reportThirdLoginStep", what);
    }

    @Override
    public void reportOpenMic(String first, String second) {
        sendEvent("reportOpenMic", first, second);
    }

    @Override
    public void reportThirdLoginType(String value) {
        sendEvent("reportThirdLoginType", value);
    }

    @Override
    public void reportTodayFirstLogin(String value) {
        sendEvent("reportTodayFirstLogin", value);
    }

    @Override
    public void ze() {
        sendEvent("ze");
    }

    @Override
    public String getCurrentSessionId() {
        return sessionId;
    }

    @Override
    public String getDebugInfo() {
        return "hdid=" + getHdid() + " session=" + sessionId;
    }

    @Override
    public String getDeviceId() {
        return HiidoSDK.instance().getDeviceId(getContext());
    }

    @Override
    public String getHiidoId() {
        return HiidoSDK.instance().getHdid(getContext());
    }

    @Override
    public void reportChannelEntrance(String first, String second, long third, long fourth) {
        sendEvent("reportChannelEntrance", first, second, third, fourth);
    }

    @Override
    public void reportChannelShare(int first, long second, long third, int fourth) {
        sendEvent("reportChannelShare", first, second, third, fourth);
    }

    @Override
    public void reportEntrance(String first, String second, int third, long fourth) {
        sendEvent("reportEntrance", first, second, third, fourth);
    }

    @Override
    public void reportHeartGuardStop(int first, long second, YypXdsh.GuardInfo third) {
        sendEvent("reportHeartGuardStop", first, second, third);
    }

    @Override
    public void reportJoinChannel(HiidoStaticEnum.JoinChannelFromType first, long second) {
        sendEvent("reportJoinChannel", first, second);
    }

    @Override
    public void reportJoinChannelEntrance(String first, String second, long third, long fourth) {
        sendEvent("reportJoinChannelEntrance", first, second, third, fourth);
    }

    @Override
    public void reportJoinChannelFromType(HiidoStaticEnum.JoinChannelFromType first, long second) {
        sendEvent("reportJoinChannelFromType", first, second);
    }

    @Override
    public void reportJoinSubChannelFrom(HiidoStaticEnum.JoinChannelFromType first, long second, long third) {
        sendEvent("reportJoinSubChannelFrom", first, second, third);
    }

    @Override
    public void reportLoginSuccess(long first, String second, String third) {
        sendEvent("reportLoginSuccess", first, second, third);
    }

    @Override
    public void reportLotteryStart(long first, int second, long third, int fourth) {
        sendEvent("reportLotteryStart", first, second, third, fourth);
    }

    @Override
    public void reportOtherProfileTab(String first, String second) {
        sendEvent("reportOtherProfileTab", first, second);
    }

    @Override
    public void reportQrCodeDialog(String first, String second) {
        sendEvent("reportQrCodeDialog", first, second);
    }

    @Override
    public void reportSearchKey(String first, String second) {
        sendEvent("reportSearchKey", first, second);
    }

    @Override
    public void reportSendPicClick(String first, String second) {
        sendEvent("reportSendPicClick", first, second);
    }

    @Override
    public void reportSendSmsResult(String first, String second) {
        sendEvent("reportSendSmsResult", first, second);
    }

    @Override
    public void reportSendVoice(String first, String second) {
        sendEvent("reportSendVoice", first, second);
    }

    @Override
    public void reportShareEntrance(long first, int second) {
        sendEvent("reportShareEntrance", first, second);
    }

    @Override
    public void reportShowPotentialUser(String first, String second) {
        sendEvent("reportShowPotentialUser", first, second);
    }

    @Override
    public void reportSignListClick(String first, String second) {
        sendEvent("reportSignListClick", first, second);
    }

    @Override
    public void reportStrangerChat(String first, String second) {
        sendEvent("reportStrangerChat", first, second);
    }

    @Override
    public void reportStrangerChatClick(String first, String second) {
        sendEvent("reportStrangerChatClick", first, second);
    }

    @Override
    public void reportStrangerMsgClick(String first, String second) {
        sendEvent("reportStrangerMsgClick", first, second);
    }

    @Override
    public void reportSubChannelInfo(String first, String second) {
        sendEvent("reportSubChannelInfo", first, second);
    }

    @Override
    public void reportTeamEvent(int first, int second, int third, int fourth) {
        sendEvent("reportTeamEvent", first, second, third, fourth);
    }

    @Override
    public void reportTeamInvite(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportTeamInvite", first, second, third, fourth, fifth);
    }

    @Override
    public void reportTeamUp(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportTeamUp", first, second, third, fourth, fifth);
    }

    @Override
    public void reportTopBroadcast(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        sendEvent("reportTopBroadcast", first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public void reportTopicDelete(String first, String second) {
        sendEvent("reportTopicDelete", first, second);
    }

    @Override
    public void reportTopicSelect(String first, String second) {
        sendEvent("reportTopicSelect", first, second);
    }

    @Override
    public void reportUnfollow(String first, String second) {
        sendEvent("reportUnfollow", first, second);
    }

    @Override
    public void reportUnlike(String first, String second, String third, String fourth) {
        sendEvent("reportUnlike", first, second, third, fourth);
    }

    @Override
    public void reportUnreadUserCount(String first, String second) {
        sendEvent("reportUnreadUserCount", first, second);
    }

    @Override
    public void reportUserCardClick(String first, String second) {
        sendEvent("reportUserCardClick", first, second);
    }

    @Override
    public void reportUserInfoEnter(int value) {
        sendEvent("reportUserInfoEnter", value);
    }

    @Override
    public void reportUserInfoEntry(int value) {
        sendEvent("reportUserInfoEntry", value);
    }

    @Override
    public void reportUserInfoFrom(String first, String second) {
        sendEvent("reportUserInfoFrom", first, second);
    }

    @Override
    public void reportUserInfoScroll(String first, String second) {
        sendEvent("reportUserInfoScroll", first, second);
    }

    @Override
    public void reportUserInfoStart(String value) {
        sendEvent("reportUserInfoStart", value);
    }

    @Override
    public void reportUserPageTabSelected(String first, String second) {
        sendEvent("reportUserPageTabSelected", first, second);
    }

    @Override
    public void reportUserPortraitClick(String first, String second) {
        sendEvent("reportUserPortraitClick", first, second);
    }

    @Override
    public void reportUserView(String value) {
        sendEvent("reportUserView", value);
    }

    @Override
    public void reportValuableUserJoinChannel(String first, String second, String third) {
        sendEvent("reportValuableUserJoinChannel", first, second, third);
    }

    @Override
    public void reportValuableUserTab(String value) {
        sendEvent("reportValuableUserTab", value);
    }

    @Override
    public void reportViewProfile(boolean value) {
        sendEvent("reportViewProfile", value);
    }

    @Override
    public void reportVipCard(String first, String second, String third, String fourth, String fifth) {
        sendEvent("reportVipCard", first, second, third, fourth, fifth);
    }

    @Override
    public void reportVipCardPackClick(String value) {
        sendEvent("reportVipCardPackClick", value);
    }

    @Override
    public void reportVipListClick(String value) {
        sendEvent("reportVipListClick", value);
    }

    @Override
    public void reportVoicePanelShow(String first, String second) {
        sendEvent("reportVoicePanelShow", first, second);
    }

    @Override
    public void reportVoicePlayed(String first, String second) {
        sendEvent("reportVoicePlayed", first, second);
    }

    @Override
    public void reportWelcomeClick(String first, String second) {
        sendEvent("reportWelcomeClick", first, second);
    }

    @Override
    public void reportDrawerOpen(String topSid, String subSid, String type) {
        sendEvent("reportDrawerOpen", topSid, subSid, type);
    }

    @Override
    public void reportSimpleRoom(int isBigChannel) {
        sendEvent("reportSimpleRoom", isBigChannel);
    }

    @Override
    public void reportChannelTemplate(int template) {
        sendEvent("reportChannelTemplate", template);
    }

    @Override
    public void reportOpen() {
        sendEvent("reportOpen");
    }

    @Override
    public void reportEvent(String event) {
        sendEvent("reportEvent", event);
    }

    @Override
    public void reportJoinChannel(String topSid) {
        sendEvent("reportJoinChannel", topSid);
    }

    @Override
    public void reportMsgUserCount(String count, String listSize) {
        sendEvent("reportMsgUserCount", count, listSize);
    }

    @Override
    public void reportAtUsers(String count, String topSid, String subSid) {
        sendEvent("reportAtUsers", count, topSid, subSid);
    }

    @Override
    public void reportAtClick(String uid, String topSid, String subSid) {
        sendEvent("reportAtClick", uid, topSid, subSid);
    }

    @Override
    public void reportChatRoomWelcome() {
        sendEvent("reportChatRoomWelcome");
    }

    @Override
    public void reportChatRoomInvite(String type) {
        sendEvent("reportChatRoomInvite", type);
    }

    @Override
    public void reportGameLinkSend(boolean sent) {
        sendEvent("reportGameLinkSend", sent);
    }

    @Override
    public void onBannerClick(String tagName, String weight) {
        sendEvent("onBannerClick", tagName, weight);
    }

    /** Each outcome goes as an event under the operation's name. */
    @Override
    public ISuccessRateReporter getSuccessRateReporter(String name) {
        return code -> sendEvent(name, code);
    }
}
