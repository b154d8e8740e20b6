/*
 * Decodes a server reply holding a count-prefixed batch of push messages, then a flag for more
 * pending messages, a maxBroadId value and a group id.
 */
package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.util.LinkedList;
import java.util.List;

public class FetchPushMsgRes extends Marshallable {
	private List<PushMessage> extInfo = new LinkedList<PushMessage>();
	public int mGroupID = 0;
	public boolean mRemainer = false;//服务器通知客户端是否还有未收到的push消息 
	public long maxBroadId = 0;
	
	public FetchPushMsgRes() {
	}
	
	public List<PushMessage> getMsgs() {
	    return extInfo;
	}

	@Override
	public byte[] marshall() {
		this.marshallInit();
		return super.marshall();
	}

	@Override
	public void unmarshall(byte[] isb) {
		super.unmarshall(isb);
		// Cleared first so that decoding into the same object twice does not append to the earlier
		// messages.
		extInfo.clear();
		int l = this.popInt();
		while (l-- > 0) {
			PushMessage pushMsg = new PushMessage();
			pushMsg.appKey = popInt();
			pushMsg.uid = popInt64();
			pushMsg.msgID = this.popInt64();
			pushMsg.msgType = this.popInt();
			pushMsg.msgBody = this.popBytes();
			pushMsg.pushID = popInt64();
			extInfo.add(pushMsg);
		}
		
		// These three are read after the message list, so the wire order must stay list, flag,
		// maxBroadId, group.
		mRemainer = popBool();
		maxBroadId = popInt64();
		mGroupID = popInt();
	}

}
