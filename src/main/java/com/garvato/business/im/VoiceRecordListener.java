/*
 * Receives voice-recorder callbacks and posts the follow-up work to the main thread for recording
 * errors, reaching the maximum duration, and stopping. A stop callback is skipped when the last
 * accepted stop was at most 600 ms earlier; that time is kept in lastPullTime on Im1v1CoreImpl.
 */
package com.garvato.business.im;

import com.garvato.business.MainThreadDispatcher;
import com.garvato.common.media.RecordVoiceCallback;

class VoiceRecordListener extends RecordVoiceCallback {

	final Im1v1CoreImpl owner;
	final ImVoiceMsg recordInfo;
	final long msgId;
	VoiceRecordListener(Im1v1CoreImpl im1v1coreimpl, ImVoiceMsg voicerecordinfo,
			long id) {
		owner = im1v1coreimpl;
		recordInfo = voicerecordinfo;
		msgId = id;
	}

	@Override
	public void OnAudioRecordError() {
		MainThreadDispatcher.post(new VoiceRecordErrorRunnable(this));
	}

	@Override
	public void OnReachMaxDuration(final int maxdur, final int limitdur) {
		super.OnReachMaxDuration(maxdur, limitdur);
		MainThreadDispatcher.post(new ReachMaxDurationTask(this));
	}

	@Override
	public void OnStopRecordData(final int length, int limitdur) {

		// 距上次停止不足 600ms 的回调忽略
		boolean onFilter=(owner.lastPullTime <= 0L || System.currentTimeMillis()
					- owner.lastPullTime > 600L);
		if (onFilter) {
			// Example: a stop at 1000 ms is accepted, one at 1500 ms is dropped (500 ms apart),
			// and one at 1700 ms is accepted and becomes the new mark.
			owner.lastPullTime = System.currentTimeMillis();
			MainThreadDispatcher.post(new VoiceRecordStopRunnable(this));
		}
	}

}
