package com.im.outlet.user;

import app.dispatch.ImSdk2;
import app.im.core.PacketUtil;
import app.im.core.SeqUtil;
import im.proto.message.UidNameBatchRequest;

import com.duowan.mobile.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Buddy list and blacklist requests of the IM user module. Requests whose packet is not known in
 * this tree are logged and not sent.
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
				intContext.put((int) SeqUtil.uidToInt(entry.getKey()), entry.getValue());
			}
		}
		ArrayList<ArrayList<Integer>> batches = PacketUtil.subpackageUids(uids);
		if (batches == null) {
			return;
		}
		for (ArrayList<Integer> batch : batches) {
			ImSdk2.getInstance().getCore().sendRequest(new UidNameBatchRequest(batch, intContext));
		}
	}

	public static void loadBuddyList() {
		LogUtil.warn(TAG, "loadBuddyList: no request known, not sent");
	}

	public static void refreshBuddyList() {
		LogUtil.warn(TAG, "refreshBuddyList: no request known, not sent");
	}

	public static void refresh() {
		LogUtil.warn(TAG, "refresh: no request known, not sent");
	}

	public static void deleteBuddy(long uid, int folderId, boolean deleteBoth) {
		LogUtil.warn(TAG, "deleteBuddy: uid=%d, no request known, not sent", uid);
	}

	public static void moveToBlackList(long uid) {
		LogUtil.warn(TAG, "moveToBlackList: uid=%d, no request known, not sent", uid);
	}

	public static void removeFromBlackList(int folderId, List<Long> uids) {
		LogUtil.warn(TAG, "removeFromBlackList: folderId=%d, no request known, not sent", folderId);
	}
}
