/*
 * Tracks one combo gift for display: the latest UsedMessage, the highest combo number seen, and
 * how much of it has been shown. absorb raises the combo from a newer message of the same gift.
 * consume marks the combo shown and reports whether nothing new was left. copy hands out a
 * snapshot whose counters no longer follow the original.
 */
package com.garvato.business.prop;

import com.garvato.business.revenue.UsedMessage;
import com.garvato.common.core.CoreManager;

public class StreamerInfo {
	private int comboNum = 0;
	private int consumeNum;
	private UsedMessage mUsedMessage;

	public StreamerInfo(UsedMessage mUsedMessage) {
		this.mUsedMessage = mUsedMessage;
	}

	private boolean isComboExhausted() {
		return getComboNum() <= consumeNum;
	}

	/**
	 * Same gift means the same sender, receiver, prop and per-send count; null never matches.
	 */
	public boolean isSameGift(StreamerInfo another) {
		if (another == null) {
			return false;
		}
		return getUid() == another.getUid()
				&& getRecvUid() == another.getRecvUid()
				&& getPropsId() == another.getPropsId()
				&& getPropsCount() == another.getPropsCount();
	}

	public StreamerInfo copy() {
		// The copy shares the same UsedMessage object; only the counters are separate.
		StreamerInfo info = new StreamerInfo(mUsedMessage);
		info.comboNum = this.comboNum;
		info.consumeNum = this.consumeNum;
		return info;
	}

	public boolean absorb(StreamerInfo another) {
		boolean ret = false;
		if (another == null) {
			return false;
		}
		// Only a higher combo is taken, and consumeNum is kept, so the next consume serves the new
		// part.
		if (isSameGift(another) && another.getComboNum() > this.getComboNum()) {
			this.mUsedMessage = another.getUsedMessage();
			this.comboNum = another.getComboNum();
			ret = true;
		}
		return ret;
	}

	public boolean consume() {
		// getComboNum inside this check fills comboNum first, so the assignment below copies a
		// loaded value. Example: with combo 3 and 0 consumed, the call returns false and consumed
		// becomes 3. A second call returns true unless absorb has raised the combo.
		final boolean ret = isComboExhausted();
		consumeNum = comboNum;
		return ret;
	}

	public int getComboNum() {
		// Loaded lazily from the message; a message combo of 0 becomes 1.
		if (comboNum <= 0) {
			comboNum = mUsedMessage.getComboNum();
			if (comboNum == 0) {
				comboNum = 1;
			}
		}
		return comboNum;
	}

	public int getPropsCount() {
		return (int) mUsedMessage.propsCount;
	}

	public String getPropUrl() {
		return mUsedMessage.propUrl;
	}

	public long getPrice() {
		return mUsedMessage.getPrice();
	}

	public long getPropsId() {
		return mUsedMessage.propsId;
	}

	public String getRecvNickName() {
		return mUsedMessage.recvNickName;
	}

	public long getRecvUid() {
		return mUsedMessage.recvUid;
	}

	public String getUserNickName() {
		return mUsedMessage.userNickName;
	}

	public long getUid() {
		return mUsedMessage.uid;
	}

	public UsedMessage getUsedMessage() {
		return mUsedMessage;
	}

	public boolean isHighValue() {
		return mUsedMessage.propsCount >= 66 && getComboNum() > 1;
	}

	public boolean isSentByMe() {
		return CoreManager.getAuthCore().isMe(getUid());
	}

	@Override
	public String toString() {
		return "StreamerInfo{" + "comboNum=" + comboNum + ", consumeNum="
				+ consumeNum + ", mUsedMessage=" + mUsedMessage + '}';
	}
}
