package com.garvato.business.prop;

import android.os.Message;

import com.garvato.common.utils.WeakHandler;

/**
 * Runs each expire check for a ComboDispatcher under its lock. It drops null entries, dispatches
 * and removes entries idle for four seconds, and schedules another check one second later while
 * any remain.
 */
class ComboExpireCallback implements WeakHandler.MessageListener {
	final ComboDispatcher owner;

	ComboExpireCallback(ComboDispatcher owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		synchronized (owner.lock) {
			// Walks backwards so that removing by index does not skip the following entry.
			for (int i = owner.entries.size() - 1; i >= 0; i--) {
				ComboDispatcher.ComboEntry entry = owner.entries.get(i);
				if (entry == null) {
					owner.entries.remove(i);
					continue;
				}
				if (entry.isExpired()) {
					owner.entries.remove(i);
					owner.dispatchCombo(entry.message);
				}
			}
			if (!owner.entries.isEmpty()) {
				owner.expireHandler.sendEmptyMessageDelayed(100, 1000);
			}
		}
	}
}
