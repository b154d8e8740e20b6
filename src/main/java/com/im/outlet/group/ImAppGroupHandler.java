/*
 * Abstract callback set for app groups and folders, with each method tagged by a @MessageId
 * between 43058 and 43098; subclasses implement them all. Many callbacks repeat a name and
 * signature from ImGroupHandler but are bound to other ids, so a change to one does not carry over
 * to the other. The constructor passes null to ImBaseHandler.
 */
package com.im.outlet.group;

import app.im.handler.ImBaseHandler;
import net.renvatec.IntMapMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ImAppGroupHandler extends ImBaseHandler {

	protected ImAppGroupHandler() {
		super(null);
	}

	// ==========================Competion Group==================
	@MessageId(message = 43058)
	public abstract void onNewGroupNotify(int code, int type, int rgid, long gid);

	/**
	 * Same signature as ImGroupHandler's 43002 callback; only the message id differs.
	 */
	@MessageId(message = 43060)
	public abstract void onJoinGroupOrFolderRes(int code, long gid, int rgid, int type, long uid, byte why);

	@MessageId(message = 43059)
	public abstract void onRecvJoinGroupRequest(int code, long gid, String reason);

	@MessageId(message = 43062)
	public abstract void onRejectUserJoinGrpOrFldRes(int code, int rgid, long gid, long uid);
	
	/**
	 * bGroup comes before rgid here, the same order as in ImGroupHandler's 43028 callback.
	 */
	@MessageId(message = 43061)
	public abstract void onAddNewUserToGroupOrFolder(int code, boolean bGroup, int rgid, int rfid, long gid, long uid, byte role);

	/**
	 * The final flag is named bQuitGrp here and bQuitOrKick in ImGroupHandler's 43013 callback, in
	 * the same position.
	 */
	@MessageId(message = 43071)
	public abstract void onQuitGroupOrFolderNotify(int code, int rgid, int rfid, long gid, boolean bQuitGrp);

	@MessageId(message = 43069)
	public abstract void onInviteUserToGroupOrFolder(int code, int rgid, long gid, long uid, int rfid, String gname, String fname, int role);

	@MessageId(message = 43064)
	public abstract void onAcceptedInvitationToGroupOrFolderNotify(int code, int rgid, int rfid, long gid, long uid, int role, boolean bGroup);

	@MessageId(message = 43070)
	public abstract void onInviteToGroupFromChannel(int code, long groupId, long uid, int fid, String gName, String fName);

	@MessageId(message = 43065)
	public abstract void onAcceptedInvitationToGroupFromChannelNotify(int code, int fid, long groupid, long uid);

	/**
	 * Takes exactly the same parameters as the 43066 callback below, so the two are told apart
	 * only by their ids.
	 */
	@MessageId(message = 43067)
	public abstract void onKickGrpOrFldMemberNotify(int code, int gid, int fid, long uid, String token, boolean bGroupOrFolder, ArrayList<Long> invalidAdmins, ArrayList<Long> validAdmins,
			Map<Long, Integer> adminRoleMap);

	@MessageId(message = 43066)
	public abstract void onKickUserOutOfGrpOrFldRes(int code, int gid, int fid, long uid, String token, boolean bGroupOrFolder, ArrayList<Long> invalidAdmins, ArrayList<Long> validAdmins,
			Map<Long, Integer> adminRoleMap);

	@MessageId(message = 43073)
	public abstract void onRejectUserJoinGrpOrFldBroc(int code, int rgid, long gid, long uid, String why);
	
	/**
	 * 43079 and 43081 share one parameter list, as do 43078 and 43080 below.
	 */
	@MessageId(message = 43079)
	public abstract void onGroupOrFoldAdminSetNotify(int code, int rgid, int rfid, long gid, long uid);

	@MessageId(message = 43081)
	public abstract void onGroupOrFoldAdminRevokeNotify(int code, int rgid, int rfid, long gid, long uid);
	
	
	@MessageId(message = 43078)
	public abstract void onSetGroupOrFoldAdminRes(int code, int rgid, int rfid, long gid, long uid);

	@MessageId(message = 43080)
	public abstract void onRevokeGroupOrFoldAdminRes(int code, int rgid, int rfid, long gid, long uid);

	
	/**
	 * Unlike ImGroupHandler.onDismissGrp at 43010, this takes rfid and a single fName, with no
	 * group name.
	 */
	@MessageId(message = 43077)
	public abstract void onDismissGrp(int code, int rgid, int rfid, long gid, String fName);

	
	@MessageId(message = 43074)
	public abstract void onGetGroupListRes(Map<Integer, IntMapMessage> rgidsMap);

	@MessageId(message = 43075)
	public abstract void onGetGroupListTimeout(int code);
	
	/**
	 * Same map type as the 43074 callback; only the id separates them.
	 */
	@MessageId(message = 43085)
	public abstract void onGetPrivateGroupListRes(Map<Integer, IntMapMessage> rgidsMap);
	
	
	/**
	 * Uses boxed Integer and Long parameters, matching ImGroupHandler's 43056 callback, while most
	 * callbacks here take primitives.
	 */
	@MessageId(message = 43068)
	public abstract void onInviteJoinGrpOrFldRes(Integer code, Integer rgid, Long gid, Integer rfid, Map<Long, Integer> failedUidMap);
	
	/**
	 * The trailing byte is named userTerminalType here but role in ImGroupHandler's 43011
	 * callback.
	 */
	@MessageId(message = 43063)
	public abstract void onRejectUserJoinGrpOrFld(int code, int rgid, long gid, long uid, String reason, byte userTerminalType);

	/**
	 * 43089 and 43090 share a signature ending in succUidList.
	 */
	@MessageId(message = 43089)
	public abstract void onSetGroupOrFoldAdminBatchRes(int code, int rgid, int rfid, long gid, Collection<Long> succUidList);

	@MessageId(message = 43090)
	public abstract void onImRevokeAppGrpOrFldAdminBatchRes(int code, int rgid, int rfid, long gid, Collection<Long> succUidList);
	
	
	@MessageId(message = 43082)
	public abstract void onNewAppPrivateGroupNotify(int code, int rgid, long gid, int rfid, Collection<Long> memberList);
	
	@MessageId(message = 43083)
	public abstract void onQuitAppPrivateGroupNotify(int code, int rgid, long gid);
	
	@MessageId(message = 43084)
	public abstract void onInviteToAppPrivateGroupNotify(int code, int rgid, long gid, Collection<Long> memberList, Map<Long, Integer> roleMap, int fid);
	
	/**
	 * Has no rfid or single uid, only the validAdmins list and adminRoleMap.
	 */
	@MessageId(message = 43086)
	public abstract void onKickOutOfAppPrivateGroupNotify(int code, int rgid, long gid, ArrayList<Long> validAdmins, Map<Long, Integer> adminRoleMap);
	
	
	/**
	 * Ids 43091 to 43096 below are declared out of numeric order, so look a callback up by its id,
	 * not its position.
	 */
	@MessageId(message = 43093)
	public abstract void onImPullJoinAppGrpOrFldRequestToAdmin(int code, int rgid, Map<Long, Integer> adminRoleMap, long gid, String gname, String fname, int rfid);
	
	@MessageId(message = 43091)
	public abstract void onImPullJoinAppGrpOrFldRes(int code, int rgid, long gid, int rfid, Map<Long, Integer> validRoleMap);
	
	@MessageId(message = 43092)
	public abstract void onImPullJoinAppGrpOrFldBroc(int code, int rgid, long gid, long operator, String gname, String fname, int rfid, Collection<Long> memberList);
	
	@MessageId(message = 43095)
	public abstract void onImRejectPullJoinAppGrpOrFldRes(int code,int rgid, long gid, int rfid, long admin);
	
	@MessageId(message = 43096)
	public abstract void onImRejectPullJoinAppGrpOrFldBroc(int code, int rgid, int rfid, long gid, long admin, String token, Collection<Long> memberList);
	
	@MessageId(message = 43094)
	public abstract void onImApprovePullJoinAppGrpOrFldRes(int code, int rgid, long gid, int rfid, long admin, Collection<Long> uidList, int affectedNum, boolean bAddToFld);
	
	@MessageId(message = 43097)
	public abstract void onImJoinAppFolderRequest(int code, int rgid, long gid, String userMsg);
	
	/**
	 * Carries result as an int separate from code.
	 */
	@MessageId(message = 43098)
	public abstract void onImDismissAppFld(int code, int rgid, int result, long gid, String gname);
}
