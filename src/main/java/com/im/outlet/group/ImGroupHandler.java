/*
 * Abstract callback set for groups, folders, discussion groups and channel binding, with each
 * method tagged by a @MessageId in the 43001 to 43112 range; subclasses implement every one.
 * Parameters range from primitives and boxed values to Map, Collection and Set instances holding
 * message classes such as IntMapMessage and BattleConfig. Several callbacks share a name with
 * ImAppGroupHandler but sit on different ids. The constructor passes null to ImBaseHandler.
 */
package com.im.outlet.group;

import app.im.handler.ImBaseHandler;
import net.renvatec.BattleConfig;
import net.renvatec.ByteMapMessage;
import net.renvatec.ComplexInfo;
import net.renvatec.FolderPropertyInfo;
import net.renvatec.IdNameInfo;
import net.renvatec.IdSetMessage;
import net.renvatec.IntCollectionMessage;
import net.renvatec.IntMapMessage;
import net.renvatec.LongIdListSync;
import net.renvatec.NamedValue;
import net.renvatec.RoleSummary;
import net.renvatec.ShortIdListMessage;
import net.renvatec.TripleIntInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImGroupHandler extends ImBaseHandler {

	protected ImGroupHandler() {
		super(null);
	}

	// ==========================Group==================

	@MessageId(message = 43001)
	public abstract void onGetGroupPropertyRes(Long gid, Map<Integer, BattleConfig> gProps);
	
	/**
	 * Delivers changed properties as a String-to-String map, whereas 43001 keys BattleConfig
	 * values by Integer.
	 */
	@MessageId(message = 43036)
	public abstract void onNotifyGroupPropsChange(int code, long gid, Map<String, String> props);

	/**
	 * Simple properties arrive as IdNameInfo per Integer key, with no code.
	 */
	@MessageId(message = 43006)
	public abstract void onGetGroupSimplePropertyRes(Map<Integer, IdNameInfo> prop);

	@MessageId(message = 43003)
	public abstract void onSetGrpMsgRcvModeRes(int code, int rgid, int rfid, int msgRcvMode);

	/**
	 * Same signature as ImAppGroupHandler's 43060 callback.
	 */
	@MessageId(message = 43002)
	public abstract void onJoinGroupOrFolderRes(int code, long gid, int rgid, int type, long uid, byte why);

	@MessageId(message = 43014)
	public abstract void onJoinGroupWithVerifyNotifyRes(int code, int type, int rgid, long gid, long verifyUid, String gname);

	/**
	 * Takes rfid and fname, while the 43010 callback below takes gname and fname but no rfid.
	 */
	@MessageId(message = 43012)
	public abstract void onDismissFld(int code, int rgid, int rfid, long gid, String fname);

	@MessageId(message = 43013)
	public abstract void onQuitGroupOrFolderNotify(int code, int rgid, int rfid, long gid, boolean bQuitOrKick);

	@MessageId(message = 43011)
	public abstract void onRejectUserJoinGrpOrFld(int code, int rgid, long gid, long uid, String reason, byte role);

	/**
	 * 43009 and 43048 share this exact parameter list, including the two Long lists and the role
	 * and reason maps keyed by Long.
	 */
	@MessageId(message = 43009)
	public abstract void onKickGrpOrFldMemberNotify(int code, int rgid, int rfid, long gid, String fname, boolean bGrp, ArrayList<Long> bannedUsers, ArrayList<Long> kickedUsers,
	        Map<Long, Integer> adminRoles, Map<Long, String> reasons);

	@MessageId(message = 43048)
	public abstract void onKickUserOutOfGrpOrFldRes(int code, int rgid, int rfid, long gid, String fname, boolean bGrp, ArrayList<Long> bannedUsers, ArrayList<Long> kickedUsers,
	        Map<Long, Integer> adminRoles, Map<Long, String> reasons);

	@MessageId(message = 43008)
	public abstract void onGetGroupByAlaisIdRes(int code, int rgid, int rfid, long gid, int operation, String token);

	/**
	 * Banned chat lists come as one LongIdListSync per Integer key, together with a code.
	 */
	@MessageId(message = 43029)
	public abstract void onGetGrpFldChatBanListNotify(int code, Map<Integer, LongIdListSync> fldBannedChatMap);

	/**
	 * 43015 and 43016 have no code parameter and put gid first, unlike most callbacks here.
	 */
	@MessageId(message = 43015)
	public abstract void onGrpFldBanMe(long gid, int rgid, int rfid, int duration, String reason);

	@MessageId(message = 43016)
	public abstract void onGrpFldUnbanMe(long gid, int rgid, int rfid);

	@MessageId(message = 43027)
	public abstract void onAcceptedInvitationToGroupOrFolderNotify(int code, int rgid, int rfid, long gid, long uid, int role, boolean bGroup);

	@MessageId(message = 43028)
	public abstract void onAddNewUserToGroupOrFolder(int code, boolean bGroup, int rgid, int rfid, long gid, long uid, byte role);

	@MessageId(message = 43031)
	public abstract void onRecvJoinFolderRequest(int code, int rfid, long gid, String token);

	@MessageId(message = 43030)
	public abstract void onRecvJoinGroupRequest(int code, long gid, String reason);

	/**
	 * Same signature as ImAppGroupHandler's 43069 callback, ending with an int role.
	 */
	@MessageId(message = 43026)
	public abstract void onInviteUserToGroupOrFolder(int code, int rgid, long gid, long uid, int rfid, String gname, String fname, int role);
	
	@MessageId(message = 43032)
	public abstract void onInviteToGroupFromChannel(int code, long groupId, long uid, int fid, String gName, String fName);

	@MessageId(message = 43033)
	public abstract void onAcceptedInvitationToGroupFromChannelNotify(int code, int fid, long groupid, long uid);

	@MessageId(message = 43034)
	public abstract void onSetGroupAliasRes(int code, int rgid, String alias);

	/**
	 * Argument order differs from 43038 below: here rgid precedes uid and rfid follows
	 * customTitle, while 43038 puts uid first and has no rfid.
	 */
	@MessageId(message = 43037)
	public abstract void onSetGMemberInfoRes(int code, int rgid, long uid, String customTitle, int rfid, String oldMemDesc, String newMemDesc, String oldPhoneNum, String newPhoneNum, boolean bNewGroup);

	@MessageId(message = 43038)
	public abstract void onGMemberInfoChange(int code, long uid, String customTitle, int rgid, String oldMemDesc, String newMemDesc, String oldPhoneNum, String newPhoneNum, boolean bNewGroup);

	/**
	 * Has no code parameter; member details arrive as a list of RoleSummary for one rgid.
	 */
	@MessageId(message = 43039)
	public abstract void onGetDetailGMemberInfoRes(int rgid, ArrayList<RoleSummary> memberInfoList);

	@MessageId(message = 43076)
	public abstract void onGroupLogoUrlUpdatedBroc(int code, int rgid, long gid, String logoUrl, int logoType);

	@MessageId(message = 43010)
	public abstract void onDismissGrp(int code, int rgid, long gid, String gname, String fname);

	/**
	 * Carries only a result code.
	 */
	@MessageId(message = 43018)
	public abstract void onAddGrpListRes(int code);

	@MessageId(message = 43004)
	public abstract void onGetGroupListRes(Map<Integer, IntMapMessage> rgidsMap);

	@MessageId(message = 43017)
	public abstract void onGetGroupListTimeout(int code);

	@MessageId(message = 43035)
	public abstract void onUpdateGroupPropsRes(int code, int type, Map<String, String> props);

	/**
	 * 43023 and 43024 take the same four values, with the id named rid rather than rgid.
	 */
	@MessageId(message = 43024)
	public abstract void onNewGroupFolderBroc(int code, int type, int rid, long gid);

	@MessageId(message = 43023)
	public abstract void onNewGroupNotify(int code, int type, int rid, long gid);

	@MessageId(message = 43025)
	public abstract void onNotifyNewFolder(int code, ComplexInfo complexInfo);

	/**
	 * Receives a single BattleConfig with no code, although the parameter is named simplePropsMap.
	 */
	@MessageId(message = 43021)
	public abstract void onNewGroupDetialPropsRes(BattleConfig simplePropsMap);

	@MessageId(message = 43022)
	public abstract void onNewFolderSimplePropsRes(int code, NamedValue simplePropsMap);

	@MessageId(message = 43019)
	public abstract void onGetGroupAliasRes(Map<Integer, String> aliasMap);

	@MessageId(message = 43020)
	public abstract void onGetGroupLogoUrlRes(Map<Integer, String> logoProps);

	/**
	 * Folder results carry a code, unlike the 43001 and 43006 group results.
	 */
	@MessageId(message = 43005)
	public abstract void onGetFolderPropertyRes(int code, Map<Integer, FolderPropertyInfo> folderProperties);

	@MessageId(message = 43007)
	public abstract void onGetFolderSimplePropertyRes(int code, Map<Integer, NamedValue> properties);

	// ==========================Competion Group==================

	@MessageId(message = 43047)
	public abstract void onGetGroupOrFoldRoleList(int code, Map<Integer, ByteMapMessage> roleUidsMap, Map<Integer, ShortIdListMessage> roleRfidsMap);

	/**
	 * 43043 to 43046 share one parameter list, so the four differ only by id.
	 */
	@MessageId(message = 43043)
	public abstract void onSetGroupOrFoldAdminRes(int code, int rgid, int rfid, long gid, long uid);

	@MessageId(message = 43044)
	public abstract void onGroupOrFoldAdminSetNotify(int code, int rgid, int rfid, long gid, long uid);

	@MessageId(message = 43045)
	public abstract void onRevokeGroupOrFoldAdminRes(int code, int rgid, int rfid, long gid, long uid);

	@MessageId(message = 43046)
	public abstract void onGroupOrFoldAdminRevokeNotify(int code, int rgid, int rfid, long gid, long uid);

	

	@MessageId(message = 43088)
	public abstract void onCopyMemberToFolderNotify(int code, long gid, int rgid, int originalFid, int targetFid, Collection<Long> successUids);
	
	/**
	 * Both maps have the same type, so argument order is the only thing that tells foldersMap from
	 * rrootFoldersMap.
	 */
	@MessageId(message = 43087)
	public abstract void onGetGroupFoldersRes(int code, Map<Integer, IntCollectionMessage> foldersMap, Map<Integer, IntCollectionMessage> rrootFoldersMap);
	
	@MessageId(message = 43052)
	public abstract void onGetGroupPageMembersRes(int code, int rgid, Collection<Long> members, int page);
	
	@MessageId(message = 43100)
	public abstract void onImGetGroupMemberSumRes(int code, int rgid, int memberSum);
	/**
	 * The sign arrives with only a code and no rgid.
	 */
	@MessageId(message = 43112)
	public abstract void onImGetGroupSignRes(int code, String sign);

	/**
	 * rfid is a long here, while every other rfid in these handlers is an int.
	 */
	@MessageId(message = 43040)
	public abstract void onNewDiscussionGroupNotify(int code, int rgid, long rfid,ArrayList<Long> members);

	/**
	 * Identifies the group by rgid and a long sid rather than by gid.
	 */
	@MessageId(message = 43042)
	public abstract void onQuitDiscussionGroupNotify(int code, int rgid, long sid);

	/**
	 * The list is named adminUids here, while 43040 passes its list as members.
	 */
	@MessageId(message = 43041)
	public abstract void onInviteJoinDiscussionGroupNotify(int code, int rgid, long sid,ArrayList<Long> adminUids);
	@MessageId(message = 43053)
	public abstract void onGetImportChannelTimesRes(int code, Map<Long,Integer> importTimesMap);
	
	/**
	 * channelId is an int here, while the 43055 callback receives channelId as a Long.
	 */
	@MessageId(message = 43049)
	public abstract void onBindGroupWithChannelRes(int code, int rgid, int channelId, long groupId);

	@MessageId(message = 43050)
	public abstract void onGetGroupBindWithChannelInfoRes(Collection<TripleIntInfo> channelList);

	@MessageId(message = 43051)
	public abstract void onGetGroupMemberPagesRes(int code, int rgid, int rfid, int count);

	/**
	 * 43054 and 43055 both use boxed types and two Long sets; this one carries rfid and groupId,
	 * the other gid and channelId.
	 */
	@MessageId(message = 43054)
	public abstract void onImportChannelRes(Integer code, Integer rgid, Integer rfid,Long groupId,Map<Integer, IdSetMessage> sMap, Set<Long> importSet, Set<Long> failedSet);
	
	@MessageId(message = 43055)
	public abstract void onImportChannelRoc(Integer code, Integer rgid, Long gid,Long channelId,Map<Integer, IdSetMessage> sMap, Set<Long> importSet, Set<Long> failedSet);

	/**
	 * Id 43072 here; the same method in ImAppGroupHandler uses 43073.
	 */
	@MessageId(message = 43072)
	public abstract void onRejectUserJoinGrpOrFldBroc(int code, int rgid, long gid, long uid, String why);

	@MessageId(message = 43057)
	public abstract void onRejectUserJoinGrpOrFldRes(int code, int rgid, long gid, long uid);

	/**
	 * Returns count separately from the uid collection.
	 */
	@MessageId(message = 43111)
	public abstract void onImGetNonGroupMemberRes(int code, int rgid, Collection<Long> uidList, int count);

	/**
	 * Same boxed signature as ImAppGroupHandler's 43068 callback.
	 */
	@MessageId(message = 43056)
	public abstract void onInviteJoinGrpOrFldRes(Integer code, Integer rgid, Long gid, Integer rfid, Map<Long, Integer> failedUidMap);

	/**
	 * Unlike 43004, this list result includes a code before the rgid map.
	 */
	@MessageId(message = 43099)
	public abstract void onGetDiscussGroupListRes(int code, Map<Integer, IntMapMessage> rgidsMap);

}
