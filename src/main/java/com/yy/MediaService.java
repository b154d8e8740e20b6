/*
 * Declares what a media engine offers its callers: setup with app info, joining and leaving a
 * channel by channel and sub-channel id, integer configuration maps, recording and playing speech
 * messages, muting audio, live stream publishing and subscription, and audio effect and volume
 * switches. A set of on...Notify methods takes render, first-frame, decode-error and network
 * events. ServiceLocator holds the instance callers reach, built as MediaVideoImp.
 */
package com.yy;

import android.content.Context;
import android.os.Handler;

import com.duowan.mobile.Constant;
import com.duowan.mobile.media.SpeechMsgPlayer;
import com.duowan.mobile.media.SpeechMsgRecorder;
import com.duowan.mobile.mediaproxy.MediaInvoke;
import com.norletix.video.FrameNode;
import com.yy.mobile.YYHandlerMgr;
import com.yy.videoplayer.render.VideoRenderNotify;
import com.bratevik.outlet.SDKParam;

import java.util.ArrayList;
import java.util.Map;

public interface MediaService {
    void init(Context context, SDKParam.AppInfo appInfo);

    /**
     * A channel is named by two ids, a channel id and a sub-channel id.
     */
    void join(long channelId, long subChannelId);

    void leave();

    /**
     * Configuration arrives as a map from integer key to integer value under one type; getConfig
     * takes a single integer key and returns an int.
     */
    void setConfigs(int type, Map<Integer, Integer> configs);

    int getConfig(int key);

    long getRecordedFileTime(String fileName);

    /**
     * Recording and playback each take a file name and a notify object for callbacks, while the
     * stop methods take no arguments.
     */
    void startPlaySpeechMsg(String fileName, SpeechMsgPlayer.SpeechMsgPlayerNotify notify);

    void stopPlaySpeechMsg();

    void startRecordSpeechMsg(String fileName, SpeechMsgRecorder.SpeechMsgRecorderNotify notify);

    void stopRecordSpeechMsg();

    void setRecordSpeechMsgParameter(int key, int value);

    void addMsgHandler(Handler handler);

    /**
     * Muting one user takes an int flag, whereas muting all audio takes a boolean.
     */
    void muteAudioByUid(long uid, int mute);

    void muteAllAudios(boolean mute);

    void switchVoice(boolean enable);

    void setChannelMetaData(int type, Map<Long, MediaInvoke.ChannelMetaData> metaData);

    void setExtraMetaData(Map<Byte, Integer> metaData);

    void switchToLiveSystem(boolean enable);

    void setAudioSceneMode(Constant.AudioSceneMode mode);

    void addYYHandlerMgr(YYHandlerMgr handlerMgr);

    /**
     * Render statistics for one stream, named by user id and stream id, arrive with a count and
     * the coefficient of variation of the render interval.
     */
    void onCoefficientOfVariationOfRenderInterval(long uid, long streamId, long count, double coefficient);

    void onFirstFrameRenderNotify(long uid, long streamId, long timestamp, long delay, int type);

    void onFirstFrameSeeNotify(long uid, long streamId, long timestamp);

    void onViewPlayEventNotify(long uid, long streamId, int event, long timestamp);

    void onHardwareDecodeErrorNotify(long uid, long streamId, int error);

    void onNetworkStateChange(int state);

    void onVideoRenderNotify(ArrayList<VideoRenderNotify> notifies);

    void liveSwitchAnchorSys(boolean enable);

    void liveSetAppInfo(int appId, int type);

    void liveUpdateToken(byte[] token);

    /**
     * Subscription comes as four maps, video streams, video groups, audio streams and audio
     * groups, each keyed by an integer and holding lists of stream or group info.
     */
    void liveSetSubscribeInfo(Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> videoStreams, Map<Integer, ArrayList<MediaInvoke.LiveGroupInfo>> videoGroups, Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> audioStreams, Map<Integer, ArrayList<MediaInvoke.LiveGroupInfo>> audioGroups);

    void liveGetStreamLineInfo(Map<Integer, ArrayList<MediaInvoke.LiveStreamInfo>> streams);

    void liveSetAvpInfo(byte[] data, int type);

    /**
     * Each start-publish method takes a type, a stream name, a flag, a list of names and an
     * integer config map; each stop method takes only the type and the stream name.
     */
    void liveStartAudioPublish(int type, String streamName, boolean enable, ArrayList<String> names, Map<Integer, Integer> configs);

    void liveStopAudioPublish(int type, String streamName);

    void liveStartEncodedVideoPublish(int type, String streamName, boolean enable, ArrayList<String> names, Map<Integer, Integer> configs);

    void liveStopVideoPublish(int type, String streamName);

    void liveStartEncodedAudioPublish(int type, String streamName, boolean enable, ArrayList<String> names, Map<Integer, Integer> configs);

    long liveGetSdkVersion();

    long liveGetTransVersion();

    void StartAudioPreview();

    void StopAudioPreview();

    void pushEncodedVideoData(FrameNode frame);

    void EnableCaptureVolumeDisplay(boolean enable);

    void EnableRenderVolumeDisplay(boolean enable);

    void EnableDumpAudioEngineFile(boolean enable);

    void EnableReverbEx(boolean enable);

    void SetReverbExMode(int mode);

    void EnableReleaseWhenCloseMic(boolean enable);

    void EnableStereoPlayWhenHeadsetIn(boolean enable);

    /**
     * One flag each for the H.264 and H.265 decoder and encoder.
     */
    void notifyHardwareCodecConfigured(boolean h264Decoder, boolean h264Encoder, boolean h265Decoder, boolean h265Encoder);

    /**
     * Both virtual volume setters report their result as a boolean.
     */
    boolean SetVirtualMicVolume(int volume);

    boolean SetVirtualSpeakerVolume(int volume);
}
