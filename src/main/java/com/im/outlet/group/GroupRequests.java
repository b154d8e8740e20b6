/*
 * Static helpers that each wrap their arguments in one request packet and hand it to the core of
 * the ImSdkClient singleton, without waiting for or handling any reply. Any Long uid argument is
 * first turned into an int with SeqUtil.uidToInt, so these packets carry user ids as int.
 */
package com.im.outlet.group;

import app.im.core.SeqUtil;
import app.dispatch.ImSdkClient;
import app.net.packets.IntListStringRequest;
import app.net.packets.IntStringRequest;
import app.net.packets.PairRequest;
import app.net.packets.ProfileRequest;
import app.net.packets.SendIntPairPacket;
import app.net.packets.SendIntStringPacket;
import app.net.packets.SendIntegerPacket;
import app.net.packets.SendTriIntPacket;
import app.net.packets.ThreeIntRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class GroupRequests extends GroupMsgSender{

	/**
	 * The boxed Short and Integer arguments go to ProfileRequest unchanged, in the order received.
	 */
	public static void sendGroupSettings(String wsid, String pinfo, String gname, Short width, Short height, Short maxSize, Short paging, Integer groupId, String groupSettings) {
		ProfileRequest req = new ProfileRequest(wsid, pinfo, gname, width, height, maxSize, paging, groupId, groupSettings);
		ImSdkClient.getInstance().getCore().sendRequest(req);
	}

	public static void sendGroupMemberOp(int userId, int gid) {
		PairRequest req = new PairRequest(userId, gid);
		ImSdkClient.getInstance().getCore().sendRequest(req);

	}

	public static void sendGroupIdQuery(int userId) {
		SendIntegerPacket req = new SendIntegerPacket(userId);
		ImSdkClient.getInstance().getCore().sendRequest(req);

	}

	public static void sendGroupNameUpdate(int groupId, String name) {
		IntStringRequest req = new IntStringRequest(groupId, name);
		ImSdkClient.getInstance().getCore().sendRequest(req);

	}

	public static void sendGroupUserQuery(Integer gid, Integer rfid, Long uid) {
		int rUid = SeqUtil.uidToInt(uid);
		SendTriIntPacket req = new SendTriIntPacket(gid, rfid, rUid);
		ImSdkClient.getInstance().getCore().sendRequest(req);
	}

	public static void sendGroupTimedRequest(int gid, long uid) {
		int ruid = SeqUtil.uidToInt(uid);
		SendIntPairPacket req = new SendIntPairPacket(gid, ruid);
		ImSdkClient.getInstance().getCore().sendRequest(req);

	}

	/**
	 * Ids are converted in iteration order, so the packet list follows the collection's order; an
	 * empty collection still sends a request with an empty list.
	 */
	public static void sendGroupUsersBatch(Integer gid, Integer rfid, Collection<Long> uids) {
		ArrayList<Integer> ruids = new ArrayList<Integer>();
		Iterator<Long> it = uids.iterator();
		while (it.hasNext()) {
			Long uid = it.next();
			ruids.add(SeqUtil.uidToInt(uid));
		}
		IntListStringRequest req = new IntListStringRequest(gid, rfid, ruids);
		ImSdkClient.getInstance().getCore().sendRequest(req);

	}

	public static void sendGroupAliasRequest(Integer gid,String groupAlias) {
		SendIntStringPacket req=new SendIntStringPacket(gid,groupAlias);
		ImSdkClient.getInstance().getCore().sendRequest(req);
	}

	/**
	 * The naming is reversed from sendGroupUserQuery: ruid is the Long input and uid is the
	 * converted int placed third in the packet.
	 */
	public static void sendGroupUserRequestById(Integer gid, Integer userId, Long ruid) {
		int uid = SeqUtil.uidToInt(ruid);
		ThreeIntRequest req=new ThreeIntRequest(gid,userId,uid);
		ImSdkClient.getInstance().getCore().sendRequest(req);
	}

}
