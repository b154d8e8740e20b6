/*
 * Process-wide singleton that passes push messages and tokens to each registered BroadcastAction,
 * in the order they were added. The list allows duplicates and is not synchronized. Adding or
 * removing an observer from inside a callback makes the for-each loop throw
 * ConcurrentModificationException.
 */
package com.yy.pushsvc;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class PushAppMsgHandler {
	private static PushAppMsgHandler inst = new PushAppMsgHandler();

	private PushAppMsgHandler() {

	}

	public static PushAppMsgHandler getInstance() {
		return inst;
	}

	private List<BroadcastAction> obs = new LinkedList<BroadcastAction>();

	public void addBroadcastAction(BroadcastAction ob) {
		obs.add(ob);
	}

	public void onPushMsgReceived(long msgId, byte[] payload) {
		Log.i("YYPushTest", "got push msg, num of obs = " + obs.size());

		for (BroadcastAction ob : obs) {
			ob.onPushMessageReceived(msgId, payload);
		}
	}

	public void onTokenReceived(byte[] token) {
		Log.i("YYPushTest", "got token, num of obs = " + obs.size());

		for (BroadcastAction ob : obs) {
			ob.onTokenReceived(token);
		}
	}

	public void removeBroadcastAction(BroadcastAction ob) {
		obs.remove(ob);
	}
}
