/*
 * Wraps a native voice preview engine that keeps no handle on the Java side; each method forwards
 * its argument straight to a native call with no checks of range or state.
 */
package com.duowan.mobile.media;

public class AudioPreview {

    public AudioPreview() {
        // The long returned by nativeCreate is discarded, so the later native calls receive no
        // handle from this object.
        nativeCreate();
    }

    public void Destroy() {
        nativeDestroy();
    }

    public void start() {
        nativeStart();
    }

    public void stop() {
        nativeStop();
    }

    public void setVoiceImproveID(int id) {
        nativeSendVoiceImproveID(id);
    }

    public void setVoiceChangeMode(int mode) {
        nativeSendVoiceChangeID(mode);
    }

    public void setVoiceImprovePitch(float p) {
        nativeSendVoiceImprovePitch(p);
    }

    public void setVoiceImproveReverb(int r) {
        nativeSendVoiceImproveReverb(r);
    }

    public native long nativeCreate();

    public native void nativeDestroy();

    public native void nativeStart();

    public native void nativeStop();

    public native void nativeSendVoiceImproveID(int id);

    public native void nativeSendVoiceChangeID(int mode);

    public native void nativeSendVoiceImprovePitch(float p);

    public native void nativeSendVoiceImproveReverb(int r);
}
