package app.im.group;

import app.dispatch.ImSdkClient;
import app.im.core.SeqUtil;
import app.im.protocol.DefaultMessage;

import com.duowan.mobile.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 发送群聊消息
 * 
 */
public class GroupMsgSender {

	/**
	 * 发送群消息
	 * 
	 * @param appId app id
	 * @param fromUid 发送方用户id
	 * @param seqId 消息序列号, 范围为[0,0xffffffffL]
	 * @param msgBytes 消息内容, 最大7168字节
	 * @param text 消息文本
	 * @param features 消息属性标志
	 * @param uids 接收方用户id集合
	 */
	public static void sendGroupMsg(int appId, int fromUid, long seqId, byte[] msgBytes, String text,
			int features, Collection<Long> uids) {
		// seqId范围检查
		if (seqId < 0 || seqId > SeqUtil.maxUnsignedInt()) {
			// Values outside the unsigned 32-bit range are logged and dropped, so nothing is sent.
			Logger.error("ImModule", "sendGrpChatMsg: SeqId=%d invalid", seqId);
			return;
		}

		// 消息字节流大小检查
		if (msgBytes != null && msgBytes.length > 7 * 1024) {
			// A null msgBytes passes this check. Anything over 7168 bytes (7 * 1024) is rejected
			// before any request is built.
			Logger.error("ImModule", "sendGrpChatMsg: msg.lengh = %d", msgBytes.length);
			return;
		}
		
		// 转换idl的uid格式
		int iSeqId = SeqUtil.uidToInt(seqId);
		// Every uid is narrowed to the int form. A uid outside [0, 0xffffffff] becomes -1, which
		// is the same int as uid 0xffffffff.
		List<Integer> lidlUids = new ArrayList<Integer>();
		// uids must not be null, and a null element would fail when it is unboxed.
		for (Long uid : uids) {
			lidlUids.add(SeqUtil.uidToInt(uid));
		}
		
		// The features value is passed as the request's msgType field.
		GroupMsgRequest request = new GroupMsgRequest(appId, fromUid, iSeqId, msgBytes, text,
				features, lidlUids);

		// 发送消息
		ImSdkClient.getInstance().getCore().sendRequest(request);
	}
	
	
	/*
	 * Group Message 群聊
	 */
	public static class GroupMsgRequest extends DefaultMessage {
		
		/**
		 * The field order here does not define the wire layout; encode() does.
		 */
		int appId; //AppId
		int fromUid; //发送方用户id
		int seqId; //消息序列号
		byte[] msgBytes; // 消息内容
		String text; // 消息文本
		int msgType; // 消息属性
		Collection<Integer> memberUids; // 成员uid
		
		public GroupMsgRequest(int appId, int fromUid, int seqId, byte[] msgBytes, String text,
				int msgType, Collection<Integer> memberUids) {
			this.appId = appId;
			this.fromUid = fromUid;
			this.seqId = seqId;
			this.msgBytes = msgBytes;
			this.text = text;
			this.msgType = msgType;
			this.memberUids = memberUids;
		}

		@Override
		public int getSubId() {
			// Request type code for a group message. It must match what the receiving side
			// expects.
			return 0x0082;
		}

		@Override
		public byte[] encode() {
			
			// Push order is the wire layout: appId, fromUid, seqId, bytes, text, msgType, then the
			// uid list. Reordering these pushes breaks decoding on the other end.
			pushInt(appId);
			pushInt(fromUid);
			pushInt(seqId);
			pushBytes(msgBytes);
			pushString(text);
			pushInt(msgType);
			pushCollection(memberUids, Integer.class);
			
			// The base class builds the packet only after all the fields above have been pushed.
			return super.encode();
		}
	}
}
