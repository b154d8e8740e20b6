package com.im.outlet.user;

import app.dispatch.ImSdk2;
import app.im.core.SeqUtil;
import im.proto.message.Request11;

import com.duowan.mobile.utils.LogUtil;

import java.util.Collection;

/**
 * Friend, verification policy and blacklist requests of the IM user module. Requests whose packet
 * is not known in this tree are logged and not sent.
 */
public class ImUserOutlet {

	private static final String TAG = "ImModule";

	/** Requests the detail info of one user. */
	public static void requestDetailUserInfo(long uid) {
		ImSdk2.getInstance().getCore().sendRequest(new Request11((int) SeqUtil.uidToInt(uid)));
	}

	public static void sync() {
		notSent("sync");
	}

	public static void requestAddFriendStrategy(long uid) {
		notSent("requestAddFriendStrategy");
	}

	public static void addBuddyByQuestion(long uid, int type, String answer) {
		notSent("addBuddyByQuestion");
	}

	public static void searchBuddyByYYCode(long extKey, String yyCode, String isAlias) {
		notSent("searchBuddyByYYCode");
	}

	public static void addBuddyByScoreVerify(long uid, String signature, String remark) {
		notSent("addBuddyByScoreVerify");
	}

	public static void handleAddMeReq(long uid, int code, String reason, String verifyInfo, String msgId, byte operator) {
		notSent("handleAddMeReq");
	}

	public static void requestAddBuddyVerify(long uid, int remarkFlag, String msgId, String zbId, String remark) {
		notSent("requestAddBuddyVerify");
	}

	public static void queryVerificationPolicy() {
		notSent("queryVerificationPolicy");
	}

	public static void setPolicyAnyone() {
		notSent("setPolicyAnyone");
	}

	public static void setPolicyVerification() {
		notSent("setPolicyVerification");
	}

	public static void setPolicyScore(int score) {
		notSent("setPolicyScore");
	}

	public static void setQuestionnaire(String question, String answer) {
		notSent("setQuestionnaire");
	}

	public static void setQuestionnaireWithConfirmation(String question, String answer) {
		notSent("setQuestionnaireWithConfirmation");
	}

	public static void queryUser(long userId, String userName) {
		notSent("queryUser");
	}

	public static void queryBlacklist(int taskId, int offset, int batchSize) {
		notSent("queryBlacklist");
	}

	public static void checkBlacklistUid(int taskId, Long uid) {
		notSent("checkBlacklistUid");
	}

	public static void checkBlacklistUids(int taskId, Collection<Long> uids) {
		notSent("checkBlacklistUids");
	}

	private static void notSent(String request) {
		LogUtil.warn(TAG, "%s: no request known, not sent", request);
	}
}
