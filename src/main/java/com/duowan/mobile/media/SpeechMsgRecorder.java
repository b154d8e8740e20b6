/*
 * Wraps a native speech message recorder. At construction it passes an output path, stream
 * attribute, channel, maximum duration and the Java object itself to native code. Open, Start,
 * Stop and Destroy forward the stored handle. Native code reports errors, volume levels, stops and
 * reaching the maximum duration through the static post* methods. These call the
 * SpeechMsgRecorderNotify directly on the native caller's thread, without posting to MainHandler
 * as SpeechMsgPlayer does.
 */
package com.duowan.mobile.media;

public class SpeechMsgRecorder {
	/**
	 * Handle returned by nativeCreateSpeechMsgRecorder; Destroy does not reset it.
	 */
	private long nativeCtxPointer = 0;

	private SpeechMsgRecorderNotify mSpeechMsgRecorderNotify = null;

	public interface SpeechMsgRecorderNotify {
		void OnAudioRecordError();

		void OnAudioVolumeVisual(int nAudioLevel, int nAudioTime);

		void OnStopRecordData(int nAudioStopType, int nRecorderTime);

		void OnReachMaxDuration(int nMaxDurationStopType, int nRecorderTime);
	}

	/**
	 * The four values pass through unchecked; their units and valid ranges are whatever native
	 * code accepts.
	 */
	public SpeechMsgRecorder(String strFilePath, long nStreamAttr,
			long nChannel, long nMaxDuration) {
		nativeCtxPointer = nativeCreateSpeechMsgRecorder(strFilePath,
				nStreamAttr, nChannel, nMaxDuration, this);
	}

	public void Destroy() {
		nativeDestroy(nativeCtxPointer);
	}

	public boolean Open() {
		return nativeOpen(nativeCtxPointer);
	}

	public void Start() {
		nativeStart(nativeCtxPointer);
	}

	public void Stop() {
		nativeStop(nativeCtxPointer);
	}

	public void SetRecorderNotify(SpeechMsgRecorderNotify recorderNotify) {
		mSpeechMsgRecorderNotify = recorderNotify;
	}

	/**
	 * Every On* method checks the notifier at call time, so events raised before
	 * SetRecorderNotify, or after it is set to null, are dropped.
	 */
	private void OnAudioRecordError() {
		if (mSpeechMsgRecorderNotify != null) {
			mSpeechMsgRecorderNotify.OnAudioRecordError();
		}
	}

	private void OnStopRecordData(int nAudioStopType, int nRecorderTime) {
		if (mSpeechMsgRecorderNotify != null) {
			mSpeechMsgRecorderNotify.OnStopRecordData(nAudioStopType,
					nRecorderTime);
		}
	}

	private void OnAudioVolumeVisual(int nAudioLevel, int nAudioTime) {
		if (mSpeechMsgRecorderNotify != null) {
			mSpeechMsgRecorderNotify
					.OnAudioVolumeVisual(nAudioLevel, nAudioTime);
		}
	}

	private void OnReachMaxDuration(int nMaxDurationStopType, int nRecorderTime) {
		if (mSpeechMsgRecorderNotify != null) {
			mSpeechMsgRecorderNotify.OnReachMaxDuration(nMaxDurationStopType,
					nRecorderTime);
		}
	}

	private static void postAudioRecordError(Object object) {
		SpeechMsgRecorder eng = (SpeechMsgRecorder) object;
		eng.OnAudioRecordError();
	}

	private static void postStopRecordData(Object object,
			int nAudioStopType, int nRecorderTime) {
		SpeechMsgRecorder eng = (SpeechMsgRecorder) object;
		eng.OnStopRecordData(nAudioStopType, nRecorderTime);
	}

	private static void postReachMaxDuration(Object object,
			int nMaxDurationStopType, int nRecorderTime) {
		SpeechMsgRecorder eng = (SpeechMsgRecorder) object;
		eng.OnReachMaxDuration(nMaxDurationStopType, nRecorderTime);
	}

	/**
	 * The cast requires object to be a SpeechMsgRecorder; anything else throws ClassCastException
	 * before any callback runs.
	 */
	private static void postAudioVolumeVisualEvent(Object object,
			int nAudioLevel, int nAudioTime) {
		SpeechMsgRecorder eng = (SpeechMsgRecorder) object;
		eng.OnAudioVolumeVisual(nAudioLevel, nAudioTime);
	}

	private native long nativeCreateSpeechMsgRecorder(String strFilePath,
			long nStreamAttr, long nChannel, long nMaxDuration, Object recorder);

	private native void nativeDestroy(long nativeCtxPointer);

	private native boolean nativeOpen(long nativeCtxPointer);

	private native void nativeStart(long nativeCtxPointer);

	private native void nativeStop(long nativeCtxPointer);
}
