/*
 * Encodes a batch of message status reports, headed by a token, for upload to the server.
 */
package com.yy.pushsvc.msg;

import android.util.Log;

import com.yy.pushsvc.Marshallable;

import java.util.Vector;

/** 消息状态上报*/ 
public class PushNewMsgStat extends Marshallable {
    public Vector<PushMsgStateInfo> mVecMsgStat = new Vector<PushMsgStateInfo>();
	public String token;
	
	public PushNewMsgStat(){
		super.setType(53);//服务端type,tcp层使用
	}
	
	@Override
	public byte[] marshall() {
		marshallInit();
		pushString16(token);
		// The entry count goes first so the reader knows how many records follow; each record is a
		// short channel, an int app id, three int64 values (message id, push id, state) and the
		// ext string.
		pushInt(mVecMsgStat.size());
		for(int i=0;i<mVecMsgStat.size();i++){
			pushShort(mVecMsgStat.elementAt(i).uChannel);
			pushInt(mVecMsgStat.elementAt(i).uAppId);
			pushInt64(mVecMsgStat.elementAt(i).uMsgid);
			pushInt64(mVecMsgStat.elementAt(i).uPushid);
			pushInt64(mVecMsgStat.elementAt(i).uStat);
			pushString32(mVecMsgStat.elementAt(i).strExt);
			// Every entry is also logged at error level.
			Log.e("PushNewMsgStat", "marshall: uchannel:" + (int) mVecMsgStat.elementAt(i).uChannel + ", appid:"
					+ mVecMsgStat.elementAt(i).uAppId + ",msgid:" + mVecMsgStat.elementAt(i).uMsgid +
					",pushid:" + mVecMsgStat.elementAt(i).uPushid + ",stat:" + mVecMsgStat.elementAt(i).uStat);
		}
		return super.marshall();
	}
}
