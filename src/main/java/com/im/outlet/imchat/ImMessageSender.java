package com.im.outlet.imchat;

import android.util.Pair;

import app.dispatch.ImSdkClient;
import app.im.core.PacketUtil;
import app.im.core.SeqUtil;
import app.im.protocol.packet.EntryMap;
import app.im.protocol.packet.ExtendedIdListRequest;
import app.im.protocol.packet.IdSetRequest;
import app.im.protocol.packet.PairRequest;
import app.im.protocol.packet.ProfileUpdateRequest;
import app.im.protocol.packet.RangeRequest;
import net.renvatec.SeqIdMessage;

import com.duowan.mobile.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * Public message sender interfaces for invoking IM functions.
 */
public class ImMessageSender {

	/**
	 * Sends a chat message request.
	 * 
	 * @param fromUid chat initiator
	 * @param toUid chat recipient
	 * @param seqId sequence ID of this request
	 * @param type chat message type
	 * @param url message text, at most 7168 characters
	 * @param authResult authorization result
	 * @param realType actual chat type
	 * @param imSessionType IM session type
	 * @param imPrefix IM prefix
	 * @param lbs extra values
	 */
	public static void sendChatMsg(
								   long fromUid, 
								   long toUid, 
								   long seqId,
								   int type, 
								   String url, 
								   boolean authResult, 
								   byte realType,
								   byte imSessionType, 
								   byte imPrefix, 
								   Map<Integer, String> lbs) {
		// The sequence ID must fit in an unsigned 32-bit range before it is narrowed to an int;
		// out-of-range values drop the whole request with a warning.
		if (seqId > SeqUtil.maxUnsignedInt() || seqId < 0) {
			LogUtil
					.warn("ImModule",
							"sendChatMsg: SeqId=%d invalid",
							seqId);
			return;
		}

		// Text longer than 0x1c00 (7168) characters is rejected and nothing is sent; a null text
		// passes this check.
		if (url != null && url.length() > 0x1c00) {
			LogUtil.warn("ImModule",
					"sendChatMsg: msg.lengh = %d",
					url.length());
			return;
		}

		// Each long is narrowed to an int for the packet, so values above the signed int range
		// travel as their 32-bit pattern.
		int safeSeqId = SeqUtil.uidToInt(seqId);
		int safeFromUid = SeqUtil.uidToInt(fromUid);
		int safeToUid = SeqUtil.uidToInt(toUid);
		ProfileUpdateRequest request = new ProfileUpdateRequest(
				safeFromUid,
				safeToUid,
				safeSeqId,
				type,
				url,
				authResult,
				realType,
				imSessionType,
				imPrefix,
				lbs);
		ImSdkClient.getInstance().getCore().sendRequest(request);
	}

	/**
	 * Requests server to pull IM messages.
	 * 
	 * @param seqId sequence ID
	 * @param seqIdEx extended sequence ID
	 */
	public static void pullImMsg(long seqId, long seqIdEx) {
		// Both IDs must lie in the unsigned 32-bit range; if either fails, no pull is sent.
		if (seqId < 0 || seqId > SeqUtil.maxUnsignedInt() || seqIdEx < 0
				|| seqIdEx > SeqUtil.maxUnsignedInt()) {
			LogUtil
					.warn("ImModule",
							"PullImMsg: SeqId=%d SeqIdEx=%d invalid",
							seqId,
							seqIdEx);
			return;
		}

		int safeSeqId = SeqUtil.uidToInt(seqId);
		int safeSeqIdEx = SeqUtil.uidToInt(seqIdEx);
		RangeRequest packet = new RangeRequest(
				safeSeqId, safeSeqIdEx);
		ImSdkClient.getInstance().getCore().sendRequest(packet);
	}

	/**
	 * Requests server to pull IM messages on login.
	 * 
	 * @param uid user ID
	 * @param seqId sequence ID
	 * @param seqIdEx extended sequence ID
	 * @param uids a list of peer UIDs concerned
	 * @param flag pull flag
	 */
	public static void loginPullImMsgV2(
			long uid,
			long seqId,
			long seqIdEx,
			Collection<Long> uids,
			int flag) {
		// Both IDs must lie in the unsigned 32-bit range; the uid is not range checked here.
		if (seqId < 0 || seqId > SeqUtil.maxUnsignedInt() || seqIdEx < 0
				|| seqIdEx > SeqUtil.maxUnsignedInt()) {
			LogUtil
					.warn("ImModule",
							"loginPullImMsgV2: SeqId=%d SeqIdEx=%d invalid",
							seqId,
							seqIdEx);
			return;
		}

		int safeSeqId = SeqUtil.uidToInt(seqId);
		int safeSeqIdEx = SeqUtil.uidToInt(seqIdEx);
		int safeUid = SeqUtil.uidToInt(uid);
		ArrayList<ArrayList<Integer>> subUids = PacketUtil.subpackageUids(uids);
		// When no sub-packages come back, one request with an empty peer list is still sent so the
		// login pull always happens.
		if (subUids == null) {
			ExtendedIdListRequest req = new ExtendedIdListRequest(
					safeUid,
					safeSeqId,
					safeSeqIdEx,
					new ArrayList<Integer>(),
					flag);
			ImSdkClient.getInstance().getCore().sendRequest(req);
		} else {
			// Each sub-package becomes its own request, all sharing the same uid, sequence IDs and
			// flag.
			for (ArrayList<Integer> tmpUids : subUids) {
				ExtendedIdListRequest req = new ExtendedIdListRequest(
						safeUid,
						safeSeqId,
						safeSeqIdEx,
						tmpUids,
						flag);
				ImSdkClient.getInstance().getCore().sendRequest(req);
			}
		}
	}

	/**
	 * Uploads read sequence IDs; entries with out-of-range IDs are skipped.
	 * 
	 * @param map sequence ID pairs keyed by peer ID
	 */
	public static void uploadSeqReadCli(Map<Long, Pair<Long, Long>> map) {
		// A null map still sends one packet, carrying null.
		if (map == null) {
			EntryMap packet = new EntryMap(null);
			ImSdkClient.getInstance().getCore().sendRequest(packet);
		} else {
			// A TreeMap keeps entries ordered by the narrowed peer ID; two keys that narrow to the
			// same int keep only the later entry.
			Map<Integer, SeqIdMessage> safeMap = new TreeMap<Integer, SeqIdMessage>();
			for (Map.Entry<Long, Pair<Long, Long>> entry : map.entrySet()) {
				// An entry with either ID outside the unsigned 32-bit range is skipped; the rest
				// are still sent.
				if (entry.getValue().first < 0
						|| entry.getValue().first > SeqUtil.maxUnsignedInt()
						|| entry.getValue().second < 0
						|| entry.getValue().second > SeqUtil.maxUnsignedInt()) {
					LogUtil
							.warn("ImModule",
									"UploadSeqReadCli: SeqId=%d SeqIdEx=%d invalid",
									entry.getValue().first,
									entry.getValue().second);
					continue;
				}
				SeqIdMessage msg = new SeqIdMessage();
				msg.seqId = SeqUtil.uidToInt(entry.getValue().first);
				msg.seqIdEx = SeqUtil.uidToInt(entry.getValue().second);
				safeMap.put(SeqUtil.uidToInt(entry.getKey()), msg);
			}
			ArrayList<TreeMap<Integer, SeqIdMessage>> subMaps = PacketUtil
					.subpackageMap(safeMap);
			// With no sub-packages the whole map goes in one packet, even when every entry was
			// skipped and it is empty.
			if (subMaps == null) {
				EntryMap packet = new EntryMap(safeMap);
				ImSdkClient.getInstance().getCore().sendRequest(packet);
			} else {
				for (TreeMap<Integer, SeqIdMessage> subMap : subMaps) {
					EntryMap packet = new EntryMap(subMap);
					ImSdkClient.getInstance().getCore().sendRequest(packet);
				}
			}
		}
	}

	/**
	 * Synchronizes read infos when mutually logging in.
	 * 
	 * @param seqId sequence ID
	 * @param seqIdEx local sequence ID
	 */
	public static void mutualLoginSyncReadInfo(long seqId, long seqIdEx) {
		// Only the extended ID is range checked; the first ID is narrowed without a check.
		if (seqIdEx < 0 || seqIdEx > SeqUtil.maxUnsignedInt()) {
			LogUtil.warn("ImModule",
					"MutualLoginSyncReadInfo: localSeqId=%d invalid",
					seqIdEx);
			return;
		}

		int safeSeqId = SeqUtil.uidToInt(seqId);
		int safeSeqIdEx = SeqUtil.uidToInt(seqIdEx);
		PairRequest request = new PairRequest(safeSeqId,
				safeSeqIdEx);
		ImSdkClient.getInstance().getCore().sendRequest(request);
	}

	/**
	 * Sends the UID list in sub-packages.
	 * 
	 * @param uids a list of UIDs
	 */
	public static void requestUidList(Collection<Long> uids) {
		ArrayList<ArrayList<Integer>> subUids = PacketUtil.subpackageUids(uids);
		// With no sub-packages a single request with an empty list is sent.
		if (subUids == null) {
			IdSetRequest request = new IdSetRequest(
					new ArrayList<Integer>());
			ImSdkClient.getInstance().getCore().sendRequest(request);
		} else {
			for (ArrayList<Integer> tmpUids : subUids) {
				IdSetRequest request = new IdSetRequest(
						tmpUids);
				ImSdkClient.getInstance().getCore().sendRequest(request);
			}
		}
	}
}
