/*
 * Sends the stored message as a notice to the stored uid through the game voice support whenever
 * the runnable is run.
 */
package com.garvato.business.channel;

import com.garvato.common.core.CoreManager;

class SendMessageTask implements Runnable {

	final ChannelMicCoreImpl micCore;
	final String message;
	final long uid;

	SendMessageTask(ChannelMicCoreImpl micCore, String message, long uid) {
		this.micCore = micCore;
		this.message = message;
		this.uid = uid;
	}


	@Override
	public void run() {
		CoreManager.getGameVoiceSupport().sendNotice(this.message, this.uid);
	}
}
