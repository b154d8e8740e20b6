/*
 * Wraps a native audio file player. The constructor passes the Java object to native code and
 * stores the returned handle in nativeCtxPointer, and every control and query method forwards that
 * handle to its matching native call. Native code reports the end of playback through the static
 * postAudioFilePlayerEvent. That call reaches the registered PlayerEndNotify on whatever thread
 * native code calls from.
 */
package com.duowan.mobile.media;

public class AudioFilePlayer {
	/**
	 * Zero until the constructor stores the handle from nativeCreateAudioFilePlayer; after Destroy
	 * it holds whatever nativeDestroy returned.
	 */
	private long nativeCtxPointer = 0;
	public PlayerEndNotify mPlayerEndNotify = null;

	public interface PlayerEndNotify {
		void OnPlayerEnd();
	}

	public AudioFilePlayer() {
		nativeCtxPointer = nativeCreateAudioFilePlayer(this);
	}

	public void Destroy() {
		// The handle is overwritten with nativeDestroy's return value, so any later call passes
		// that value to native code rather than the old handle.
		nativeCtxPointer = nativeDestroy(nativeCtxPointer);
	}

	public boolean Open(String path) {
		return nativeOpen(nativeCtxPointer, path);
	}

	public void Stop() {
		nativeStop(nativeCtxPointer);
	}

	public void Play() {
		nativePlay(nativeCtxPointer);
	}

	public void Pause() {
		nativePause(nativeCtxPointer);
	}

	public void Resume() {
		nativeResume(nativeCtxPointer);
	}

	public void Seek(long timeMs) {
		nativeSeek(nativeCtxPointer, timeMs);
	}

	public long GetCurrentPlayTimeMS() {
		return nativeGetCurrentPlayTimeMS(nativeCtxPointer);
	}

	public long GetTotalPlayLengthMS() {
		return nativeGetTotalPlayLengthMS(nativeCtxPointer);
	}

	public void SetToneSelValue(long value) {
		nativeSetToneSelValue(nativeCtxPointer, value);
	}

	public void SetFeedBackToMicMode(long micMode) {
		nativeSetFeedBackToMicMode(nativeCtxPointer, micMode);
	}

	public void EnableEqualizer(boolean bEnabled) {
		nativeEnableEqualizer(nativeCtxPointer, bEnabled);
	}

	public void SetKaraokeMixGain(float fMixGain) {
		nativeSetKaraokeMixGain(nativeCtxPointer, fMixGain);
	}

	public void SetPlayerVolume(long nVolume) {
		nativeSetPlayerVolume(nativeCtxPointer, nVolume);
	}

	public void SetPlayerEndHandle(PlayerEndNotify playerEndNotify) {
		mPlayerEndNotify = playerEndNotify;
	}

	/**
	 * Runs synchronously on the caller's thread with no posting to MainHandler, and does nothing
	 * when no handler has been set, so end events raised before SetPlayerEndHandle are dropped.
	 */
	private void OnAudioFilePlayerEvent() {
		if (mPlayerEndNotify != null) {
			mPlayerEndNotify.OnPlayerEnd();
		}
	}

	/**
	 * Static entry point for native code; object must be an AudioFilePlayer, otherwise the cast
	 * throws ClassCastException before any handler runs.
	 */
	private static void postAudioFilePlayerEvent(Object object) {
		AudioFilePlayer eng = (AudioFilePlayer) object;
		eng.OnAudioFilePlayerEvent();
	}

	private native long nativeCreateAudioFilePlayer(Object player);

	private native long nativeDestroy(long nativeCtxPointer);

	private native boolean nativeOpen(long nativeCtxPointer, String path);

	private native void nativeStop(long nativeCtxPointer);

	private native void nativePlay(long nativeCtxPointer);

	private native void nativePause(long nativeCtxPointer);

	private native void nativeResume(long nativeCtxPointer);

	private native void nativeSeek(long nativeCtxPointer, long lPos);

	private native long nativeGetCurrentPlayTimeMS(long nativeCtxPointer);

	private native long nativeGetTotalPlayLengthMS(long nativeCtxPointer);

	private native void nativeSetToneSelValue(long nativeCtxPointer, long lVal);

	private native void nativeSetFeedBackToMicMode(long nativeCtxPointer,
			long lMicMode);

	private native void nativeEnableEqualizer(long nativeCtxPointer,
			boolean bEnabled);

	private native void nativeSetKaraokeMixGain(long nativeCtxPointer,
			float fMixGain);

	private native void nativeSetPlayerVolume(long nativeCtxPointer, long nVolume);
}
