/*
 * Declares the statistics reporting contract an implementation must provide in full: a long list
 * of void report methods, each taking one event's values as Strings, primitives, an enum, library
 * objects such as StatisContent, Property or JSONObject, or generated protocol types. It also
 * declares String getters for device and session identifiers, init(Context), resetSession, and
 * Activity resume and pause hooks. It extends CoreService, so implementations also take on that
 * interface's members. No report method returns anything, so callers get no success or failure
 * signal through it. Many names are overloaded, so the count and types of the arguments at a call
 * site decide which method runs.
 */
package com.garvato.business.statistic;

import android.app.Activity;
import android.content.Context;

import com.yy.hiidostatis.api.StatisContent;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.yy.mobilevoice.common.proto.xdsh.YypXdsh;
import com.garvato.business.gamevoice.api.PkChannelInfo;
import com.garvato.common.core.CoreService;

import java.util.List;

import org.json.JSONObject;

/**
 * 流水、统计上报辅助接口。
 */
public interface StatisticReport extends CoreService {

	/**
	 * Both arguments are plain Strings with only ordinal names, so the compiler cannot catch two
	 * values passed in swapped order; the caller alone keeps their positions right, as in most
	 * multi-String reports here.
	 */
	void reportDialogClick(String first, String second);

	/**
	 * One of four reportEvent overloads. Two String arguments select this form, while two char
	 * literals such as 'a', 'b' select reportEvent(char, char). A null argument fits only this
	 * two-argument form, because char is primitive and cannot hold null.
	 */
	void reportEvent(String first, String second);

	void reportUserInfoClick(boolean isFromPlay);

	void reportHotBannerSelected(String value);

	void reportAttentionClick(String reason, String mode);

	void reportHotChatBannerClick(String streamName);

	void reportRecommendUsers(String strResult);

	/**
	 * Takes no arguments, so the call itself carries no event detail; anything more has to come
	 * from the implementation.
	 */
	void reportKingSeatGiftSend();

	void reportCardEditAction(int target);

	void reportRecordClick(String value);

	void reportCancelAttention(String what, String what2);

	void reportCardLikeResult(String first, String second, String third);

	/**
	 * One of five reportEnterChannel overloads. A single int argument such as 42 widens to long
	 * and lands here, while a single String goes to reportEnterChannel(String). The four- and
	 * six-argument forms are picked by argument count.
	 */
	void reportEnterChannel(long value);

	void reportFirstEditInfoAction(String value);

	void reportDeletedMomentOpen(String first, String second);

	void reportShotScreenItemClick(String value);

	void reportChannelEntrance(String value);

	void reportChannelShareSuccess(int value);

	void reportToolbarClick(String string);

	void reportFollowClick(String first, String second);

	void reportUserClick(String first, String second, String third);

	void reportCopyGameNick(boolean isFromPlay);

	/**
	 * Overloaded with reportSettingClick(String). A call with no arguments reaches this form and a
	 * call with one String reaches the other, so a call site always selects exactly one of them.
	 */
	void reportSettingClick();

	void reportExitClick(String value);

	void reportMedalClick(String first, String second);

	void reportMatchTeamResult(String value);

	void reportAccountClick();

	void reportCallResult(int value);

	void reportModeSwitched(String value);

	/**
	 * Shares its name with the three-String reportUserClick, and only the argument count selects
	 * between them. Adding or dropping one argument therefore switches to the other overload
	 * instead of failing to compile.
	 */
	void reportUserClick(String first, String second);

	void reportAddRecommendFriend(String first, String second, String third);

	void reportShareClick(String what);

	void reportViewUserInfo(String first, String second);

	/**
	 * One of three reportBroadcastClick overloads, taking long, String, or two Strings. An int id
	 * such as 7 widens into this long form. The same id passed as the String "7" binds the String
	 * form instead, so the argument's type decides which method runs.
	 */
	void reportBroadcastClick(long value);

	void reportVoiceSetting(String value);

	void reportMusicClick();

	void reportAddMyMusicSource(String who);

	/**
	 * hostId is declared as a String, so a numeric id must be turned into text by the caller
	 * before this call.
	 */
	void reportAddFriendClick(String who, String hostId);

	void reportDynamicReportClick(String first, String second, String third);

	void reportGameLinkClick(boolean ssoSuccess);

	void reportBannerClick(String value);

	void reportAtUserClick(String first, String second);

	void reportSmsLoginClick();

	void reportBroadcastClick(String value);

	void reportViewLotteryRecord();

	/**
	 * The value is a primitive int, so it can never be null. Passing a long variable does not
	 * compile without an explicit cast, because Java never narrows arguments implicitly.
	 */
	void reportMenuClick(int value);

	void reportChatRoomChannelJump(String feedId);

	void reportCancelFollow(String first, String second);

	void reportEmojiRain(String first, String second, String third);

	/**
	 * Lacks the report prefix but is an ordinary void, argument-free member of this contract, so
	 * every non-abstract implementation must define it.
	 */
	void onTopBannerClick();

	void reportClick(String value);

	void reportEmoticonClick(String first, String second);

	void reportDiversionShow(String value);

	void reportAddLotteryGift();

	void reportAddMusicClick();

	void reportBannerShow(String name);

	void reportFollowSource(String first, String second);

	void reportGiftShow(String first, String second, String third);

	void reportEmojiClick(String value);

	void reportGiftEntry(String first, String second);

	void reportHeartGuard(long value);

	void reportGiftRecordShow(String value);

	void reportAddPrice();

	/**
	 * Overloaded with reportUserInfoDialogShow(String). A char argument such as 'a' widens to int
	 * and picks this form rather than the String one.
	 */
	void reportUserInfoDialogShow(int value);

	void reportImEmoticonClick(String what, String value);

	void reportMomentPicClick(String what, String string2, String string3);

	void reportAmuseBannerClick();

	void reportMatchFailClick(String what);

	void reportImVoiceClick(String first, String second);

	void reportPrivacyDescAction(String value);

	void reportAuctionAddPrice();

	void reportPrivacyDialogAction(String mobGift);

	/**
	 * All three values are Strings, so passing uid where nickname belongs still compiles. Callers
	 * must keep the nickname, headImgUri, uid order themselves.
	 */
	void reportCardAction(String nickname, String headImgUri, String uid);

	void reportRecommendState(String area);

	void reportItemClick(String first, String second);

	void reportSearchTipClick(String value);

	void reportAuctionClick();

	/**
	 * getHdid, getDeviceId, getHiidoId, getCurrentSessionId and getDebugInfo take no arguments,
	 * whereas getImei and getMacAddress require a Context. Each of them returns a String.
	 */
	public String getHdid();

	void reportSetPassword(String what);

	void reportPrivateChat(String first, String second);

	void reportNotifyMsgOpen(String first, String second, String third);

	void reportSettingClick(String hostUids);

	void reportValuableUserChatClick(String first, String second);

	void reportUserInfoDialogShow(String value);

	void reportAtEntrance(int value);

	void reportVisibleTypeSelect(String value);

	void reportVisitUser(String first, String second);

	void reportJoinChannel(String first, String second, String third);

	void deleteSelectedPhoto(String value);

	void reportVoiceClick(String first, String second);

	void reportAddGuildMusicSource(String value);

	void reportAddMusicToMine(String value);

	void reportDeleteClicked(String first, String second);

	void reportBindPhoneClick(String first, String second, String third);

	void reportEnterChannel(String result);

	void reportDeleted(String what, String data);

	void reportAuctionDetailClick();

	void reportBackgroundDelete();

	void reportCallHistoryClick(int value);

	void reportAddRoleAndSkill(String gameType);

	void reportUserOperation(String first, String second);

	void reportBindPhoneResult(String first, String second, String third);

	/**
	 * Receives the whole list in one call rather than one channel per call. The signature states
	 * no rule for an empty or null list, so its handling rests with the implementation.
	 */
	void reportPkChannelList(List<PkChannelInfo> channels);

	void reportBackgroundUpload(String value);

	void reportBroadcastClick(String first, String second);

	void reportChannelEntry(String value);

	void reportCancelAccountClick();

	void reportChatRoomChannelClick();

	void reportClickAddRoleAndSkill();

	void reportClickFollow(int value);

	/**
	 * Overloaded with the three-long reportJoinLottery. Every parameter is long, so only the
	 * argument count decides the form, and int arguments widen to long for either one.
	 */
	void reportJoinLottery(long first, long second);

	void reportChannelPosition(String what, String where);

	void reportLoginResult(String first, String second, String third);

	void reportClickCreateChannel();

	void reportCloseAuction(String value);

	void reportCloseLottery();

	void reportCustomerServiceClick();

	void reportClickMusic(int value);

	void reportEditRoleAndSkill(String subHeadline);

	void reportKingSeatDialog(String first, String second);

	void reportFollowChannelState(String value);

	void reportFollowListState(String value);

	void reportFansItemClick();

	void reportGameNickChange(String value);

	void reportOtherBackgroundExpose(String what, String string);

	void reportSearchItemClick(String first, String second, String third);

	void reportKingSeatPriceDialog(String value);

	void reportLoginClick(String value);

	void reportFansPageLaunch();

	void reportMusicClick(int value);

	void reportModeSwitchClick(String value);

	void reportQrCodePermission(String first, String second);

	void reportSearchResult(String first, String second, String third);

	void reportMomentNotifyClick(String value);

	void reportMsgSwitchChange(String value);

	void reportPkChannelListResult(int value);

	void reportMusicTabSelected(String presenceType);

	void reportUnreadMsgCount(String first, String second);

	void reportBannerClick(String first, String second, String third);

	void reportMyChannelClick(String value);

	void reportSearchType(int value);

	void reportSearchEvent(String first, String second, String third);

	void reportOpenPermission(String value);

	void reportPhotoSourceSelect(String value);

	void reportSeatExpand(int value);

	void reportPostAction(String npcUid);

	void reportAuthModeChange(String what, String data);

	void reportActivityClick(String first, String second, String third);

	void reportPostTypeSwitch(String string);

	void reportFirstEditInfoShow();

	void reportGroupQRCodeSaved();

	void reportLotteryClick(long value);

	void reportSelfBackgroundExpose(String value);

	/**
	 * The explicit public modifier changes nothing, since every interface method is implicitly
	 * public. The same holds for the other members marked public here.
	 */
	public void reportBindPhoneShow(String what, String int7);

	void reportKingSeatClick(String what, String data, String where);

	void reportShotScreenClose(String value);

	void reportTabSelected(String value);

	void reportH5EntranceClick();

	void reportShareToYYAction(int value);

	void orderSelectedPhotos(String gameType);

	/**
	 * Two-argument overload of reportChannelEntry(String). One String reaches the other form and
	 * two Strings reach this one.
	 */
	void reportChannelEntry(String string, String opensdkUri);

	void reportQuickReplyResult(String first, String second, String third);

	void reportAccountTabSelected(String value);

	void reportAddBlacklistClick(String value);

	void reportHeartClick();

	void reportStartLive(int value);

	void reportChannelUserAction(String requestResult, String error);

	void reportActivityMessageShow(String what, String data, String where);

	void reportAddBlacklistConfirm(String value);

	void reportAddFriendTabSelected(String value);

	void reportStartLiveClick(int value);

	void reportAddImageClick(String feedId);

	void reportDeleteMessage(String first, String second);

	void reportAmuseBanner(String first, String second, String third);

	void reportAddMusicToChannel(String value);

	void reportHistoryLotteryItemClick();

	void reportAnchorMsgClick(String value);

	/**
	 * Overloads reportTabSelected(String). Byte, short, char and int arguments bind here. A long
	 * argument fits neither form and fails to compile, because neither widening to String nor
	 * narrowing to int is allowed.
	 */
	void reportTabSelected(int value);

	void reportHotRankClick(String name);

	void reportEnterPersonalChat(String tag, String result);

	void reportAmuseChannelClick(String first, String second, String third);

	void reportApplyGuildClick(String value);

	void reportAtAllClick(String value);

	void reportInnerChatOpen(String first, String second);

	void reportAmuseChannelShow(String first, String second, String third);

	void reportInviteItemClick();

	void reportAtUserIds(String what);

	void reportAuctionPriceType(String what);

	void reportLinkEntrance();

	void reportLotteryRecordClick();

	void reportBlacklistLongClick(String what);

	void reportBlacklistRemove(String gameType);

	void reportManagerUserClick();

	/**
	 * Returns a String derived from the given Context.
	 */
	public String getImei(Context con);

	/**
	 * Takes a single char. Even an int literal such as 65 does not compile here, because method
	 * calls, unlike assignments, apply no narrowing to constants. Pass a char literal or cast
	 * explicitly.
	 */
	void reportCallMatch(char value);

	void reportEvent(char first, char second);

	/**
	 * Has the same (int, int, long, long) shape as reportDeleteCommentSuccess, so one set of four
	 * values fits both calls. Because the two ints and the two longs share types, swapping within
	 * either pair still compiles.
	 */
	void reportDeleteCommentClick(int first, int second, long third, long fourth);

	/**
	 * The three report overloads take (int, long, long), (char, char) and four Strings.
	 * report('a', 'b') picks the char form, and report(1, 2, 3) picks this one by widening the
	 * last two ints to long.
	 */
	void report(int first, long second, long third);

	void reportEnterChannel(int first, long second, long third, int fourth);

	void reportEmojiClick(int first, String second);

	void a(int first, boolean second);

	void reportStartLottery(long first, int second, long third, int fourth);

	/**
	 * Unlike reportPause(Activity), this lifecycle report takes a long in addition to the
	 * Activity.
	 */
	void reportResume(long value, Activity activity);

	void reportSuccess(long first, String second, String third, long fourth, String fifth);

	/**
	 * Its last argument is the statistics library's Property type, so callers of this overload
	 * must build that object.
	 */
	void reportEvent(long first, String second, String third, Property property);

	void reportFailure(long first, String second, String third, String fourth, String fifth, String sixth);

	/**
	 * The only reportEvent overload that receives structured JSON as an org.json JSONObject.
	 * reportRegisterLogin, by contrast, receives its JSON as a String.
	 */
	void reportEvent(long value, JSONObject json);

	void reportPause(Activity activity);

	/**
	 * Receives a ready-made StatisContent from the statistics library instead of loose strings.
	 */
	void reportStatistic(StatisContent hiidoApi);

	/**
	 * reportJoinChannelFrom, reportJoinChannelFromType, reportJoinSubChannelFrom and two
	 * reportJoinChannel overloads take a JoinChannelFromType. That limits the source argument to
	 * the enum's constants, or to null, which the signature does not exclude.
	 */
	void reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType fromType, long value);

	/**
	 * reportJoinChannel has three forms: this one, (JoinChannelFromType, long) and (String,
	 * String, String). With an enum first argument, the number of long arguments picks between the
	 * first two.
	 */
	void reportJoinChannel(HiidoStaticEnum.JoinChannelFromType fromType, long first, long second);

	void reportHotWordJoin(String first, long second);

	void reportEnterChannel(String first, String second, long third, long fourth);

	void reportTopicClick(String first, String second, String third, String fourth, String fifth);

	void reportEnterChannel(String first, String second, String third, String fourth, String fifth, String sixth);

	void a(String first, String second, List<YypSyRoomplay.PbReportHiidoItem> items);

	/**
	 * Mixes boolean, int and long positions. Swapping the two ints compiles unnoticed. An int
	 * passed in the long slot also compiles by widening, while a long in an int slot or anything
	 * in the boolean slot does not.
	 */
	void reportGiftSend(boolean first, int second, long third, int fourth);

	void reportFirstEditInfoResult(boolean first, boolean second, String third, String fourth);

	void reportAuctionLimitRole(int value);

	void reportChannelBarExit(String gameType);

	void reportJoinChatRoomClick(String first, String second);

	void reportAmuseUse(String first, String second, String third);

	void reportMicSeatLocked();

	void reportChannelEntrySource(String value);

	void reportMomentTabClick();

	void reportChannelInviteSource(String value);

	void reportMyGiftClick();

	/**
	 * Like getImei, takes a Context and returns a String. The Context is the only input the
	 * signature provides.
	 */
	public String getMacAddress(Context con);

	void report(char first, char second);

	void reportGameEvent(int first, long second, long third);

	void reportPkResult(int first, String second, String third, String fourth, String fifth);

	void reportLogin(long first, String second, String third);

	void reportActivityClick(String first, int second);

	void reportFollowClick(String first, String second, String third, String fourth);

	void reportChannelClick(String first, String second, String third, String fourth, String fifth);

	void reportViewUserInfo(String first, String second, String third, String fourth, String fifth, String sixth);

	void reportAdEvent(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

	/**
	 * The longest parameter list here: ten String positions with only ordinal names. Passing the
	 * tenth value in the third position still compiles, so every argument must follow the declared
	 * order.
	 */
	void reportSquareItemClick(String first, String second, String third, String fourth, String fifth, String sixth, String seventh,
			String eighth, String ninth, String tenth);

	/**
	 * Distinct from reportCopyGameNick(boolean isFromPlay), although both take one boolean. Only
	 * the name tells them apart, so calling the wrong one still compiles.
	 */
	void reportGameNickCopy(boolean flag);

	void reportCall(int value);

	void reportMessageMenuAction(String what, String int3);

	void reportBossSeatOpen(String what, String string, String string1);

	void reportChatRoomClick(String value);

	void reportDeleteRoleAndSkill(String value);

	void reportMyInfoClick();

	void reportNewUserRecommendClick();

	void reportDeleteCommentSuccess(int first, int second, long third, long fourth);

	void reportJoinBySearch(int first, long second);

	void reportPkInviteResult(int first, long second, long third);

	void reportSubListExpand(int first, String second);

	/**
	 * Overloads reportStartLottery(long, int, long, int), and a three-argument call always lands
	 * here. reportLotteryStart offers the same (long, int, long, int) shape under a different
	 * name.
	 */
	void reportStartLottery(long first, long second, long third);

	void reportBroadcastSend(String first, String second, String third);

	void report(String first, String second, String third, String fourth);

	void reportPiazzaClick(String first, String second, String third, String fourth, String fifth);

	void reportPostDynamicSuccess(String first, String second, String third, String fourth, String fifth, String sixth);

	void reportSeatGift(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

	void reportEmoticonInput(String value);

	void reportMicApply(String first, String second);

	void reportChannelAdmins(String first, String second, String third);

	void reportAdminDeleted(String first, String second, String third);

	void reportNoSdcardPermissionShow();

	void reportNoSearchResult();

	void reportNotifyClick();

	void d(int first, long second);

	void reportEnterChannelNoticeSetting(int first, long second, long third);

	void reportTabLoading(String first, int second);

	void reportMsgDelete(String first, String second);

	void reportChannelJump(String first, String second, String third);

	void reportCloseBossSeat(String first, String second, String third, String fourth);

	void reportAtUser(String first, String second, String third, String fourth, String fifth);

	void d(String first, String second, String third, String fourth, String fifth, String sixth);

	void reportMicState(boolean flag);

	void reportExitChannel(String area);

	void reportRankBannerClick(String first, String second);

	void reportChannelMessageSend(String first, String second, String third);

	void reportNotifyShow();

	public void reportExitContentType(String string);

	void e(int first, long second);

	void reportExitChannelNoticeSetting(int first, long second, long third);

	/**
	 * Overloads the five-String reportChannelClick. A numeric id plus an int picks this form, and
	 * a String id can never reach it.
	 */
	void reportChannelClick(long first, int second);

	void reportActionClick(String first, long second);

	void reportRedEnvelopeResultClick(String first, String second);

	void reportChannelModeChange(String first, String second, String third);

	void reportAttendChannelClick(String first, String second, String third, String fourth);

	void reportMomentTopicClick(String first, String second, String third, String fourth, String fifth);

	void reportOneTouchLoginShow();

	void reportCallEntrance(int value);

	void reportRedEnvelopeWaitClick(String first, String second);

	void reportChannelMusicQuality(String first, String second, String third);

	void reportExitPostDynamic(String value);

	void reportOnlineUsersView();

	void f(int first, long second);

	void reportPkInviteAction(int first, long second, long third);

	void reportAmuseJoin(long first, int second);

	void reportJoinLottery(long first, long second, long third);

	void f(long first, long second, String third);

	void reportSuggestClick(String first, String second);

	void reportChannelShow(String first, String second, String third);

	void reportChannelNoticeClick(String first, String second, String third, String fourth);

	void reportSendGift(String first, String second, String third, String fourth, String fifth);

	void reportTagClick(String first, String second);

	void reportChannelThemeChange(String first, String second, String third);

	void reportFirstRechargeClick(String value);

	void reportFirstRechargeShow(String value);

	void reportPackageGuideClick();

	void reportTeamClick(String realMemory, String virtualMemory);

	void reportChannelTitleClick(String first, String second, String third);

	void reportCommentClick(String first, String second, String third, String fourth);

	void reportSendGiftResult(String first, String second, String third, String fourth, String fifth);

	void reportFloatStatus(String value);

	void reportAttendCount(String first, String second);

	void reportChatInputShow(String first, String second, String third);

	void reportFloatWindowPermission(String value);

	void reportFloatingSetting(String value);

	void reportAttention(String roomId, String result);

	void reportEnterChatRoom(String first, String second, String third);

	void reportFollowGuideClick(String first, String second, String third, String fourth);

	/**
	 * reportSquareSend declares the same single boolean moduleId parameter, so only the word order
	 * in the two names separates them.
	 */
	void reportSendSquare(boolean moduleId);

	void reportPackageGuideShow();

	void reportClickChannel(int value);

	void reportAudioQualityClick(String first, String second);

	void reportFollowGuideShow(String first, String second, String third);

	void reportPackageTabClick();

	void reportFollowListJoin(String what);

	void reportPageShow();

	void reportPiazzaChannelClick();

	void reportPkPlayClick();

	void reportBgSettingClick(String first, String second);

	void reportGamePlayClick(String first, String second, String third);

	void reportFollowGuideFollow(String first, String second, String third, String fourth);

	/**
	 * One of three reportSimpleRoom share reports that each take one boolean and differ only by
	 * name.
	 */
	void reportSimpleRoomQQShare(boolean flag);

	void reportBossRule(String first, String second);

	void reportImAndAttendLoaded(String first, String second, String third);

	void reportFollowUserClick(String value);

	void reportFriendChat(String value);

	/**
	 * 初始化statis服务.
	 */
	void init(Context context);

	/**
	 * reportComboComposeNum, reportAmuseJoin and reportShareEntrance all share the (long, int)
	 * shape. An int in the first position widens to long, but a long in the second position does
	 * not compile.
	 */
	void reportComboComposeNum(long first, int second);

	void reportCardSaved(String first, String second);

	void reportImageUpload(String first, String second, String third);

	void reportFriendAndAttendItemClick(String first, String second, String third, String fourth);

	void reportFriendMsgSent(String value);

	void reportChannelCollect(String first, String second);

	void reportJoinCurrentChannel(String first, String second, String third);

	void reportHistoryClick(String value);

	void reportPlaySelfVoice();

	void reportPotentialUserDialogShown();

	void reportChannelOffence(String first, String second);

	void reportMicOperate(String first, String second, String third);

	void reportFriendChannelClick(String first, String second, String third, String fourth);

	void reportSimpleRoomShareToYY(boolean flag);

	void reportPrivacyDescShow();

	void reportCloseNotifyTip(int value);

	void reportHomeTabClick(String value);

	void reportClickChatUser(String first, String second);

	void reportPrivacyDialogShow();

	void reportClickUnreadMsg(String first, String second);

	void reportMomentAudioPlay(String what, String data, String where);

	void reportLike(String first, String second, String third, String fourth);

	void reportSimpleRoomWechatShare(boolean flag);

	void reportDisturb(int value);

	void reportDiversionChatClick(String first, String second);

	void reportInnerChatClick(String what);

	void reportInnerChatUnread(String what);

	void reportRegisterClick();

	void reportAddAttention(String uid, String openId);

	void reportNoticeEditClick(String first, String second, String third);

	void reportNonOptMicPlay(String first, String second, String third, String fourth);

	void reportSquareSend(boolean moduleId);

	void reportInviteClick(String value);

	void reportDropUser(String first, String second);

	void reportJoinChannelSource(String value);

	void reportRemoteEntranceClick();

	void reportJoinMatchClick(String what);

	void reportRocketClick();

	void reportLeaveGuild(String isStart);

	void reportPiazzaBanner(String first, String second, String third);

	void reportNoticeClick(String first, String second, String third, String fourth);

	void reportShareAppClick();

	void reportDisturbSwitch(int value);

	void reportLinkClick(String value);

	void reportDynamicDeleteClick(String first, String second);

	void reportMessageClick(String value);

	void reportMomentPublishClick(String value);

	void reportMyChannels(String picDecodeTime);

	void reportDynamicDeleteSuccess(String first, String second);

	void reportQuickReplySwitch(String first, String second, String third);

	void reportNotifyMsgClick(String first, String second, String third, String fourth);

	void reportGuardCount(int value);

	void reportMyChannelsEntryClick(String value);

	void reportFeedback(String first, String second);

	void reportShareToFans();

	void reportMyMusicAdd(String value);

	void reportMyPageTabSelected(String value);

	void reportShotScreen();

	void reportMyProfileTab(String what);

	void reportReportDynamic(String first, String second, String third);

	void reportOptMicPlay(String first, String second, String third, String fourth);

	void reportSmsVerified();

	void reportMyVoiceClick(String value);

	void reportFeedbackEntry(String first, String second);

	public void reportStartAuction();

	void reportSubListChange();

	void reportNavClick(String value);

	void reportFollowCancel(String first, String open);

	public void reportSeatLeave(String what, String where, String int8);

	void reportPiazzaFilterClick(String first, String second, String third, String fourth);

	void reportPlayOtherVoice(String uid);

	void reportFunnyPage(String first, String second);

	void reportOneTouchLoginClick(String value);

	void reportOnlineFilterClick(String state);

	void reportSystemMsgClick();

	void reportOnlineFilterSelect(String buttonname);

	void reportGiftRecordOptClick(String first, String open);

	void reportOneKeyGiftResult(String what, String hostUid, String picUrl, String result);

	public void reportOtherGiftClick(String string);

	void reportGiveGiftClick(String first, String second);

	void reportPushClick(String value);

	void reportQuitGuild(String value);

	void reportTeenagerLockShow();

	void reportRecommendClick(String label);

	void reportHeartUserClick(String what, String is_video);

	void reportSendBroadcast(String what, String data, String where);

	void reportPiazzaFilterConfirm(String first, String second, String third, String fourth);

	public void reportHideChannel(String s1, String s2);

	void reportRedEnvelopeShow(String value);

	void reportRedPacketOpenSuccess(String what);

	void reportTextOverLimit();

	void reportThirdPartUnbindClick();

	void reportHeartBoardExpand(int value);

	/**
	 * The JSON arrives already serialized as a String, so the caller builds the text itself.
	 * reportEvent(long, JSONObject) is the overload that takes a parsed object.
	 */
	void reportRegisterLogin(String strJson);

	void reportImFriendCount(String first, String second);

	public void reportSendEmoji(String target, String what, String where);

	void reportQuickReplyClick(String first, String second, String third, String fourth);

	void reportUserCardView(boolean flag);

	void reportTuoren();

	void reportRemoveBlacklistClick(String value);

	void reportRemoveBlacklistConfirm(String value);

	void reportRoleSkillEntryClick(String value);

	void reportHeartGuardEvent(int value);

	void reportKingSeatPriceChange(String first, String second);

	void reportSquareFunButtonClick(String first, String second, String third);

	void reportRecommendChannelClick(String first, String second, String third, String fourth);

	public void reportLoginFailCode(String s1, String s2);

	void reportRollTicketClick(String value);

	void reportUpgrade();

	void reportRollTicketShow(String value);

	void reportUserInfoEnd();

	void reportLoginFailure(String first, String second);

	void reportSuggest(String first, String index, String headImgUrl);

	void reportRecommendUserClick(String first, String second, String third, String fourth);

	void reportUserInfoShow(boolean moduleId);

	void reportRoomMusicAdd(String flag);

	void reportMedalItemClick(String first, String second);

	void reportSayHelloClick(String value);

	void reportSearchTabClick(String result);

	void reportMedalJump(String first, String second);

	void reportSwitchTemplate(String first, String second, String third);

	void reportReplyCommentClick(String first, String second, String third, String fourth);

	void reportSendSmsRequest(String what);

	void reportMicModeClick(String first, String second);

	void reportShareSite(String value);

	void reportUserInfoOpened();

	void reportVipRankClick();

	void reportNotificationSwitchState(int num);

	void reportMsgClick(String first, String second);

	void reportToChannelInfo(String first, String second, String third);

	void reportReplyInputClick(String first, String second, String third, String fourth);

	void reportShareSource(String string);

	void reportMsgUnreadClick(String first, String second);

	void reportShowMatchTeam(String value);

	void reportWeChatGuideClick(String value);

	/**
	 * Returns nothing, so a caller that needs a session value afterwards must call one of the
	 * String getters, such as getCurrentSessionId.
	 */
	void resetSession();

	void reportSignAnchor(String value);

	void xe();

	void reportShotScreenShare(int value);

	void reportSkillSubmit(String value);

	void reportMusicChannel(String first, String second);

	void reportTopAd(String first, String second, String third);

	void reportSeatRemoved(String first, String second, String third, String fourth);

	void reportSmsCodeInput(String value);

	void reportNoticeUpdated(String first, String second);

	void reportSmsLoginResult(String value);

	void reportTabClick(String value);

	void reportStartCall(int value);

	void reportOneKeyGiftShow(String first, String second);

	void reportValuableTag(String first, String second, String third);

	public void reportThirdLoginStep(String what);

	void reportOpenMic(String first, String second);

	void reportThirdLoginType(String value);

	void reportTodayFirstLogin(String value);

	void ze();

	String getCurrentSessionId();

	/**
	 * Returns a String and takes no arguments. The signature defines no format, so callers get no
	 * structure from the type.
	 */
	String getDebugInfo();

	String getDeviceId();

	String getHiidoId();

	/**
	 * Overloads reportChannelEntrance(String). Its (String, String, long, long) shape matches
	 * reportJoinChannelEntrance and one reportEnterChannel overload, so only the method name
	 * separates the three.
	 */
	void reportChannelEntrance(String first, String second, long third, long fourth);

	/**
	 * Same (int, long, long, int) shape as reportEnterChannel(int, long, long, int), so choosing
	 * the name is the only thing that picks between them.
	 */
	void reportChannelShare(int first, long second, long third, int fourth);

	void reportEntrance(String first, String second, int third, long fourth);

	/**
	 * Its third argument is a YypXdsh.GuardInfo object, unlike reportHeartGuard(long) and
	 * reportHeartGuardEvent(int), which each take a single number.
	 */
	void reportHeartGuardStop(int first, long second, YypXdsh.GuardInfo third);

	void reportJoinChannel(HiidoStaticEnum.JoinChannelFromType first, long second);

	void reportJoinChannelEntrance(String first, String second, long third, long fourth);

	/**
	 * Same parameter list as reportJoinChannelFrom and reportJoinChannel(JoinChannelFromType,
	 * long); the three differ only by name.
	 */
	void reportJoinChannelFromType(HiidoStaticEnum.JoinChannelFromType first, long second);

	void reportJoinSubChannelFrom(HiidoStaticEnum.JoinChannelFromType first, long second, long third);

	/**
	 * Same (long, String, String) shape as reportLogin, so the two are told apart only by name.
	 */
	void reportLoginSuccess(long first, String second, String third);

	void reportLotteryStart(long first, int second, long third, int fourth);

	void reportOtherProfileTab(String first, String second);

	void reportQrCodeDialog(String first, String second);

	void reportSearchKey(String first, String second);

	void reportSendPicClick(String first, String second);

	void reportSendSmsResult(String first, String second);

	void reportSendVoice(String first, String second);

	void reportShareEntrance(long first, int second);

	void reportShowPotentialUser(String first, String second);

	void reportSignListClick(String first, String second);

	void reportStrangerChat(String first, String second);

	void reportStrangerChatClick(String first, String second);

	void reportStrangerMsgClick(String first, String second);

	void reportSubChannelInfo(String first, String second);

	/**
	 * Four int positions, so any reordering compiles. Byte, short and char arguments widen into
	 * them, but long arguments do not compile without a cast.
	 */
	void reportTeamEvent(int first, int second, int third, int fourth);

	void reportTeamInvite(String first, String second, String third, String fourth, String fifth);

	void reportTeamUp(String first, String second, String third, String fourth, String fifth);

	void reportTopBroadcast(String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

	void reportTopicDelete(String first, String second);

	void reportTopicSelect(String first, String second);

	void reportUnfollow(String first, String second);

	void reportUnlike(String first, String second, String third, String fourth);

	void reportUnreadUserCount(String first, String second);

	void reportUserCardClick(String first, String second);

	/**
	 * Differs from reportUserInfoEntry(int) by one letter of its name and has an identical
	 * signature, so picking the wrong one produces no compile error.
	 */
	void reportUserInfoEnter(int value);

	void reportUserInfoEntry(int value);

	void reportUserInfoFrom(String first, String second);

	void reportUserInfoScroll(String first, String second);

	void reportUserInfoStart(String value);

	void reportUserPageTabSelected(String first, String second);

	void reportUserPortraitClick(String first, String second);

	void reportUserView(String value);

	void reportValuableUserJoinChannel(String first, String second, String third);

	void reportValuableUserTab(String value);

	void reportViewProfile(boolean value);

	void reportVipCard(String first, String second, String third, String fourth, String fifth);

	void reportVipCardPackClick(String value);

	void reportVipListClick(String value);

	void reportVoicePanelShow(String first, String second);

	void reportVoicePlayed(String first, String second);

	/**
	 * StatisticReport declares no default methods, so a class implementing it must define this and
	 * every other method here unless the class is abstract.
	 */
	void reportWelcomeClick(String first, String second);
}
