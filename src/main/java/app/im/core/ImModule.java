/*
 * Central hub for protocol traffic. sendRequest hands outgoing requests to the connection.
 * handleEvent passes incoming bytes to the listener that a subclass installs. That listener's
 * decoded events come back through notifyWatchers to every registered watcher, in the order the
 * watchers were added.
 */
package app.im.core;

import app.im.sync.ImManager;

import com.duowan.mobile.utils.Logger;
import com.im.protobase.ProtoEvent;
import com.im.protobase.ProtoEventWatcher;
import com.im.protobase.ProtoRequest;

import java.util.ArrayList;

public class ImModule implements ProtoWatcher{
	/**
	 * Set by subclasses; while it is null, handleEvent drops every event.
	 */
	protected ByteEventListener listener;
	protected ImManager connection;

	private  ArrayList<ProtoEventWatcher> watchers = new  ArrayList<ProtoEventWatcher>();
	
	public ImModule(ImManager conn) {
		connection = conn;
		
	}

	/**
	 * 外部模块订阅IM协议模块事务数据时添加订阅者的方法,
	 * 
	 * @attention 可重复添加但不会加入重复订阅者, 重复则什么也不做, 通知调用顺序和添加顺序一致
	 * 
	 * @param w
	 *            协议事件观察者
	 */
	public void addWatcher( ProtoEventWatcher w) {
		if (w == null)
			return;

		// The list is guarded by this, as is the copy in notifyWatchers, so a watcher can be added
		// while a notification is running.
		synchronized (this){
			if (w != null) {
				if (!watchers.contains(w)) {
					watchers.add(w);
				}
			}
		}
	}

	/**
	 * 向服务器发送协议包方法
	 * 
	 * @param r
	 *            待发送协议包
	 * @return 始终返回0
	 */
	public int sendRequest( ProtoRequest r) {
		if (r == null){
			Logger.info("ImModule", "req=null");
			return 0;
		}
		
		Logger.info("ImImplBase", "sendRequest  modType=%d, reqType=%d", r.getModType(), r.getReqType());

		connection.sendRequest(r);
		return 0;
	}

	/**
	 * 通知服务器协议事务数据订阅者的方法
	 * 
	 * @param evt
	 *            协议事务数据对象
	 */
	public void notifyWatchers( ProtoEvent evt) {
		if (evt == null)
			return;

		ArrayList<ProtoEventWatcher> ws = watchers;
		if (ws == null || ws.isEmpty()) {
			Logger.warn("ImModule", "no watcher"); 
			return;
		}

		// 备份引用
		ArrayList<ProtoEventWatcher> wl = new ArrayList<ProtoEventWatcher>();
		// Callbacks run on a snapshot taken under the lock and run outside it. A watcher may
		// therefore register others from onProtoEvent without disturbing this loop; the new ones
		// only see later events.
		synchronized (this) {
			for (ProtoEventWatcher w : watchers) {
				wl.add(w);
			}
		}

		// 发送消息通知订阅者
		for (ProtoEventWatcher each : wl) {
			each.onProtoEvent(evt);
		}
	}

	/**
	 * seqId is not used; only the type and the body reach the listener.
	 */
	public void handleEvent(int seqId, int eType, byte[] body){
		if (listener != null) {
			listener.onEvent(eType, body);
		}
	}
}
