/*
 * Reacts to each new streamer from the provider by waking the first idle sleeper of its
 * ConsumerProxy, unless some sleeper already shows that gift.
 */
package com.garvato.business.prop;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.List;

class WakeupListener implements StreamerListener {
	final ConsumerProxy owner;

	WakeupListener(ConsumerProxy owner) {
		this.owner = owner;
	}

	@Override
	public void onStreamerComing(StreamerInfo another) {
		if (another == null || FP.empty(owner.sleepers)) {
			return;
		}
		List<StreamerInfo> current = owner.getCurrentStreamers();
		if (current != null) {
			for (StreamerInfo info : current) {
				if (info == null) {
					continue;
				}
				if (info.isSameGift(another)) {
					return;
				}
			}
		}
		AbstractStreamConsumer sleeper = owner.findWaiting(owner.sleepers);
		if (sleeper != null) {
			// consumeOnly marks the stored streamer as shown and returns null when it has no
			// unshown counts, so wakeup can receive null.
			sleeper.wakeup(owner.consumer.consumeOnly(another));
		} else {
			if (another.isSentByMe()) {
				MLog.error("ConsumerProxy", "onComing sleeper null");
			}
		}
	}
}
