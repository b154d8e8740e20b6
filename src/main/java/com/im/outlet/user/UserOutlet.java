package com.im.outlet.user;

import app.dispatch.ImSdkClient;
import app.im.core.PacketUtil;
import app.im.core.SeqUtil;
import app.net.packets.EmptyOpcodePacket;
import im.proto.message.KeepAliveRequest;
import im.proto.message.Request38;
import im.proto.message.ToggleRequest;
import im.proto.message.UidListRequest;
import im.proto.message.UidNameBatchRequest;

import com.duowan.mobile.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Buddy list and blacklist requests of the IM user module, in the first-commit packets whose
 * fields carry the caller's values.
 */
public class UserOutlet {

	private static final String TAG = "ImModule";

	/**
	 * Requests the base info of the given buddies; the context map travels with the request and
	 * comes back with the replies.
	 */
	public static void requestBaseUserInfo(List<Long> uids, Map<Long, String> context) {
		if (uids == null) {
			LogUtil.warn(TAG, "requestBaseUserInfo: no uids");
			return;
		}
		Map<Integer, String> intContext = new TreeMap<Integer, String>();
		if (context != null) {
			for (Map.Entry<Long, String> entry : context.entrySet()) {
				intContext.put(SeqUtil.uidToInt(entry.getKey()), entry.getValue());
			}
		}
		ArrayList<ArrayList<Integer>> batches = PacketUtil.subpackageUids(uids);
		if (batches == null) {
			return;
		}
		for (ArrayList<Integer> batch : batches) {
			ImSdkClient.getInstance().getCore().sendRequest(new UidNameBatchRequest(batch, intContext));
		}
	}

	/** The buddy list request the IM module itself sends at login (ImSyncHandler); answered by 42006. */
	public static void loadBuddyList() {
		ImSdkClient.getInstance().getCore().sendRequest(new EmptyOpcodePacket());
	}

	/** Asks for the user's own IM id (ImProtocol.getMyImId); answered by 42045. */
	public static void refreshBuddyList() {
		ImSdkClient.getInstance().getCore().sendRequest(new KeepAliveRequest());
	}

	/** Loads the buddy list again. */
	public static void refresh() {
		loadBuddyList();
	}

	public static void deleteBuddy(long uid, int folderId, boolean deleteBoth) {
		ImSdkClient.getInstance().getCore().sendRequest(new ToggleRequest(SeqUtil.uidToInt(uid), folderId, deleteBoth));
	}

	public static void moveToBlackList(long uid) {
		ImSdkClient.getInstance().getCore().sendRequest(new Request38(SeqUtil.uidToInt(uid)));
	}

	public static void removeFromBlackList(int folderId, List<Long> uids) {
		for (ArrayList<Integer> batch : PacketUtil.subpackageUids(uids)) {
			ImSdkClient.getInstance().getCore().sendRequest(new UidListRequest(folderId, batch));
		}
	}
}
