/*
 * Wraps a native speech message player bound to the file path given at construction, keeping the
 * native handle in nativeCtxPointer. Native code raises four kinds of event through the static
 * post* methods, which cast the object back and call the matching instance method. Each of those
 * posts a Runnable to the shared MainHandler, so SpeechMsgPlayerNotify callbacks run on that
 * handler's thread, not on the native caller's thread.
 */
package com.duowan.mobile.media;

import com.duowan.mobile.MainHandler;

public class SpeechMsgPlayer {
	private long nativeCtxPointer = 0;

	private SpeechMsgPlayerNotify mSpeechMsgPlayerNotify = null;

	public interface SpeechMsgPlayerNotify {
		void OnAudioPlayError();

		void OnStopPlayData(int nCurrPlayTime, int nFilePlayTime);

		void OnReachMaxPlayTime(int nCurrPlayTime, int nFilePlayTime);

		void OnAudioPlayStatus(int nCurrPlayTime, int nFilePlayTime,
				int nAudioLevel);
	}

	public SpeechMsgPlayer(String strFilePath) {
		nativeCtxPointer = nativeCreateSpeechMsgPlayer(strFilePath, this);
	}

	public void Destroy() {
		// nativeCtxPointer keeps its value after this call; nothing here clears it.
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

	public long GetFileTime() {
		return nativeGetFileTime(nativeCtxPointer);
	}

	public void SetPlayerNotify(SpeechMsgPlayerNotify playerNotify) {
		mSpeechMsgPlayerNotify = playerNotify;
	}

	/**
	 * The null check runs inside the Runnable, not at post time. A notifier set or cleared between
	 * the native event and the Runnable executing therefore decides whether the event is
	 * delivered.
	 */
	private void OnAudioPlayError() {
		MainHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (mSpeechMsgPlayerNotify != null) {
					mSpeechMsgPlayerNotify.OnAudioPlayError();
				}
			}
		});
	}

	/**
	 * Arguments are final so the anonymous Runnable can capture them for delivery later on the
	 * MainHandler thread.
	 */
	private void OnStopPlayData(final int nCurrPlayTime,
			final int nFilePlayTime) {
		MainHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (mSpeechMsgPlayerNotify != null) {
					mSpeechMsgPlayerNotify.OnStopPlayData(nCurrPlayTime,
							nFilePlayTime);
				}
			}
		});
	}

	private void OnReachMaxPlayTime(final int nCurrPlayTime,
			final int nFilePlayTime) {
		MainHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (mSpeechMsgPlayerNotify != null) {
					mSpeechMsgPlayerNotify.OnReachMaxPlayTime(nCurrPlayTime,
							nFilePlayTime);
				}
			}
		});
	}

	private void OnAudioPlayStatus(final int nCurrPlayTime,
			final int nFilePlayTime, final int nAudioLevel) {
		MainHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (mSpeechMsgPlayerNotify != null) {
					mSpeechMsgPlayerNotify.OnAudioPlayStatus(nCurrPlayTime,
							nFilePlayTime, nAudioLevel);
				}
			}
		});
	}

	/**
	 * Static entry points for native code; an object that is not a SpeechMsgPlayer makes the cast
	 * throw ClassCastException.
	 */
	private static void postAudioPlayError(Object object) {
		SpeechMsgPlayer eng = (SpeechMsgPlayer) object;
		eng.OnAudioPlayError();
	}

	private static void postStopPlayData(Object object, final int nCurrPlayTime,
			final int nFilePlayTime) {
		SpeechMsgPlayer eng = (SpeechMsgPlayer) object;
		eng.OnStopPlayData(nCurrPlayTime, nFilePlayTime);
	}

	private static void postReachMaxPlayTime(Object object,
			final int nCurrPlayTime, final int nFilePlayTime) {
		SpeechMsgPlayer eng = (SpeechMsgPlayer) object;
		eng.OnReachMaxPlayTime(nCurrPlayTime, nFilePlayTime);
	}

	private static void postAudioPlayStatus(Object object,
			final int nCurrPlayTime, final int nFilePlayTime,
			final int nAudioLevel) {
		SpeechMsgPlayer eng = (SpeechMsgPlayer) object;
		eng.OnAudioPlayStatus(nCurrPlayTime, nFilePlayTime, nAudioLevel);
	}

	private native long nativeCreateSpeechMsgPlayer(String strFilePath,
			Object player);

	private native void nativeDestroy(long nativeCtxPointer);

	private native boolean nativeOpen(long nativeCtxPointer);

	private native void nativeStart(long nativeCtxPointer);

	private native void nativeStop(long nativeCtxPointer);

	private native long nativeGetFileTime(long nativeCtxPointer);
}
