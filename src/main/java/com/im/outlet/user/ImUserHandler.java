/*
 * Declares the abstract callbacks that a subclass implements for user, buddy, blacklist, location
 * and settings results. Each method is tied to one numeric message id through @MessageId, nearly
 * all in the 42001–42064 range, with onDeleteBuddyBy at 44002. The class holds no fields, so any
 * state belongs to the subclass. Declaration order does not follow id order, so look up a callback
 * by its number.
 */
package com.im.outlet.user;

import app.im.handler.ImBaseHandler;
import net.renvatec.AddMeRequestInfo;
import net.renvatec.UserChannelInfo;
import net.renvatec.CurrencyInfo;
import net.renvatec.FriendInfo;
import net.renvatec.GuildInfo;
import net.renvatec.LongIdList;
import net.renvatec.MailInfo;
import net.renvatec.NoticeInfo;
import net.renvatec.PlayerDetail;
import net.renvatec.RoleInfo;
import net.renvatec.TokenInfo;
import net.renvatec.UnitStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Callbacks for user and buddy messages, dispatched by message id.
 */
public abstract class ImUserHandler extends ImBaseHandler {
	/**
	 * The class is abstract and only subclasses construct it, passing null up to ImBaseHandler as
	 * the other handlers in this package do.
	 */
	protected ImUserHandler() {
		super(null);
	}

	@MessageId(
			message = 42001)
	public abstract void onGetUserDetailInfo(int resCode,
		     PlayerDetail playerInfo);

	/**
	 * Passes status as a byte. The variant at 42016 adds nick and sign and widens status to int.
	 */
	@MessageId(
			message = 42005)
	public abstract void onSearchBuddyRes(int result, long to, int imId, byte status);

	/**
	 * @param friends 好友列表
	 * @param blocks 黑名单列表
	 * @param groups 分组信息,key 为分组 id
	 * @param groupNames 各个分组的名称
	 */
	@MessageId(
			message = 42006)
	public abstract void onGetBuddyListRes(
	        ArrayList<Long> friends,
		    ArrayList<Long> blocks,
		    Map<Integer, LongIdList> groups,
		    Map<Integer, String> groupNames);

	/**
	 * Carries one requester id plus three text fields. The list of pending requests arrives
	 * separately at 42020 as AddMeRequestInfo entries.
	 */
	@MessageId(
			message = 42007)
	public abstract void onRecvAddMeReq(long from, String nick, String msg, String extend);

	@MessageId(
			message = 42008)
	public abstract void onGetBuddyCeLue(
			long to, int cmd,
			int resCode, String reason);

	@MessageId(
			message = 42009)
	public abstract void onAddBuddyPeerRes(long to, byte result, String reason);

	/**
	 * The pwdTypeValue, phoneCode and question trio recurs in 42027, 42043 and 42044, so keep
	 * their handling consistent when changing one.
	 */
	@MessageId(
			message = 42011)
	public abstract void onGetBuddyTacticsVerifyRes(
			long uid,
			int pwdTypeValue,
			int pwdOffsetValue,
			String phoneCode,
			String question,
			String reason);

	/**
	 * From here the ids run out of numeric order: 42024 and 42027 come before 42012.
	 */
	@MessageId(
			message = 42024)
	public abstract void onDeleteBuddyRes(
			int result,
			long uid,
			int trigerDeleteType);
	
	@MessageId(
			message = 42027)
	public abstract void onReqAddBuddyVerifyRes(
			int result,
			long to,
			int pwdTypeValue,
			String phoneCode,
			String question,
			String reason,
			int trigerAddType);

	@MessageId(
			message = 42012)
	public abstract void onReqAddBuddyByOpRes(long to, boolean result);

	/**
	 * Reports a change for a single imid with a byte status. The list forms at 42035 and 42064
	 * carry the same byte status per uid.
	 */
	@MessageId(
			message = 42010)
	public abstract void onBuddyOnlineStatusChanged(long imid, byte status);

	@MessageId(
			message = 42018)
	public abstract void onAddBuddyRes(GuildInfo info, int result, int remark,
			int source, String reason);

	@MessageId(
			message = 42019)
	public abstract void onGetBuddiesAddMeResultlListRes(ArrayList<Long> uids);

	@MessageId(
			message = 42020)
	public abstract void onGetAddMeReqListRes(ArrayList<AddMeRequestInfo> requests);

	@MessageId(
			message = 42021)
	public abstract void onGetPeerHandleMyAddFriendReqRes(ArrayList<TokenInfo> results);

	@MessageId(
			message = 42022)
	public abstract void onAddFolderRes(int result, int folderId, String folderName);

	@MessageId(
			message = 42023)
	public abstract void onRemoveFolderRes(int result, int folderId);

	/**
	 * This is the only id in this class outside the 42xxx block. 44001 is used by the
	 * system-message handler, so the two handlers share that block.
	 */
	@MessageId(
			message = 44002)
	public abstract void onDeleteBuddyBy(int result, long to, int reason);

	@MessageId(
			message = 42013)
	public abstract void onCheckScoreBeforeAddBuddyRes(long to, boolean result,
			int score);

	@MessageId(
			message = 42014)
	public abstract void onReqAddBuddyByScoreVerifyRes(int result, long to,
			String phoneNumber, String appId);

	@MessageId(
			message = 42015)
	public abstract void onReqAddBuddyByScoreRes(long to, boolean tag,
			int score);

	@MessageId(
			message = 42016)
	public abstract void onSearchBuddyResVer2(int result, long to, int imId,
			String nick, String sign, int status);

	@MessageId(
			message = 42017)
	public abstract void onAnswerByQuestionRes(long to, boolean result);

	/**
	 * 42028 and 42029 have identical signatures, so an implementation can forward both to one
	 * helper.
	 */
	@MessageId(
			message = 42028)
	public abstract void onCheckAnswreBeforeAddBuddyRes(
			long to,
			boolean tag,
			int pwdOffsetVaule,
			String phoneCode,
			String question);

	@MessageId(
			message = 42029)
	public abstract void onReqAddBuddyByQuestionRes(
			long to,
			boolean tag,
			int pwdOffsetVaule,
			String phoneCode,
			String question);

	@MessageId(
			message = 42030)
	public abstract void onReqAddBuddyByJiFenRes(long to, boolean tag,
			int type);
	
	@MessageId(
			message = 42025)
	public abstract void onBuddyInfoChanged(MailInfo info);

	/**
	 * 42032 through 42035 each pass a names map alongside their data map, and both maps are keyed
	 * by Long.
	 */
	@MessageId(
			message = 42032)
	public abstract void onBuddyImidList(Map<Long, Long> accounts, Map<Long, String> names);

	@MessageId(
			message = 42033)
	public abstract void onBuddySimpleInfoList(Map<Long, FriendInfo> infos,
			Map<Long, String> names);

	@MessageId(
			message = 42034)
	public abstract void onBuddyPhotoInfoList(Map<Long, NoticeInfo> infos,
			Map<Long, String> names);

	/**
	 * The 42064 variant adds appids and plats maps on top of the same onlines and names pair.
	 */
	@MessageId(
			message = 42035)
	public abstract void onBuddyOnlineStatusList(Map<Long, Byte> onlines, Map<Long, String> names);
	
	/**
	 * @param onlines 在线状态<uid,status>
	 * @param names <uid,name>
	 * @param appids <uid,appid>
	 * @param plats 客户端
	 */
	@MessageId(
			message = 42064)
	public abstract void onBuddyOnlineStatusListWithAppId(
	        Map<Long, Byte> onlines,
			Map<Long, String> names,
			Map<Long, Integer> appids,
			Map<Long, Integer> plats);

	@MessageId(
			message = 42036)
	public abstract void onMoveBuddyToBackListNotify(long to, int reason);

	@MessageId(
			message = 42049)
	public abstract void onDelFromBackListNotify(long to, int reason);

	/**
	 * Its result is a long, as in 42062, while most result codes in this class are int.
	 */
	@MessageId(
			message = 42037)
	public abstract void onUpdateMyImPresenceForChannelRes(long result,
			String appName, String imei, String stringPairs);

	/**
	 * Delivers a versioned list of RoleInfo. 42039 passes its data as separate scalar fields for
	 * one imId.
	 */
	@MessageId(
			message = 42038)
	public abstract void onBuddyChannelList(
	        int version,
	        ArrayList<RoleInfo> infos);

	@MessageId(
			message = 42039)
	public abstract void onBuddyChannelInfoUpdate(
	        long imId,
			long topChannel,
			String subName,
			String channelName,
			String imeiExt);
	
	/**
	 * 通知备注变更。
	 * 
	 * @param result
	 * @param mainImid
	 * @param deltaImid
	 * @param remark 备注
	 */
	@MessageId(
			message = 42041)
	public abstract void onRemarkUpdate(
			int result,
			long mainImid,
			int deltaImid,
			String remark);

	/**
	 * @param remarks 备注信息列表
	 */
	@MessageId(
			message = 42040)
	public abstract void onBuddyRemarkList(Map<Long, String> remarks);

	/**
	 * @param buddyOrGroupRem 备注信息
	 */
	@MessageId(
			message = 42042)
	public abstract void onGetBuddyRemarkListByUids(Map<Long, String> buddyOrGroupRem);

	/**
	 * 42043 and 42044 have the same shape except for the first argument, result versus change.
	 */
	@MessageId(
			message = 42043)
	public abstract void onSetAddBuddyTacticResponse(
			int result,
			int pwdTypeValue,
			String phoneCode,
			String question,
			int score,
			boolean canSearch);

	@MessageId(
			message = 42044)
	public abstract void onGetMyAddBuddyTacticResponse(
			int change,
			int pwdTypeValue,
			String phoneCode,
			String question,
			int score,
			boolean canSearch);

	@MessageId(
			message = 42045)
	public abstract void onGetMyImIdRes(long imId);

	@MessageId(
			message = 42046)
	public abstract void onImGetSmsVerifyCodeRes(int verifyState,
			int smsVerifyValidTime);

	/**
	 * secId appears on 42047, 42048 and 42050 but not on the batch check at 42058.
	 */
	@MessageId(
			message = 42047)
	public abstract void onImGetBlackListBatchRes(
			int secId,
			int resCode,
			ArrayList<Long> listUids);

	@MessageId(
			message = 42048)
	public abstract void onImDelBlackListBatchRes(
			int secId, int resCode);

	@MessageId(
			message = 42050)
	public abstract void onIsInBlackListRes(
			int secId, int resCode, long peerUid,
			boolean isInBlacklist);

	@MessageId(
			message = 42051)
	public abstract void onImDeleteMyLocationRes(int options);

	/**
	 * 42051 to 42053 each take options as their first argument. The two query responses return
	 * UnitStatus collections.
	 */
	@MessageId(
			message = 42052)
	public abstract void onImGetNearbyUserRes(int options,
			int limit, int total, Collection<UnitStatus> result);

	@MessageId(
			message = 42053)
	public abstract void onImGetUserLocationRes(int options,
                                                Collection<UnitStatus> results);

	/**
	 * 42054 and 42055 carry the same users map and info string, and only 42054 has a result code.
	 */
	@MessageId(
			message = 42054)
	public abstract void onImGetUserLinkStateRes(int result, Map<Long, UserChannelInfo> users, String info);

	@MessageId(
			message = 42055)
	public abstract void onImUserLinkStateNotify(Map<Long, UserChannelInfo> users,
			String info);

	/**
	 * The settings map is keyed by Integer with Byte values. The matching set response at 42057
	 * carries no map.
	 */
	@MessageId(
			message = 42056)
	public abstract void onImGetMyMsgNotifySettingsRes(int result, long uid, int type, Map<Integer, Byte> settings);

	@MessageId(
			message = 42057)
	public abstract void onImSetMyMsgNotifySettingsRes(int result,
			long uid, int type);

	@MessageId(
			message = 42058)
	public abstract void onIsInBlackListBatchRes(int result,
                                                 int reason, Collection<Long> inBlackList);

	@MessageId(
			message = 42059)
	public abstract void onImUpdateLbsSettingRes(
			int ret);

	@MessageId(
			message = 42060)
	public abstract void onImGetLbsSettingRes(int ret,
			byte lbsSettingVaule);

	/**
	 * userInfoMap is keyed by Integer with String values, the same shape as the lbs map that
	 * sendChatMsg accepts.
	 */
	@MessageId(
			message = 42061)
	public abstract void onImIsNewCreateUserRes(int ret, int reason, Map<Integer, String> userInfoMap);

	/**
	 * 42062 and 42063 both deliver a CurrencyInfo after a long leading argument.
	 */
	@MessageId(
			message = 42062)
	public abstract void onImUserVipInfoChange(long result,
			CurrencyInfo info);

	@MessageId(
			message = 42063)
	public abstract void onImGrpUserVipInfoChange(long option,
			CurrencyInfo types);
}
