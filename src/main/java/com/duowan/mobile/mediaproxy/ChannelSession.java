package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.duowan.mobile.Constant;
import com.duowan.mobile.utils.YYSdkLogger;
import com.norletix.video.CrashStatics;
import com.norletix.video.FrameNode;
import com.norletix.video.IChannelSessionCallback;
import com.norletix.video.IVideoLiveCallback;
import com.norletix.video.MediaVideoImp;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.render.VideoRenderNotify;
import com.yy.videoplayer.render.YYSoftDecRender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelSession {

    public static final int kCameraTorchModeTorchOff = 0;
    public static final int kCameraTorchModeTorchOn = 1;
    public static final int kCameraTypeFront = 0;
    public static final int kCameraTypeRear = 1;
    public static final int kServerListAdd = 1;
    public static final int kServerListRemove = 2;
    public static final int kServerListRenew = 0;
    public static final int kVideoLiveQualityHigh = 2;
    public static final int kVideoLiveQualityLow = 0;
    public static final int kVideoLiveQualityMedium = 1;

    AudioManager audiomanager;
    public class VideoSPSInfo {
        public int appId = 0;
        public long streamId = 0;
        public int fps = 0;
        public int width = 0;
        public int height = 0;
    }
    private Handler callerThreadHandler = null;
    private long context = 0;
    private boolean isPrepared = false;
    private long mUid = 0;
    private long mSid = 0;
    private long mSubSid = 0;
    private byte[] mCookie = null;
    private CrashStatics.StatWrapper mStatWrap = null;
    private boolean isNewLiveSystem = true;
    
    IVideoLiveCallback mVideoLiveCallback = null;
    private IChannelSessionCallback mCallback = null;

    /**
     * The native context comes from the createInfo event. If creation throws or returns 0, the
     * session stays usable as an object, but its calls run with context 0.
     */
    public ChannelSession(Handler callerThreadHanlder, int scene) {
        callerThreadHandler = callerThreadHanlder;
        try {
            // handleInvoke reads the context field, which is still 0 at this point, so the create
            // event itself is sent with context 0.
            context = handleInvoke(MediaInvoke.createInfo(scene));
        } catch (Exception _ex) {
            context = 0;
            YYSdkLogger.info(this,
                            "[call] channelsession Reload mediaLibrary failed!");
        }
        if (context == 0) {
            YYSdkLogger.error(this, "[call] channelsession create failed");
        }
    }
    
    /**
     * Monotonic milliseconds from System.nanoTime, for example 5,000,000,000 ns gives 5000 ms. The
     * value does not relate to wall-clock time.
     */
    public static long getTickCountLong() {
        return System.nanoTime() / 1000000;
    }
    
    /**
     * The cast keeps only the low 32 bits, so the value wraps about every 24.8 days of uptime and
     * can become negative.
     */
    public int getTickCount() {
        return (int) getTickCountLong();
    }

    private native long HandleInvokeEvent(long context, int func_id, byte[] data);
    
    /**
     * call jni, enable beat callback
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableBeatTrackCallBack(boolean isEnable) {
        // This guard-then-try pattern is shared by the Native* wrappers. When the library is not
        // loaded, the call is logged and skipped. Any throwable from native code is logged and
        // swallowed, so callers never see the failure.
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableBeatTrackCallBack");
            return;
        }

        try {
            NativeEnableBeatTrackCallBack(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableBeatTrackCallBack");
        }
    }

    /**
     * call jni, enable audio capture call back
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableCaptureVolumeDisplay(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableCaptureVolumeDisplay");
            return;
        }

        try {
            NativeEnableCaptureVolumeDisplay(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableCaptureVolumeDisplay");
        }
    }

    // 开关压缩
    public void EnableCompressor(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableCompressor");
            return;
        }

        try {
            NativeEnableCompressor(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableCompressor");
        }
    }

    // 开关降噪
    public void EnableDenoise(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableDenoise");
            return;
        }

        try {
            NativeEnableDenoise(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableDenoise");
        }
    }

    /**
     * call jni, enable dump audio engine file
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableDumpAudioEngineFile(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableDumpAudioEngineFile");
            return;
        }

        try {
            NativeEnableDumpAudioEngineFile(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableDumpAudioEngineFile");
        }
    }

    /**
     * call jni, enable audio plugin equaliser
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableEqualizer(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableEqualizer");
            return;
        }

        try {
            NativeEnableEqualizer(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableEqualizer");
        }
    }

    /**
     * call jni, enable push frames to media lib
     * 
     * @param isEnable
     *            true or false
     * @return true if media lib returns 1; false otherwise
     */
    public boolean EnablePushFrames(boolean isEnable) {
        return handleInvoke(MediaInvoke.EnablePushFrames(isEnable)) == 1;
    }

    /**
     * call jni, enable audio capture close mic status
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableReleaseWhenCloseMic(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableReleaseWhenCloseMic");
            return;
        }

        try {
            NativeEnableReleaseWhenCloseMic(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableReleaseWhenCloseMic");
        }
    }

    /**
     * call jni, enable render playout calback
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableRenderVolumeDisplay(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableRenderVolumeDisplay");
            return;
        }

        try {
            NativeEnableRenderVolumeDisplay(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableRenderVolumeDisplay");
        }
    }

    /**
     * call jni, Enable Reverb
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableReverb(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableReverb");
            return;
        }

        try {
            NativeEnableReverb(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableReverb");
        }
    }

    /**
     * call jni, enable audio ex reverb
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableReverbEx(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableReverbEx");
            return;
        }

        try {
            NativeEnableReverbEx(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableReverbEx");
        }
    }

    /**
     * call jni, enable audio input stereo when headset in
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableStereoPlayWhenHeadsetIn(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableStereoPlayWhenHeadsetIn");
            return;
        }

        try {
            NativeEnableStereoPlayWhenHeadsetIn(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableStereoPlayWhenHeadsetIn");
        }
    }

    /**
     * call jni, enable audio plugin voice changer
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableVoiceChanger(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableVoiceChanger");
            return;
        }

        try {
            NativeEnableVoiceChanger(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableVoiceChanger");
        }
    }

    /**
     * call jni, enable audio ex voice changer
     * 
     * @param isEnable
     *            true or false
     */
    public void EnableVoiceChangerEx(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableVoiceChangerEx");
            return;
        }

        try {
            NativeEnableVoiceChangerEx(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableVoiceChangerEx");
        }
    }

    /**
     * get native nsx enable status
     * 
     * @return false if call jni failed; or else depend on result of jni
     */
    public boolean IsDenoiseEnabled() {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.IsDenoiseEnabled");
            return false;
        }

        try {
            return NativeIsDenoiseEnabled();
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.IsDenoiseEnabled");
        }
        return false;
    }

    /**
     * send sei frame to media lib
     * 
     * @param byteData
     *            sei data
     * @param byteDataLength
     *            length of sei data
     * @param width
     * @param height
     * @param linesize
     * @param frameType
     * @return true if media lib returns 1; false otherwise
     */
    public boolean PushFrames(byte[] byteData, int byteDataLength, int width, int height, int[] linesize, int frameType) {
        return handleInvoke(MediaInvoke.PushFrames(byteData, byteDataLength, width, height, linesize, frameType)) == 1;
    }

    /**
     * call jni, push audio sound to media lib
     * 
     * @param sound
     *            the audio data
     * @param channels
     *            channels about audio data
     * @param frequency
     *            the frequency of audio data
     * @param length
     *            the length of audio data
     * @return true if media lib returns 1; false otherwise
     */
    public boolean PushOuterAudioData(byte[] sound, int channels, int frequency, int length) {
        return handleInvoke(MediaInvoke.PushOuterAudioData(sound, channels, frequency, length)) == 1;
    }

    /**
     * call jni, set beat delay by millisecond
     * 
     * @param delay
     *            millisecond
     */
    public void SetBeatTrackDelay(int delay) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetBeatTrackDelay");
            return;
        }

        try {
            NativeSetBeatTrackDelay(delay);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetBeatTrackDelay");
        }
    }

    /**
     * call jni, set compressor param
     */
    public void SetCompressorParam(int threshold, int ratio, int attack, int release, int gain, int knee)

    {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetCompressorParam");
            return;
        }

        try {
            // The wrapper's release and attack go into the native signature's release and attack
            // slots, and gain and knee into its make-up gain and SNR gain slots.
            NativeSetCompressorParam(threshold, ratio, release, attack, gain, knee);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetCompressorParam");
    }
    }

    // 设置EQ参数
    public void SetEqGains(int[] eq_gain) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetGqGains");
            return;
        }

        try {
            NativeSetEqGains(eq_gain);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetGqGains");
        }
    }

    /**
     * call jni, set new ns enable 
     */
    public void SetNewNsEnable(boolean enable)
    {
        // Unlike most setters here, this call has no library check or catch, so a missing library
        // throws to the caller.
        NativeSetNewNsEnable(enable);
        YYSdkLogger.info(this, "[call] channelSession SetNewNsEnable %B", enable);
    }

    /**
     * call jni, set audio ex reverb mode
     * 
     * @param index
     */
    public void SetReverbExMode(int index) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetReverbExMode");
            return;
        }

        try {
            NativeSetReverbExMode(index);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetReverbExMode");
        }
    }

    /**
     * call jni, set reverb mode
     * 
     * @param index
     */
    public void SetReverbMode(int index) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetReverbMode");
            return;
        }

        try {
            NativeSetReverbMode(index);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetReverbMode");
        }
    }
    
    /**
     * call jni, enabled vad
     * @param enable
     */
    public void SetVADEnable(boolean enable) {
        handleInvoke(MediaInvoke.enableVadInfo(enable));
        YYSdkLogger.info(this, "[call] channelSession SetVADEnable %B", enable);
    }

    // 设置vo的模式
    public void SetVeoMode(int mode) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetVeoMode");
            return;
        }

        try {
            NativeSetVeoMode(mode);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetVeoMode");
        }
    }

    public boolean SetVirtualMicVolume(int volume) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetVirtualMicVolume");
            return false;
        }

        try {
            return NativeSetVirtualMicVolume(volume);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetVirtualMicVolume");
        }
        return false;
    }

    // 设置语音美化
    public void SetVoiceBeauify(int beauty, float reServe1, float resserve2) {
        // This call has no library check or catch, so failures propagate to the caller.
        NativeSetVoiceBeauify(beauty, reServe1, resserve2);
    }
    
    /**
     * call jni,set voice beauify enable
     */
    public void SetVoiceBeauifyEnable(boolean isEnable) {
        NativeSetVoiceBeauifyEnable(isEnable);
        YYSdkLogger.info(this, "[call] channelSession SetVoiceBeauifyEnable %B", isEnable);
    }

    public void SetVoiceChangeSemitone(int index) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetVoiceChangeSemitone");
            return;
        }

        try {
            NativeSetVoiceChangeSemitone(index);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetVoiceChangeSemitone");
        }
    }

    /**
     * call jni, set audio ex voice change semi tone
     * 
     * @param index
     */
    public void SetVoiceChangeSemitoneEx(int index) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.SetVoiceChangeSemitoneEx");
            return;
        }

        try {
            NativeSetVoiceChangeSemitoneEx(index);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.SetVoiceChangeSemitoneEx");
        }
    }

    /**
     * call jni, start audio preview
     */
    public void StartAudioPreview() {
        NativeStartAudioPreview();
    }

    /**
     * start audio saver
     * 
     * @param audioFileName
     *            output file
     * @param flag
     *            saver flag
     */
    public void StartAudioSaver(String audioFileName, int flag) {
        NativeStartAudioSaver(audioFileName, flag);
    }

    /**
     * call jni, stop audio preview
     */
    public void StopAudioPreview() {
        NativeStopAudioPreview();
    }

    /**
     * stop audio saver
     */
    public void StopAudioSaver() {
        NativeStopAudioSaver();
    }

    /**
     * call jni, quit channel
     *media lib
     */
    public boolean Unprepare() {
        // The flag is cleared under the lock before the native call, so two concurrent Unprepare
        // calls send unPrepare to native code only once. Calling this on a session that is not
        // prepared logs an error but still returns true.
        synchronized (this) {
            if (!isPrepared) {
                YYSdkLogger.error(this, "[call] channelsession Unprepare failed, channel session is not prepared");
                return true;
            } else {
                isPrepared = false;
            }
        }
        YYSdkLogger.info(this, "channelsession Unprepare uid:%d topSid:%d subSid:%d.",
                mUid, mSid, mSubSid);
        // The stored uid, sid and subSid are only logged here, not cleared. They stay until
        // leave() resets them.
        return handleInvoke(MediaInvoke.unPrepareInfo()) == 1;
    }

    /**
     * add a renderframebuffer to media millib
     */
    public boolean addRenderFrameBuffer(YYSoftDecRender render) {
        // While the YY video library is in use, the buffer is not registered and the call reports
        // success.
        if(YVideoViewLayout.isUseYYVideoLib()){
            return true;
        }
        if(render == null){
            return false;
        }
        return 1 == handleInvoke(MediaInvoke.addRenderFrameBufferInfo(render.getContext()));
    }

    /**
     * call jni, diagnose high level issue
     * 
     * @param reason
     *            level of diagnose
     */
    public void audioDiagnose(int reason) {
        handleInvoke(MediaInvoke.audioDiagnoseInfo(reason));
    }

    /**
     * call jni, clsoe microphone
     * 
     * @return true or false according to jni call
     */
    public boolean closeMicphone() {
        return (handleInvoke(MediaInvoke.closeMicphoneInfo()) == 1);
    }

    public boolean diagnoseAudioIssue(int sampleInterval) {
        return (handleInvoke(MediaInvoke.diagnoseAudioIssueInfo(sampleInterval)) == 1);
    }

    /**
     * call jni, enable audio capture PTS
     * 
     * @param isEnable
     *            true or false
     */
    public void enableAudioCapturePTS(boolean isEnable) {
        handleInvoke(MediaInvoke.enableAudioCapturePTS(isEnable));

    }
    
    /**
     * call jni, enable audio focus,
     */
    public void enableAudioFocus(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.enableAudioFocus");
            return;
        }

        try {
            NativeEnableAudioFocus(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.enableAudioFocus");
        }
    }

    public void enableAudioInputStream(int AudioInputChannel, long AudioInputStreamFlag) {
    		handleInvoke(MediaInvoke.marshalEnableAudioInputStream(AudioInputChannel, AudioInputStreamFlag));
    }
    /**
     * call jni, enable audio render PTS
     * 
     * @param isEnable
     *            true or false
     */
    public void enableAudioRenderPTS(boolean isEnable) {
    		handleInvoke(MediaInvoke.enableAudioRenderPTS(isEnable));
    }

    /**
     * call jni, enable audio Track ex
     * 
     * @param isEnable
     *            true or false
     */
    public void enableAudioTrackEx(boolean isEnable) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.EnableAudioTrackEx");
            return;
        }

        try {
            NativeEnableAudioTrackEx(isEnable);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.EnableAudioTrackEx");
        }
    }

    // 开关采集PCM数据回调
    public void enableCapturePcmDataCallBack(boolean isEnable, int sampleRate, int channels) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.enableCapturePcmDataCallBack");
            return;
        }

        try {
            NativeEnableCapturePcmDataCallBack(isEnable, sampleRate, channels);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.enableCapturePcmDataCallBack");
        }
    }

    public void enableEncodeDataCallBack(boolean bEnable) {
    		handleInvoke(MediaInvoke.enableEncodeDataCallBack(bEnable));
    }

    public boolean encodedAudioLiveStart(int audioRate, int sampleRate) {
        return (handleInvoke(MediaInvoke.startEncodedAudioLive(audioRate, sampleRate)) == 1);
    }

    public boolean encodedAudioLiveStop() {
    	   return handleInvoke(MediaInvoke.stopEncodedAudioLive()) == 1;
    }

    public boolean encodedVideoLiveStart(int width, int height, int fps, int bitRate, int gopIntervalFrames, int peakBitrate,
            int scaleMode) {
        return (handleInvoke(MediaInvoke.startEncodedVideoLive(width, height, fps, bitRate, gopIntervalFrames, peakBitrate, scaleMode)) ==1);
    }

    public boolean encodedVideoLiveStop(int trackid) {
    	    return handleInvoke(MediaInvoke.stopEncodedVideoLive(trackid)) == 1;
    }

    /**
     * call jni, get actully video bitrate
     * 
     * @return actully video bitrate
     */
    public int getActuallyBitrate() {
        return (int) handleInvoke(MediaInvoke.getActuallyBitrate());

    }

    /**
     * call jni, get actully video fps
     * 
     * @return actully video fps
     */
    public int getActuallyFps() {
        return (int) handleInvoke(MediaInvoke.getActuallyFps());
    }

    public int getConfig(int configId) {
        return (int) handleInvoke(MediaInvoke.getConfigInfo(configId, -1));
    }

    private native void NativeEnableAudioFocus(boolean enable);
    private native void NativeEnableAudioTrackEx(boolean enable);
    private native void NativeEnableBeatTrackCallBack(boolean open);
    private native void NativeEnableCapturePcmDataCallBack(boolean enable, int sampleRate, int channels);
    private native void NativeEnableCaptureVolumeDisplay(boolean open);
    private native void NativeEnableCompressor(boolean enable);
    private native void NativeEnableDenoise(boolean enable);
    private native void NativeEnableDumpAudioEngineFile(boolean enable);
    private native void NativeEnableEqualizer(boolean enable);
    private native void NativeEnableReleaseWhenCloseMic(boolean enable);
    private native void NativeEnableRenderVolumeDisplay(boolean open);
    private native void NativeEnableReverb(boolean enable);
    private native void NativeEnableReverbEx(boolean enable);
    private native void NativeEnableStereoPlayWhenHeadsetIn(boolean open);
    private native void NativeEnableVoiceChanger(boolean enable);
    private native void NativeEnableVoiceChangerEx(boolean enable);
    private native boolean NativeGetLoudspeakerStatus();
    private native int NativeGetSpeakerVolume();
    private native int NativeGetSpeakerVolumeRange();
    private native boolean NativeIsDenoiseEnabled();
    private native void NativeSetAgcEnable(boolean enable);
    private native void NativeSetBeatTrackDelay(int beatTime);
    private native void NativeSetNewNsEnable(boolean enable);
    private native void NativeSetCompressorParam(int mTargetLevel, int mCompressionRatio,
                                                 int mReleaseTime, int mAttakTime, int mMakeUpGain, int mSnrGain);
    private native void NativeSetEqGains(int[] eq_gain);
    private native boolean NativeSetLoudspeakerStatus(boolean loudspeaker);
    private native void NativeSetReverbExMode(int index);
    private native void NativeSetReverbMode(int index);
    private native boolean NativeSetSpeakerVolume(int volume);
    private native void NativeSetVeoMode(int mode);
    private native boolean NativeSetVirtualMicVolume(int volume);
    private native boolean NativeSetVirtualSpeakerVolume(int volume);
    private native void NativeSetVoiceBeauify(int beauty, float reServe1, float resserve2);
    private native void NativeSetVoiceBeauifyEnable(boolean isEnable);
    private native void NativeSetVoiceChangeSemitone(int value);
    private native void NativeSetVoiceChangeSemitoneEx(int value);
    private native void NativeStartAudioPreview();
    private native void NativeStartAudioSaver(String audioFileName, int flag);
    private native void NativeStopAudioPreview();
    private native void NativeStopAudioSaver();
    private native byte[] NativeTransPCM2AAC(byte[] PCMData, int offset, int length);

    /**
     * call jni, get loudspeaker status
     * 
     * @return true of false if call JNI failed or thers are any error
     */
    public boolean getLoudspeakerStatus() {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.getLoudspeakerStatus");
            return false;
        }

        try {
            return NativeGetLoudspeakerStatus();
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.getLoudspeakerStatus");
        }
        return false;
    }

    // 获取某种码率下推流初始比特率
    public int getPublishInitialBitRate(int width, int height) {
        return (int) handleInvoke(MediaInvoke.getPublishInitialBitRate(width, height));
    }

   public  int getRunningData(int runningDataType) {
        return (int) handleInvoke(MediaInvoke.getRunningData(runningDataType));
    }

    /**
     * call jni, get speaker volume
     * 
     * @return speaker volume or 0
     */
    public int getSpeakerVolume() {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.getSpeakerVolume");
            return 0;
        }

        try {
            return NativeGetSpeakerVolume();
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.getSpeakerVolume");
        }
        return 0;
    }

    /**
     * call jni, get speaker voulme range
     * 
     * @return speaker volume range
     */
    public int getSpeakerVolumeRange() {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.getSpeakerVolumeRange");
            return 0;
        }

        try {
            return NativeGetSpeakerVolumeRange();
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.getSpeakerVolumeRange");
        }
        return 0;
    }

    // 在调用者线程中切换音频编码质量
    public void handleAudioEncodeQuality(final int quality) {
        YYSdkLogger.info(this, "[callBack] handleAudioEncodeQuality quality %d", quality);		
        callerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                handleInvoke(MediaInvoke.changeAudioEncodeQuality(quality));
            }	
        });	
    }
    
    public  void handleAudioLinkMicSetting(final boolean isLinkMic) {
        YYSdkLogger.info(this, "[callBack] handleAudioLinkMicSetting %B", isLinkMic);		
        callerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                handleInvoke(MediaInvoke.handleAudioLinkMicSetting(isLinkMic));
            }	
        });	
    }

    /**
     * Every event goes through the native context set in the constructor. A null event, or a
     * missing native method, returns 0, which callers comparing against 1 read as failure. Only
     * UnsatisfiedLinkError is caught; other throwables pass on to the caller.
     */
    public long handleInvoke(MediaInvoke.MediaInvokeEvent event) {
        long ret = 0;
        if (event != null) {
            try {
                ret = HandleInvokeEvent(context, event.evtType, event.data);
            } catch (UnsatisfiedLinkError _ex) {
                onCatchError("ChannelSession.handleInvoke", _ex);
            }
        }

        return ret;
    }

    /**
     * The callback always runs on the caller's handler thread, not on the native thread that
     * raised the event. If no callback has been set by then, the event is dropped and logged.
     */
    public void handleMediaEvent(final int evtType, final byte[] evtData) {
        callerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onMediaEvent(evtType, evtData);
                }  else {
                    YYSdkLogger.info(this, "[callBack] sei: bug in handleMediaEvent mChannelSessionCallback == null");
                }
            }
        });
    }

    /**
     * call jni, get channel voice enabled status
     * @return true or false
     */
    public boolean isChannelVoiceEnabled() {
        return (handleInvoke(MediaInvoke.isChannelVoiceEnabledInfo()) == 1);
    }

    /**
     * call jni, get microphone status
     * @return true or false
     */
    public boolean isMicphoneOpened() {
        return handleInvoke(MediaInvoke.isMicphoneOpenedInfo()) == 1;
    }

    public boolean isNewLiveSystem(){
        return isNewLiveSystem;
    }

    public boolean isPrepared() {
        synchronized (this) {
            return isPrepared;
        }
    }

    /**
     * call jni, join to channel
     */
    public void join(long uid, long top, long sub) {
        // As in prepare(), a sub id of 0 is replaced by the top id before the join event is sent.
        if (sub == 0) {
            YYSdkLogger.info(this, "channelsession join sid:%d %d", top, sub);
            sub = top;
        }
        handleInvoke(MediaInvoke.joinInfo(true, uid, top, sub));
    }

    /**
     * call jni, leave from channel
     */
    public void leave(long uid, long top, long sub) {
        // The parameters are ignored. The uid, sid and subSid recorded by prepare(), or by
        // switchSubChannel for the sub id, are what get logged and sent to native code.
        YYSdkLogger.info(this, "channelsession leave, uid:%d, sid:%d, subSid:%d.",
                mUid, mSid, mSubSid);
        handleInvoke(MediaInvoke.joinInfo(false, mUid, mSid, mSubSid));
		// The ids and cookie are cleared after the leave event is sent, so the next prepare()
		// cannot take its short-cut path and compares against zeros.
		synchronized(this){
            mUid = 0;
            mSid = 0;
            mSubSid = 0;
            mCookie = null;
        }
    }

    /**
     * call jni get sdk version
     */
    private native static long getSdkVersion();
    public  long liveGetSdkVersion() {
		return getSdkVersion();
	}
    public  void  liveGetStreamLineInfo(Map<Integer,ArrayList<MediaInvoke.LiveStreamInfo>> streamLineInfos) {
    		handleInvoke(MediaInvoke.marshallLiveGetStreamLineInfo(streamLineInfos));
	}
    
    /**
     * call jni get trans version
     */
    private native static long getTransVersion();
    public  long liveGetTransVersion() {
		return getTransVersion();
	}
    
    public  void liveSetABTestConfig(Map<Integer,Integer> key2Value, Map<Integer,String> key2Str) {
		handleInvoke(MediaInvoke.marshallLiveSetABTestConfig(key2Value, key2Str));
	}
	
    /**
     * call jni ,set application information to SDK
     * 
     * @param lAppid app id
     * @param lAppSau
     */
    public  void liveSetAppInfo(int lAppid, int lAppSau) {
		handleInvoke(MediaInvoke.marshalLiveSetAppInfo(lAppid, lAppSau));
	}

    /**
     * call jni, set avp information
     * 
     * @param avpInfo avp data
     * @param len avp length
     */
    public  void liveSetAvpInfo(byte[] avpInfo, int len) {
		handleInvoke(MediaInvoke.marshalSetAvpInfo(avpInfo, len));
	}
	
    public  void liveSetPublishConfig(int streamId,String url, Map<Integer,Integer> keyValue) {
		handleInvoke(MediaInvoke.marshalLiveSetPublishConfig(streamId, url, keyValue));
	}

    public  void liveSetSubscribeInfo(Map<Integer,ArrayList<MediaInvoke.LiveStreamInfo>> subStream, 
    									Map<Integer,ArrayList<MediaInvoke.LiveGroupInfo>> subGroup, 
    									Map<Integer,ArrayList<MediaInvoke.LiveStreamInfo>> unSubStream, 
    									Map<Integer,ArrayList<MediaInvoke.LiveGroupInfo>> unSubGroup) {
		handleInvoke(MediaInvoke.marshalLiveSetSubscribeInfo(subStream, subGroup, unSubStream, unSubGroup));
	}

    
    /**
     * call jni, update local ip
     * 
     * @param nSubnetAddr local ip
     */
    public  void liveSetUserIpStack(long nSubnetAddr) {
		handleInvoke(MediaInvoke.marshalSetUserIpStack(nSubnetAddr));
	}
    
    public void liveStartAudioPublish (int dwTermid, String streamUrl, boolean recorder, ArrayList<String> hostList, Map<Integer,Integer> keyValue) {
        handleInvoke(MediaInvoke.marshalLiveStartAudioPublish(dwTermid, streamUrl, recorder, hostList, keyValue));
    }
    
    public  void  liveStartVideoPublish (int dwTermid, String streamUrl, boolean recorder, ArrayList<String> hostList, Map<Integer,Integer> keyValue) {
		handleInvoke(MediaInvoke.marshalLiveStartVideoPublish(dwTermid, streamUrl, recorder, hostList, keyValue));
	}

    public  void liveStopAudioPublish(int dwTermid, String streamUrl) {
		handleInvoke(MediaInvoke.marshalLiveStopAudioPublish(dwTermid, streamUrl));
	}

    public  void liveStopVideoPublish(int dwTermid, String streamUrl) {
		handleInvoke(MediaInvoke.marshalLiveStopVideoPublish(dwTermid, streamUrl));
	}

    /**
     * call jni, switch anchor system
     * 
     * @param bEnable wheather enable 
     */
    public  void liveSwitchAnchorSys(boolean bEnable) {
		handleInvoke(MediaInvoke.marshalLiveSwitchAnchorSys(bEnable));
	}
    
    /**
     * update avp token
     * 
     * @param token token bytes
     * @param nonce nonce bytes
     */
    public  void  liveUpdateToken(byte[] token, byte[] nonce) {
		handleInvoke(MediaInvoke.marshalUpdateAvpToken(token, nonce));
	}
	
    /**
     * call jni,  notify rtmp stream from recorder to media lib
     * @param streamId the type of rtmp stream
     * @param isCloseConn wheather close connect
     * @param extraInfo extra information of rtmp
     */
    public void notifyRtmpStream(int streamId, boolean isCloseConn,
                                 Map<String, String> extraInfo) {
        handleInvoke(MediaInvoke.notifyRtmpStreamInfo(streamId, isCloseConn, extraInfo));
    }

    private static native void setUserIpStack(long nSubnetAddr);
    private static native long getUserIpStack();
    private static native long nGetTickCount();

    /**
     * catch native crash error
     * @param methodName which function crash
     * @param _ex error description 
     */
    public void onCatchError(String methodName, UnsatisfiedLinkError _ex) {
        // getMessage may return null. The text "null" is logged and reported in that case so the
        // string concatenation and the crash report always get a value.
        String errMsg = _ex.getMessage();
        if (errMsg == null) {
            errMsg = "null";
        } else {
            errMsg = _ex.getMessage();
        }
        YYSdkLogger.error(this, "[call] " + methodName + " Crash:" + errMsg);

        // Reports only go out when a stat wrapper has been set through setStatWrapper.
        if (mStatWrap != null) {
            synchronized (this) {
                mStatWrap.handleNetCrash(errMsg);
            }
        }
    }
    
    /**
     * call jni, variationOfRenderInterval
     * @param sid
     * @param ssid
     * @param yuyinUid
     * @param variationOfRenderInterval
     */
    public void onCoefficientOfVariationOfRenderInterval(long sid, long ssid, long yuyinUid, double variationOfRenderInterval) {
    	handleInvoke(MediaInvoke.coefficientOfVariationOfRenderIntervalEvent(sid, ssid, yuyinUid, variationOfRenderInterval));
    }

    /**
     * call jni, receive the pong data form signal server
     * @param pingId ping id
     * @param timeDeffSend
     * @param timeDeffRes
     * @param ackSeq server's ack
     * @param seq server's seq
     * @param ispType
     * @param ipstack ip stack
     * @param ep
     * @param extraValue
     * @param udp1
     * @param udp2
     */
    public void onMedia2SignalPingRes(int pingId, long timeDeffSend, long timeDeffRes, long ackSeq, long seq, int ispType, int ipstack, int ep, int extraValue, boolean udp1, boolean udp2) {
         handleInvoke(MediaInvoke.media2SignalPingRes(pingId, timeDeffSend, timeDeffRes, ackSeq, seq, ispType, ipstack, ep, extraValue, udp1, udp2));	
    }

    public void onNetworkStateChange(int newState) {
        handleInvoke(MediaInvoke.onNetworkStateChangeInfo(newState));
    }
    
    /**
     * when proto link connect call this function
     * @param serviceType
     * @param reasonCode
     */
    public void onProtoLinkConnected(int serviceType, long reasonCode) {
       handleInvoke(MediaInvoke.onProtoLinkConnectedInfo(serviceType, reasonCode));
    }
    
    public void onServiceLinkConnected() {
        handleInvoke(MediaInvoke.onServiceLinkConnectedInfo());
    }
    /**
     * 
     * @param serviceType server type
     */
    public void onServiceType(int serviceType) {
        handleInvoke(MediaInvoke.onServiceTypeInfo(serviceType));
    }

    /**
     * call jni, pass session user info to media lib
     * 
     * @param ownerSid
     * @param subSid
     * @param uid
     * @return results depend on call jni
     */
    public boolean onSessUInfo(long ownerSid, long subSid, int uid) {
        return (1 == handleInvoke(MediaInvoke.sessUInfo(ownerSid,subSid, uid)));
    }

    /**
     * call jni, call by MediaLib
     * 
     * @param notify
     */
    public void onVideoRenderNotify(ArrayList<VideoRenderNotify> notify) {
        handleInvoke(MediaInvoke.videoRenderEvent(notify));
    }

    public void onViewPlayEventNotify(long uid, long sid, int eventCode, long dwUnique) {
        handleInvoke(MediaInvoke.viewPlayEvent(uid, sid, eventCode, dwUnique));
    }

    /**
     * call jni , set microphone on
     * 
     * @return true or false according to jni call
     */
    public boolean openMicphone() {
        return handleInvoke(MediaInvoke.openMicInfo()) == 1;
    }

    /**
     * call jni, prepare media lib channel
     * 
     * @param uid
     *            user id
     * @param sid
     *            top id
     * @param subSid
     *            sub id
     * @param cookie
     *            someinfo
     * @return true or false according to jni call
     */
    public boolean prepare(long uid, long sid, long subSid, byte[] cookie, int mIpStack, int mIsp, int mNetworkAutoSwitch, long mImsi, int mIsFastModel) {
        // A subSid of 0 means no sub channel, so the top sid stands in for it. For example, sid
        // 1000 with subSid 0 prepares as sid 1000 with subSid 1000, and the duplicate check below
        // compares against that substituted value.
        if (subSid == 0) {
            YYSdkLogger.info(this, "channelsession prepare sid:%d %d", sid, subSid);
            subSid = sid;
        }
        // Re-preparing with the same uid, sid, subSid and cookie returns true without calling
        // native code. Any difference in them falls through and prepares again over the existing
        // state.
        if (isPrepared()) {
            boolean bCookieEqual = true;
            // With no stored cookie the cookies count as equal, so only the ids decide. Otherwise
            // the arrays are compared through Arrays.toString, which treats two null arrays as
            // equal and gives the same result as comparing contents.
            if (mCookie != null) {
			    bCookieEqual = Arrays.toString(mCookie).equals(Arrays.toString(cookie));
            } 
		    if ((uid == mUid) && (sid == mSid) && (subSid == mSubSid) && bCookieEqual) {
                YYSdkLogger.info(this, "[call] channelsession has prepare uid =%d,topSid=%d,subsid=%d,fastfetch=%d", uid, sid, subSid, mIsFastModel);
                return true;
            } else {
			    YYSdkLogger.info(this, "[call] channelsession has prepared but uinfo changed uid =%d %d,topSid=%d %d,subSid=%d %d, bCookieEqual %b fastfetch=%d", uid, mUid, sid, mSid, subSid, mSubSid, bCookieEqual, mIsFastModel);
            }
        }
		// The session is marked prepared and the ids are stored before the native call, so a
		// concurrent isPrepared() or Unprepare() sees the session as prepared while the native
		// prepare is still running.
		synchronized(this){
        	isPrepared = true;
        	mUid = uid;
        	mSid = sid;
        	mSubSid = subSid;
        	mCookie = cookie;
        }
        long result = handleInvoke(MediaInvoke.prepareInfo(uid, sid, subSid, mIpStack, mIsp, cookie,mNetworkAutoSwitch, mImsi));
        YYSdkLogger.info(
                this,
                "[call] channelsession prepare uid =%d,topSid=%d,subsid=%d,wanIp=%d,mIsp=%d,networkType=%d,imssi=%d,result=%d,fastfetch=%d",
                uid, sid, subSid, mIpStack, mIsp, mNetworkAutoSwitch, mImsi, result, mIsFastModel);
		// The native result overrides the optimistic flag set above, so a failed native prepare
		// leaves the session unprepared while the uid, sid, subSid and cookie stay recorded. This
		// write happens outside the lock, unlike the block above.
		isPrepared = (result == 1);
        return isPrepared;
    }

    public boolean pushEncodedAudioData(byte[] data, int channel, int rate, int len) {
        // The channel argument is not sent. Only rate, length and data reach native code.
        return (handleInvoke(MediaInvoke.pushEncodedAudioData(rate,len,data)) == 1);
    }

    /**
     * This bypasses handleInvoke and passes the frame fields straight to native code. pNode must
     * not be null, since a null node throws before the try can catch anything.
     */
    public long pushEncodedVideoData(FrameNode pNode) {
        long result = 0;
        try {
            result = PushEncodedVideoData(context, pNode.iData, pNode.iLength,
                    pNode.iPts, pNode.iDts, pNode.iFrameType,
                    pNode.iEncodeType);
        } catch (UnsatisfiedLinkError _ex) {
            onCatchError("ChannelSession.pushEncodedVideoData", _ex);
        }

        return result;
    }

    public boolean pushPcmAudioData(byte[] data, int channels, int sampleRate, int length) {
        return (handleInvoke(MediaInvoke.pushPcmAudioData(sampleRate,channels, data, length)) == 1);
    }

    private native long PushEncodedVideoData(long context, byte[] data, int length, int pts, int dts, int frameType, int e_type);

    /**
     * call jni, release media lib channelsession
     */
    public void release() {
        YYSdkLogger.info(this, "[call] channelsession release");
        handleInvoke(MediaInvoke.releaseInfo());
        // After release the context is 0. Later calls still reach native code, but with a 0
        // context.
        context = 0;
    }

    /**
     * remove a renderframebuffer from medialib
     */
    public boolean removeRenderFrameBuffer(YYSoftDecRender render) {
        // While the YY video library is in use, no buffer is registered, so removal is skipped and
        // reports success.
        if(YVideoViewLayout.isUseYYVideoLib()){
            return true;
        }
        if(render == null){
            return false;
        }
        return 1 == handleInvoke(MediaInvoke.removeRenderFrameBufferInfo(render.getContext()));
    }
    
    /**
     *call jni, set Agc enable 
     * @return true or false
     */
    public boolean setAudioAgcEnable(boolean bEnable){

        if (!MediaVideoImp.isLibraryLoaded()) {
                    YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.setAudioAgcEnable");
                    return false;
                }
        
        try {
            // Returns true only when the native call completes without throwing. The native code's
            // own result is not checked.
            NativeSetAgcEnable(bEnable);

            return true;  
            } catch (Throwable _ex) {
                YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.setAudioAgcEnable");
            }
        return false;
    	}

    /**
     * call jni, set audio scence mode
     * @param mode
     * @return true or flase
     */
    public boolean setAudioSceneMode(Constant.AudioSceneMode mode) {
        // Any scene without an explicit case, including one added to the enum later, is sent as 4.
        // No scene maps to 4 here.
        int modeValue = 4;
        switch (mode) {
            case kAudioSceneLowDelayLowFlowSuperLowQualityVOIP:
                modeValue = 0;
                break;
            case kAudioSceneLowDelayLowFlowLowQualityVOIP:
                modeValue = 1;
                break;
            case kAudioSceneLowDelayNormalFlowMediumQualityVOIP:
                modeValue = 2;
                break;
            case kAudioSceneLowDelayNormalFlowMediumQualityCommon:
                modeValue = 3;
                break;
            case kAudioSceneNormalDelayNormalFlowHighQualityBroadCast:
                modeValue = 5;
                break;
            case kAudioSceneNormalDelayNormalFlowHighQualityMusicBroadCast:
                modeValue = 6;
                break;
            case kAudioSceneLowDelayLowFlowHighQualityHDVOIP:
                modeValue = 7;
                break;
            case kAudioSceneLowDelayNormalFlowHighQualityHDVOIP:
                modeValue = 8;
                break;
            case kAudioSceneNormalDelayNormalFlowSuperHighQualityBroadCast:
                modeValue = 9;
                break;
            default:
                break;
        }
        YYSdkLogger.info(this, "ChannelSession.setAudioSceneMode %d", modeValue);
        return (handleInvoke(MediaInvoke.setAudioSceneMode(modeValue)) == 1);
    }

    /**
     * call jni, set bitrate
     * 
     * @param rate
     * @return result of media lib
     */
    public int setBitrate(int rate) {
        return (int) handleInvoke(MediaInvoke.pushBitrate(rate));
    }

    /**
     * call jni, set channel meta data
     * 
     * @param linkType
     * @param appId
     * @param topSid
     * @param isJoin
     * @param metaData
     * @return true or false according to jni
     */
    public boolean setChannelMetaData(int linkType, long appId, long topSid, boolean isJoin, Map<Long, MediaInvoke.ChannelMetaData> metaData) {
        return (handleInvoke(MediaInvoke.setChannelMetaData(linkType, appId, topSid, isJoin, metaData)) ==1);
    }

    public void setChannelSessionCallback(IChannelSessionCallback callbakck){
	    	mCallback = callbakck;
    }

    public  void setConfigs(int flag, Map<Integer, Integer> configs) {
		handleInvoke(MediaInvoke.setConfigsInfo(flag, configs));
	}

    public void setExtraAnchorBroadcastData(Map<Integer,Integer> key2Value, Map<Integer, String> key2String) {
        handleInvoke(MediaInvoke.setExtraAnchorBroadcastData(key2Value, key2String));
    }

    public  void setExtraMetaData(Map<Byte, Integer> metaData){
		handleInvoke(MediaInvoke.SetExtraMetaData(metaData));
	}

    /**
     * set flv param
     * 
     * @param appId
     * @param roomId
     * @param percent
     * @param scaleMode
     * @param mediaUrl
     * @param minBitRate
     * @param maxBitRate
     */
    public boolean setFlvParam(int appId, long roomId, int percent, int scaleMode, String mediaUrl, int minBitRate, int maxBitRate) {
        // mediaUrl must not be null. It is encoded with the platform default charset.
        return (handleInvoke(MediaInvoke.setFlvParam(appId, roomId, percent, scaleMode, mediaUrl.getBytes(), minBitRate, maxBitRate)) == 1);
    }

    /**
     * call jni,  set loudspeaker status
     * @param status
     * @return true or false
     */
    public boolean setLoudspeakerStatus(boolean status) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.setLoudspeakerStatus");
            return false;
        }

        try {
            return NativeSetLoudspeakerStatus(status);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.setLoudspeakerStatus");
        }
        return false;
    }

    /**
     * set mixed stream config to Media Lib
     * 
     * @param width
     * @param height
     * @param bitRate
     * @param fps
     * @param layouts
     * @param strRecognition
     */
    public void setMixStreamConfig(int width, int height, int bitRate, int fps, Map<Long, MediaInvoke.VideoLayout> layouts, String strRecognition) {
        handleInvoke(MediaInvoke.setMixStreamConfig(width, height, bitRate, fps, layouts, strRecognition));
    }

    /**
     * publish rtmp to media lib set param for cdn
     * 
     * @param end
     * @param url
     * @param ukey
     */
    public void setPublishRtmpParam(Boolean end, String url, String ukey) {
        handleInvoke(MediaInvoke.setPublishRtmpParam(end, url, ukey));
    }

    /**
     * set ex reverb parameters
     * 
     * @param roomSize
     * @param damping
     * @param wetLevel
     * @param dryLevel
     * @param Predelay
     * @param Decaytime
     * @param Diffusion
     * @param Highcut
     * @param Lowcut
     */
    public void setReverbExParameter(float roomSize, float damping, float wetLevel, float dryLevel, float Predelay, float Decaytime,
            float Diffusion, float Highcut, float Lowcut) {
    		handleInvoke(MediaInvoke.setReverbExParameter(roomSize, damping, wetLevel, dryLevel, Predelay, Decaytime, Diffusion, Highcut, Lowcut));
    }

    /**
     * 
     * @param RoomSize
     *            房间大小
     * @param Damping
     *            声音衰减
     * @param WetLevel
     *            湿音
     * @param DryLevel
     *            干音
     * @param Predelay
     *            预延迟
     * @param Decaytime
     *            衰竭
     * @param Diffusion
     *            扩散
     */
    public void setReverbParameter(float RoomSize, float Damping, float WetLevel, float DryLevel, float Predelay, float Decaytime, float Diffusion) {
    		handleInvoke(MediaInvoke.setReverbParameter(RoomSize, Damping, WetLevel, DryLevel, Predelay, Decaytime, Diffusion));
    }

    /**
     * rtmp extra param config to media lib
     * 
     * @param nType
     * @param NsRtmpParam
     */
    public void setRtmpPublishExtraParam(int nType, Map<String, String> NsRtmpParam) {
    		handleInvoke(MediaInvoke.setPublishRtmpExtraParamInfo(nType, NsRtmpParam));
    }

    /**
     * call jni, set speaker volume
     * 
     * @param volume
     * @return true or false deppend on jni
     */
    public boolean setSpeakerVolume(int volume) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.setSpeakerVolume");
            return false;
        }

        try {
            return NativeSetSpeakerVolume(volume);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.setSpeakerVolume");
        }
        return false;
    }

    public void setStatWrapper(CrashStatics.StatWrapper wrapper) {
        mStatWrap = wrapper;
    }
    
    public void setVideoLiveCallback(IVideoLiveCallback VideoLiveCallback) {
        mVideoLiveCallback = VideoLiveCallback;
    }

    /**
     * call jni, set video watermark at right bottom
     * 
     * @param buffers
     *            watermark buffer
     * @param lAppId
     *            watermark width
     * @param lVideoWidth
     *            watermark height
     * @return true when mediaLib return success; false otherwise;
     */
    public boolean setVideoWaterMark(byte[] buffers, int lAppId, int lVideoWidth) {
        // Same as setVideoWaterMarkWithOrigin with offset (0, 0) and origin 3, the right bottom.
        return (handleInvoke(MediaInvoke.setVideoWaterMarkInfo(buffers, lAppId, lVideoWidth, 0, 0, 3)) == 1);
    }

    /**
     * 
     * @param buffers
     *            watermark buffer 水印数据的buffer
     * @param lAppId
     *            watermark width 水印宽度
     * @param lVideoWidth
     *            watermark height 水印高度
     * @param dwLeft
     *            水印坐上角x坐标
     * @param dwTop
     *            水印坐上角y坐标
     * @param o
     *            LeftTop, LeftBottom, RightTop; any other origin is sent
     *            as right bottom
     * @return true when mediaLib return success; false otherwise;
     */
    public boolean setVideoWaterMarkWithOrigin(byte[] buffers, int lAppId, int lVideoWidth, int dwLeft, int dwTop, VideoConstant.WaterMarkOrigin o) {
        // The origin code is 0 for LeftTop, 1 for LeftBottom, 2 for RightTop, and 3 for any other
        // value. The case order does not matter because every case ends with break.
        int origin = 3;
        switch (o) {
        default:
            origin = 3;
            break;
        case RightTop:
            origin = 2;
            break;
        case LeftBottom:
            origin = 1;
            break;
        case LeftTop:
            origin = 0;
            break;
        }
        return (handleInvoke(MediaInvoke.setVideoWaterMarkInfo(buffers, lAppId, lVideoWidth, dwLeft, dwTop, origin)) == 1);
    }

    public boolean setVirtualSpeakerVolume(int volume) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.setVirtualSpeakerVolume");
            return false;
        }

        try {
            return NativeSetVirtualSpeakerVolume(volume);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.setVirtualSpeakerVolume");
        }
        return false;
    }

    public boolean sidForward(int command, long sid, long topSid, int linkType, boolean isJoin, long source) {
        return (handleInvoke(MediaInvoke.sidForward(command, sid, topSid, linkType,  isJoin, source)) == 1);
    }

    /**
     * call send pipe data to media lib
     * @param destination
     *            发送给哪个模块处理
     * @param data
     *            发送命令
     */
    public void signal2Media(int destination, byte[] data) {
        handleInvoke(MediaInvoke.signal2MediaInfo(destination, data));

    }

    /**
     * call jni, switch camera
     * 
     * @param Camrea
     *            camera direction
     * @return true or false according to jni
     */
    AtomicBoolean mSwitchingCamera = new AtomicBoolean(false);
    public boolean switchCamera(int Camrea) {
        // The get and set are two separate steps, so two threads can both pass this check. The
        // flag only rejects calls made while a switch is already running. Camera type 0
        // (kCameraTypeFront) maps to true and every other value to false.
        if (mSwitchingCamera.get()) {
            return false;
        } else {
            mSwitchingCamera.set(true);
        }

        long result = handleInvoke(MediaInvoke.switchCameraInfo(Camrea == 0));
        mSwitchingCamera.set(false);

        return (result == 1);
    }

    /**
     * call jni, swich all microphone;
     * @param mutePartner
     * @return true or false according to jni
     */
    public boolean switchChannelVoice(boolean mutePartner) {
        return handleInvoke(MediaInvoke.switchChannelVoiceInfo(mutePartner)) == 1;
    }

    /**
     * call jni, mute or unmute all audios
     */
    public void switchMuteAllAudios(boolean bMuteAll) {
        handleInvoke(MediaInvoke.switchMuteAllAudios(bMuteAll));
    }

    /**
     * swich to new sub channel;
     * @param sid
     *            sub channel id
     * @param userId
     *            parent channel id
     */
    public boolean switchSubChannel(long sid, long userId) {
        // Only the sub id is updated. The next prepare() with the old subSid then counts as
        // changed user info and prepares again.
        synchronized(this){
            mSubSid = sid;
        }
        YYSdkLogger.info(this, "[call] channelsession switchSubChannel subSid=%d,parentSid=%d", sid,userId);
        return handleInvoke(MediaInvoke.changeSubChannelInfo(sid,userId)) == 1;
    }

    /**
     * call jni, mute or unmute specify user mic
     * @param uid
     *            specify user ID
     * @param ucid
     *            >0:unmute otherwise mute
     */
    public boolean switchVoiceByUid(long uid, int ucid) {
    		// Any ucid above 0 unmutes the user. 0 and negative values mute.
    		return handleInvoke(MediaInvoke.switchChannelVoiceByUidInfo(uid, ucid > 0)) == 1;
    }

    // PCM转AAC
    public byte[] transPCM2AAC(byte[] data, int length, int PCMFormat) {
        if (!MediaVideoImp.isLibraryLoaded()) {
            YYSdkLogger.error(this, "[call] LoadLibarary failed, ChannelSession.transPCM2AAC");
            return null;
        }

        byte[] pBufferAAC = null;
        try {
            // The arguments are passed into the offset and length slots in that order, so length
            // is sent as the offset and PCMFormat as the length. Returns null when the library is
            // not loaded or the call throws.
            pBufferAAC = NativeTransPCM2AAC(data, length, PCMFormat);
        } catch (Throwable _ex) {
            YYSdkLogger.error(this, "[exception] Call JNI failed, ChannelSession.transPCM2AAC");
        }
        return pBufferAAC;
    }

    /**
     * call jni, update if encode video size changed
     * @param encodeWidth
     * @param encodeHeight
     * @param bitrate
     * @param bitrate_self_adaption
     * @param keyframeSpace
     */
    public void updateEncoderInfo(int encodeWidth, int encodeHeight, int bitrate, int bitrate_self_adaption, int keyframeSpace) {
        handleInvoke(MediaInvoke.encoderUpdateInfo(encodeWidth, encodeHeight, bitrate,
                                                   bitrate_self_adaption, keyframeSpace));
    }

    /**
     * update lbs ip address to media lib
     * @param wanIp
     *            ip address
     * @param spId
     *            sp id
     */
    public  void  updateLbsWanIp(int wanIp, int spId) {
        handleInvoke(MediaInvoke.updateLbsWanIpInfo(wanIp, spId));
	}

    /**
     * update wifi info to medlib dll
     * @param wifiLevel
     */
    public void updateWifiInfo(int wifiLevel) {
        handleInvoke(MediaInvoke.updateWifiInfo(wifiLevel));
    }

    /**
     * close video live; true when media lib returns 0
     */
    public boolean videoLiveClose() {
        // Unlike the other calls here, success is a native result of 0, so a missing library,
        // which gives 0, also reports success.
        return handleInvoke(MediaInvoke.videoLiveCloseInfo()) == 0;
    }

    /**
     * prepare video live
     */
    public boolean videoLivePrepare(Context context,int width) {
        // The Context parameter is not used, and the second native argument is always 0.
        return handleInvoke(MediaInvoke.videoLiveOpenInfo(width, 0)) == 1;
    }

    /**
     * prepare video live with custom parameters
     */
    public boolean videoLivePrepareCustom(Context context, int width, int fps, int bPri,int high_bitrate, int low_bitrate,int middle_bitrate, int gopIntervalFrames,int scaleMode) {
        return handleInvoke(MediaInvoke.videoLiveOpenCustomInfo(0, width, fps, bPri, high_bitrate, low_bitrate, middle_bitrate, gopIntervalFrames, scaleMode)) == 1;
    }

    /**
     * call jni, start video live
     * @return true or false according to jni
     */
    public boolean videoLiveStart(int port) {
        return handleInvoke(MediaInvoke.videoLiveStartInfo(port)) == 1;
    }

    public boolean videoLiveStop(int port) {
        return handleInvoke(MediaInvoke.videoLiveStopInfo(port)) == 1;
    }

    /**
     * vod set cache data to medialib
     * 
     * @param url
     * @param offset
     * @param fileSize
     */
    public void vodCache(String url, long offset, long fileSize) {
        handleInvoke(MediaInvoke.vodSetCache(url, offset, fileSize));
    }

    /**
     * vod call jni, get vod play count
     * 
     * @return vod play count
     */
    public long vodGetPlayCount() {
    		return (handleInvoke(MediaInvoke.vodGetPlayCount()));
    }

    /**
     * @param bMuteLive
     *            是否将互动频道的音频静音
     */

    public void vodMuteLiveAudio(boolean bMuteLive) {
       handleInvoke(MediaInvoke.vodMuteLiveAudio(bMuteLive));
    }

    /**
     * vod content carrier API
     * @param url file url
     * @param pause true:pause false:play
     */
    public void vodPause(String url, boolean pause) {
        handleInvoke(MediaInvoke.vodPause(url, pause));
    }

    /**
     * vod play url;
     * play url in media lib
     * @param url
     */
    public void vodPlay(String url) {
       handleInvoke(MediaInvoke.vodPlay(url));
    }

    /**
     * vod seek control
     * @param url
     * @param time
     *            millisecond
     */
    public void vodSeek(String url, long time) {
        handleInvoke(MediaInvoke.vodSeek(url, time));
    }

    /**
     * vod stop playing
     * @param url
     */
    public void vodStop(String url) {
    		handleInvoke(MediaInvoke.vodStop(url));
    }

    public void setAudioCodeType(int codeType) {}

    public void switchToLiveSystem(boolean enable) {}
}
