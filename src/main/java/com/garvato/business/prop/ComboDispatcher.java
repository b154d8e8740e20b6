/*
 * Collapses repeated gift-use messages into one chat entry per combo. submit sends a message with
 * a combo count of one or less straight to the chat service. Higher counts are held in entries,
 * where a later message with the same sender, receiver and prop raises the stored count.
 * ComboExpireCallback runs on expireHandler once a second while entries exist; it removes entries
 * idle for four seconds and dispatches them. Both sides touch entries only while holding lock.
 */
package com.garvato.business.prop;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.garvato.business.channel.chat.ChannelChatService;
import com.garvato.business.channel.chat.message.ChannelUsedItemMessage;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class ComboDispatcher {
	List<ComboEntry> entries = new ArrayList<>();
	Object lock = new Object();
	Handler expireHandler = new WeakHandler(this, new ComboExpireCallback(this));

	/**
	 * Offers msg to each held entry in turn. When none accepts it, for example because it carries
	 * a lower or equal count for a known combo, a new entry is added.
	 */
	private void addOrUpdateCombo(@NonNull UsedMessage msg) {
		synchronized (lock) {
			if (entries.isEmpty()) {
				entries.add(new ComboEntry(msg));
			} else {
				for (ComboEntry entry : entries) {
					if (entry == null) {
						continue;
					}
					if (entry.updateCombo(msg)) {
						return;
					}
				}
				entries.add(new ComboEntry(msg));
			}
		}
	}

	/**
	 * messageId takes the sender uid. This is called from submit and from the expire callback, the
	 * latter while lock is held.
	 */
	final void dispatchCombo(@NonNull UsedMessage msg) {
		ChannelUsedItemMessage item = new ChannelUsedItemMessage();
		item.usedMessage = msg;
		item.messageId = msg.uid;
		item.timeStamp = System.currentTimeMillis();
		CoreManager.getCore(ChannelChatService.class).addMessage(item);
	}

	public void submit(@NonNull UsedMessage msg) {
		if (msg.getComboNum() <= 1) {
			dispatchCombo(msg);
			return;
		}
		synchronized (lock) {
			// The first check is scheduled only when nothing is pending; after that the callback
			// reschedules itself while entries remain.
			if (entries.isEmpty()) {
				expireHandler.sendEmptyMessageDelayed(100, 1000);
			}
		}
		addOrUpdateCombo(msg);
	}

	final static class ComboEntry {
		public final UsedMessage message;
		private long lastUpdate;

		ComboEntry(UsedMessage message) {
			this.message = message;
			this.lastUpdate = System.currentTimeMillis();
		}

		private boolean matchesCombo(@NonNull UsedMessage msg) {
			return this.message.uid == msg.uid
					&& this.message.recvUid == msg.recvUid
					&& this.message.propsId == msg.propsId;
		}

		/**
		 * Raises the count only for the same combo and a larger number. For example, with 3 held,
		 * an incoming 5 stores 5 and restarts the idle timer, while an incoming 2 returns false.
		 * The held UsedMessage is changed in place.
		 */
		public boolean updateCombo(UsedMessage combo) {
			if (this.matchesCombo(combo)
					&& combo.getComboNum() > message.getComboNum()) {
				this.lastUpdate = System.currentTimeMillis();
				message.setComboNum(combo.getComboNum());
				return true;
			}
			return false;
		}

		public boolean isExpired() {
			// Four seconds without a higher count ends the combo.
			return System.currentTimeMillis() - lastUpdate >= 4 * 1000;
		}

	}
}
