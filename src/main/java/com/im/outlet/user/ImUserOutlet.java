package com.im.outlet.user;

import app.dispatch.ImSdkClient;
import app.im.core.PacketUtil;
import app.im.core.SeqUtil;
import com.im.protobase.ProtoRequest;
import im.proto.message.ChannelCreateRequest;
import im.proto.message.GetKeyRequest;
import im.proto.message.Request11;
import im.proto.message.Request250;
import im.proto.message.Request254;
import im.proto.message.Request260;
import im.proto.message.Request268;
import im.proto.message.Request29;
import im.proto.message.Request43;
import im.proto.message.Request45;
import im.proto.message.Request47;
import im.proto.message.Request48;
import im.proto.message.Request49;
import im.proto.message.SetKeyRequest;
import im.proto.message.TextMessageRequest;
import im.proto.message.TripleIntRequest;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Friend, verification policy and blacklist requests of the IM user module, each sent in the
 * first-commit packet whose fields carry the caller's values; uids are narrowed as in the other
 * outlets. The answers come back through ProtoDispatcher's 42xxx broadcasts.
 */
public class ImUserOutlet {

	/** Requests the detail info of one user. */
	public static void requestDetailUserInfo(long uid) {
		ImSdkClient.getInstance().getCore().sendRequest(new Request11(SeqUtil.uidToInt(uid)));
	}

	public static void sync() {
		send(new Request45());
	}

	public static void requestAddFriendStrategy(long uid) {
		send(new Request250(SeqUtil.uidToInt(uid)));
	}

	public static void addBuddyByQuestion(long uid, int type, String answer) {
		send(new TextMessageRequest(SeqUtil.uidToInt(uid), type, answer));
	}

	public static void searchBuddyByYYCode(long extKey, String yyCode, String isAlias) {
		send(new GetKeyRequest(SeqUtil.uidToInt(extKey), yyCode, isAlias));
	}

	public static void addBuddyByScoreVerify(long uid, String signature, String remark) {
		send(new SetKeyRequest(SeqUtil.uidToInt(uid), signature, remark));
	}

	public static void handleAddMeReq(long uid, int code, String reason, String verifyInfo, String msgId, byte operator) {
		send(new Request29(SeqUtil.uidToInt(uid), code, reason, verifyInfo, msgId, operator));
	}

	public static void requestAddBuddyVerify(long uid, int remarkFlag, String msgId, String zbId, String remark) {
		send(new ChannelCreateRequest(SeqUtil.uidToInt(uid), remarkFlag, msgId, zbId, remark));
	}

	public static void queryVerificationPolicy() {
		send(new Request49());
	}

	public static void setPolicyAnyone() {
		send(new Request254(1, 0));
	}

	public static void setPolicyVerification() {
		send(new Request254(2, 0));
	}

	public static void setPolicyScore(int score) {
		send(new Request254(3, score));
	}

	public static void setQuestionnaire(String question, String answer) {
		send(new Request47(question, answer));
	}

	public static void setQuestionnaireWithConfirmation(String question, String answer) {
		send(new Request48(question, answer));
	}

	public static void queryUser(long userId, String userName) {
		send(new Request43(SeqUtil.uidToInt(userId), userName));
	}

	public static void queryBlacklist(int taskId, int offset, int batchSize) {
		send(new TripleIntRequest(taskId, offset, batchSize));
	}

	public static void checkBlacklistUid(int taskId, Long uid) {
		send(new Request260(taskId, SeqUtil.uidToInt(uid)));
	}

	public static void checkBlacklistUids(int taskId, Collection<Long> uids) {
		for (ArrayList<Integer> batch : PacketUtil.subpackageUids(uids)) {
			send(new Request268(taskId, batch));
		}
	}

	private static void send(ProtoRequest request) {
		ImSdkClient.getInstance().getCore().sendRequest(request);
	}
}
