/*
 * Defines the integer codes, payload classes and key or status constants that make up the media
 * SDK's notification messages, all as static nested types of one holder class. MsgType gives each
 * notification kind an int code, a payload class carries that notification's data in public
 * fields, and the constant-only classes name the values that go into those fields and into the
 * payloads' maps. Callers construct a payload (several constructors are package-private), assign
 * its public fields directly and read them back; payload instances share no state. Most payloads
 * override toString to give a one-line log form, and the map-holding ones build it by walking
 * their maps in HashMap iteration order. bytesToHexString is the one helper method, and
 * LiveStreamSeiData uses it to print SEI bytes.
 */
package com.norletix.video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: it declares no instance fields, so every member is reached as
 * MediaVideoMsg.Name and nothing is gained by creating an instance.
 */
public class MediaVideoMsg {

    /**
     * Message codes fall into bands: 101–139 with no gaps, 201–226 with gaps, 301–309, the single
     * value 400, 500–506 and 1000–1007. No two constants here share a value, and all are static
     * final ints, so they can serve as switch case labels; for example a switch on 301 reaches the
     * onMediaSdkReady branch. Keep any new code distinct from every existing one, since a reused
     * number would send two kinds of message to the same branch.
     */
    public static class MsgType {
        public static final int initVideoHiidoStatInfo = 400;
        public static final int onAnchorBrocastData = 115;
        public static final int onAudienceStreamConfigInfo = 128;
        public static final int onAudioBeatTrackerStartFiveInfo = 221;
        public static final int onAudioBeatTrackerValueInfo = 220;
        public static final int onAudioCaptureErrorNotify = 208;
        public static final int onAudioCapturePTS = 226;
        public static final int onAudioCaptureVolume = 212;
        public static final int onAudioDiagnoseResInfo = 213;
        public static final int onAudioEncodeDataInfo = 224;
        public static final int onAudioLinkInfoNotity = 201;
        public static final int onAudioMicCaptureData = 223;
        public static final int onAudioPlayStateNotify = 209;
        public static final int onAudioRenderPTS = 225;
        public static final int onAudioRenderVolume = 222;
        public static final int onAudioSpeakerInfoNotity = 202;
        public static final int onAudioSpeakerStopMicNotity = 207;
        public static final int onAudioStreamVolume = 204;
        public static final int onChannelAudioStateNotify = 205;
        public static final int onDecodeSlowNotify = 110;
        public static final int onDecodingVideoSizeChanged = 125;
        public static final int onDynamicBitrateNotif = 122;
        public static final int onEncodeSlowNotify = 119;
        public static final int onFirstFrameRenderNotify = 126;
        public static final int onFirstFrameSeeNotify = 136;
        public static final int onFlvHttpStatusNotify = 116;
        public static final int onFpsNotify = 108;
        public static final int onHardwareCodec = 120;
        public static final int onHardwareDecodeErrorInfo = 138;
        public static final int onHardwareDecodeWrongFrame = 139;
        public static final int onLiveAudioStreamStatus = 502;
        public static final int onLivePublishStatus = 500;
        public static final int onLiveSdkAuthResNotify = 506;
        public static final int onLiveStreamLineInfo = 504;
        public static final int onLiveStreamSeiData = 505;
        public static final int onLiveSubscibeStatus = 501;
        public static final int onLiveVideoStreamStatus = 503;
        public static final int onLowDelayModeInfo = 133;
        public static final int onMediaSdkReady = 301;
        public static final int onMicStateInfoNotify = 203;
        public static final int onNoVideoNotify = 109;
        public static final int onNotifyForwardStatusInfo = 304;
        public static final int onPlayAudioStateNotify = 206;
        public static final int onPublisherPtsAdjustVal = 137;
        public static final int onRequestIFrameInfo = 132;
        public static final int onRtmpClientStatusInfo = 307;
        public static final int onRtmpMetaDataInfo = 308;
        public static final int onRtmpPublishInfoInfo = 305;
        public static final int onRtmpPublishStatusInfo = 303;
        public static final int onRtmpServerStatusInfo = 306;
        public static final int onRtmpStreamResInfo = 302;
        public static final int onServerRecodRes = 121;
        public static final int onUninstallSDK = 135;
        public static final int onVideoBroadCastGroupNotify = 127;
        public static final int onVideoCodeRateChange = 107;
        public static final int onVideoCodeRateLevelSuggest = 112;
        public static final int onVideoCodeRateNotify = 106;
        public static final int onVideoDecoderInfo = 118;
        public static final int onVideoDownlinkPlrNotify = 104;
        public static final int onVideoEncodedFrameInfo = 309;
        public static final int onVideoFrameLossNotify = 111;
        public static final int onVideoLinkInfoNotity = 101;
        public static final int onVideoMetaDataInfo = 129;
        public static final int onVideoP2PStatNotify = 117;
        public static final int onVideoPlayDelayInfo = 134;
        public static final int onVideoPublishStatus = 113;
        public static final int onVideoPublisherLossNotifyInfo = 131;
        public static final int onVideoPublisherStatInfo = 124;
        public static final int onVideoRenderInfoNotify = 103;
        public static final int onVideoStreamInfoNotify = 102;
        public static final int onVideoUplinkLossRateNotify = 114;
        public static final int onVideoViewerLossNotifyInfo = 130;
        public static final int onVideoViewerStatInfo = 123;
        public static final int onVideoliveBroadcastNotify = 105;
        /**
         * The vod codes form their own band from 1000 to 1007, well away from the other bands, so
         * a range test such as code >= 1000 picks them out without listing each one.
         */
        public static final int vodBufferingChangeInfo = 1001;
        public static final int vodCacheTimeInfo = 1004;
        public static final int vodErrorInfo = 1007;
        public static final int vodPlayedTimeInfo = 1003;
        public static final int vodStateChangeInfo = 1000;
        public static final int vodTotalTimeInfo = 1002;
        public static final int vodVideoSizeInfo = 1005;
        public static final int vodVideoStreamInfo = 1006;
    }


    /**
     * Turns each byte into exactly two lowercase hex digits, so the result is twice as long as the
     * input. For example, the bytes 0x0A and (byte) 0xFF give "0aff". A null array yields an empty
     * string instead of throwing, and an empty array gives the same result.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // StringBuffer is synchronized; since the buffer never leaves this method, a StringBuilder
        // would produce the same output.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // 0x表示十六进制，[与上一句共同作用]0xFF表示只要实际十六进制的后两位，如果不与0xFF，会自动补足为0xFFFFFFXX形式
            int v = bytes[i] & 0xFF;
            // Integer.toHexString prints no leading zero, so a value of 0 to 15 would come out as
            // one digit; the padding keeps every byte at two characters. For example, 0x0A gives
            // "a", which becomes "0a" here, while 0xAB already gives "ab".
            if (v < 16) {
                stringBuffer.append("0");
            }
            // Integer.toHexString uses lowercase letters, so callers that compare this output with
            // an uppercase hex string must normalise the case first.
            stringBuffer.append(Integer.toHexString(v));
        }
        return stringBuffer.toString();
    }

    /**
     * Holds four independent on/off flags, one for each pair of codec (h264, h265) and direction
     * (encode, decode). All four default to false, and toString prints the decode flag before the
     * encode flag for each codec, which is not the order in which they are declared.
     */
    public static class HardwareCodecConfig {
        public boolean h264EncodeOn;
        public boolean h264DecodeOn;
        public boolean h265EncodeOn;
        public boolean h265DecodeOn;

        @Override
        public String toString() {
            return "HardwareCodecConfig{" +
                    "h264DecodeOn=" + h264DecodeOn +
                    ", h264EncodeOn=" + h264EncodeOn +
                    ", h265DecodeOn=" + h265DecodeOn +
                    ", h265EncodeOn=" + h265EncodeOn +
                    '}';
        }
    }

    /**
     * The only payload field is a float, so string concatenation in toString prints it with Java's
     * default float formatting, such as 0.85 or 1.0E-4, not with a fixed number of decimals.
     */
    public static class EncodeSlowInfo {
        /**
         * 编码速率低于1。
         */
        public float encodeRate;

        @Override
        public String toString() {
            return "EncodeSlowInfo{" +
                    "encodeRate=" + encodeRate +
                    '}';
        }
    }

    /**
     * Every field is an int or long with a default of 0, so an instance that is created but not
     * filled in prints all zeros. Per the field comments, bitRate is in K units, whereas
     * FpsInfo.bitRate is documented in bps, so convert before comparing the two.
     */
    public static class DecodeSlowInfo {
        /**
         * 码率：单位 K。
         */
        public int bitRate;

        /**
         * 帧率。
         */
        public int frameRate;

        /**
         * 解码速率低于1。
        */
        public int decodeRate;

        /**
         * 视频宽度。
        */
        public int width;

        /**
         * 视频高度。
         */
        public int height;

        @Override
        public String toString() {
            // Prints streamId first even though it is declared last; field declaration order has
            // no effect on initialization here, because every field takes its default value.
            return "DecodeSlowInfo{" +
                    "streamId=" + streamId +
                    ", bitRate=" + bitRate +
                    ", frameRate=" + frameRate +
                    ", decodeRate=" + decodeRate +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }

        public long streamId;
    }

    /**
     * Holds a stream id and a reason code. A reason of 0, the default value, is none of the three
     * codes listed in the reason comment, so an unset instance can be told apart from a real
     * report.
     */
    public static class NoVideoInfo {
        /**
         * 1-无视频支持 2-无线程资源 3-无媒体资源
         */
        public int reason;

        @Override
        public String toString() {
            return "NoVideoInfo{" +
                    "streamId=" + streamId +
                    ", reason=" + reason +
                    '}';
        }

        public long streamId;

    }

    /**
     * bitRate here is documented in bps, while DecodeSlowInfo documents its bitRate in K. As an
     * example of the factor of 1000 between them, 1,500,000 bps corresponds to 1500 K.
     */
    public static class FpsInfo {
        /** 单位bps */
        public int bitRate;

        public int frameRate;

        @Override
        public String toString() {
            return "FpsInfo{" +
                    "streamId=" + streamId +
                    ", bitRate=" + bitRate +
                    ", frameRate=" + frameRate +
                    '}';
        }

        public long streamId;
    }

    /**
     * The only constructor takes both values, so an instance can never exist without an explicit
     * uid and volume. The fields stay public and mutable after construction.
     */
    public static class AudioVolumeInfo {
        @Override
        public String toString() {
            return "AudioVolumeInfo{" +
                    "uid=" + uid +
                    ", volume=" + volume +
                    '}';
        }

        public AudioVolumeInfo(long uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }

        public long uid;
        public int volume;
    }

    /**
     * Open and Close are 1 and 2, so the default int value 0 matches neither. The constructor
     * stores the value exactly as given without checking it, so any other number passes through
     * unchanged.
     */
    public static class MicStateInfo {
        /**
         * 打开
         */
        public static final int Open = 1;
        /**
         * 关闭
         */
        public static final int Close = 2;
        /**
         * 麦的状态
         */
        public int state;

        public MicStateInfo(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "MicStateInfo{" +
                    "state=" + state +
                    '}';
        }
    }


    /**
     * Identifies a channel by a main id and a sub id together with one of three audio states
     * numbered 1 to 3. The constructor does not validate state, so a value outside 1 to 3 is
     * stored as it is.
     */
    public static class ChannelAudioStateInfo {
        /**
         * 无Audio
         */
        public static final int NoAudio = 1;
        /**
         * 收到Audio
         */
        public static final int RecvAudio = 2;
        /**
         * 收不到Audio
         */
        public static final int RecvNoAudio = 3;

        public long sid;    //主频道ID
        public long subSid; //子频道ID
        public int state;   //state=1无Audio；state=2收到Audio；state=3收不到Audio

        public ChannelAudioStateInfo(long sid, long subSid, int state) {
            this.sid = sid;
            this.subSid = subSid;
            this.state = state;
        }

        @Override
        public String toString() {
            return "ChannelAudioStateInfo{" +
                    "sid=" + sid +
                    ", subSid=" + subSid +
                    ", state=" + state +
                    '}';
        }
    }

    /**
     * Has no fields and no toString override, so an instance carries no data beyond its type, and
     * printing one gives Object's default class-name-and-hash form.
     */
    public static class PlayAudioStateInfo {
    }

    /**
     * plr is a float. Per the field comments it describes one playing user's downlink loss, so the
     * uid field says which user the rate belongs to.
     */
    public static class VideoDownlinkPlrInfo {
        public int appid;       //应用id
        public long uid;        //某个播放用户的uid
        public float plr;       //该用户的下行丢包率

        public VideoDownlinkPlrInfo(int appid, long uid, float plr) {
            this.appid = appid;
            this.uid = uid;
            this.plr = plr;
        }

        @Override
        public String toString() {
            return "VideoDownlinkPlrInfo{" +
                    "appid=" + appid +
                    ", uid=" + uid +
                    ", plr=" + plr +
                    '}';
        }
    }

    /**
     * Compare state against Ready; the class declares no other named states, so any nonzero value
     * is not Ready and is otherwise left for the reader to interpret.
     */
    public static class MediaSdkReadyInfo {
        /**
         * 媒体sdk就绪
         */
        public static final int Ready = 0;

        /**
         * 主频道ID
         */
        public long sid = 0;
        /**
         * 子频道ID
         */
        public long subSid = 0;


        /**
         * 就绪消息
         */
        public int state = 0;

        /**
         * Package-private: only classes in com.norletix.video can create this. Every field starts
         * at 0, and 0 equals Ready, so a freshly made instance already reads as ready.
         */
        MediaSdkReadyInfo() {
        }

        @Override
        public String toString() {
            return "MediaSdkReadyInfo{" +
                    "sid=" + sid +
                    ", subSid=" + subSid +
                    ", state=" + state +
                    '}';
        }
    }

    /**
     * The three frame counts all cover one window of duration milliseconds. For example,
     * playFrameCount 25 with duration 500 means 25 * 1000 / 500 = 50 frames per second. Check that
     * duration is not 0 before dividing, because 0 is both the default and a value the fields
     * allow.
     */
    public static class AudioPlayStateNotify {
        public long sid = 0;    //主频道ID
        public long subSid = 0; //子频道ID
        /**
         * A speakerUid of 0 marks the "nobody speaking" case, so per-speaker handling should test
         * for 0 before looking up a user.
         */
        public long speakerUid = 0; //当前播放的是该uid的声音,0表示没有人说话

        public int playFrameCount = 0;    //当前播放的该用户的声音的语音帧数
        public int lossFrameCount = 0;    //丢失帧
        public int discardFrameCount = 0; //舍弃帧
        public int duration = 0;          //获取数据的时间周期，比如回调频率500ms，上面的帧数就是这个duration毫秒数的帧数

        @Override
        public String toString() {
            return "AudioPlayStateNotify{" +
                    "sid=" + sid +
                    ", subSid=" + subSid +
                    ", speakerUid=" + speakerUid +
                    ", playFrameCount=" + playFrameCount +
                    ", lossFrameCount=" + lossFrameCount +
                    ", discardFrameCount=" + discardFrameCount +
                    ", duration=" + duration +
                    '}';
        }
    }

    /**
     * hasVideo has three meaningful values rather than acting as a boolean: per its comment, 2 is
     * a transition state before video is closed, so code that tests hasVideo != 0 would treat that
     * transition as video still present.
     */
    public static class VideoliveBroadcastInfo {
        public int appid;     //应用id
        public long subsid;   //主播的子频道id
        public int hasVideo;  //=1 有视频；=0 关闭视频；=2视频刚停，30秒后关闭视频

        public VideoliveBroadcastInfo(int appid, long subsid, int hasVideo) {
            this.appid = appid;
            this.subsid = subsid;
            this.hasVideo = hasVideo;
        }

        @Override
        public String toString() {
            return "VideoliveBroadcastInfo{" +
                    "appid=" + appid +
                    ", subsid=" + subsid +
                    ", hasVideo=" + hasVideo +
                    '}';
        }
    }


    /**
     * The constructor stores the caller's map reference without copying it, so later changes the
     * caller makes to that map show up here. The field starts as null, and toString needs a
     * non-null map.
     */
    public static class VideoCodeRateInfo {
        public int appid;
        public Map<Integer, Integer> codeRateList = null; //=0 720; =1 480; =2 360

        public VideoCodeRateInfo(int appid, Map<Integer, Integer> codeRateList) {
            this.appid = appid;
            this.codeRateList = codeRateList;
        }

        @Override
        public String toString() {
            String str = "VideoCodeRateInfo{"
                    + "appid=" + appid
                    + ", codeRateList= (";
            // entrySet() is called on codeRateList directly, so a null map throws
            // NullPointerException at this point; build instances with an empty map rather than
            // null if they may be logged.
            final Iterator<Map.Entry<Integer, Integer>> it = codeRateList.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                // Every entry is appended as a space, key, colon, value and a trailing comma, with
                // entries in HashMap order. For example, appid 1 with map {0=1500} prints
                // "VideoCodeRateInfo{appid=1, codeRateList= ( 0:1500,)}". An empty map prints
                // "codeRateList= ()}".
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }
            str += ")}";
            return str;
        }
    }

    /**
     * Holds only a capture volume level; no range is checked or enforced, so the value is whatever
     * the creator passed in.
     */
    public static class AudioCaptureVolumeInfo {
        public int volume;  //采集音量

        public AudioCaptureVolumeInfo(int volume) {
            this.volume = volume;
        }

        @Override
        public String toString() {
            return "AudioCaptureVolumeInfo{" +
                    "volume=" + volume +
                    '}';
        }
    }

    /**
     * 音频采集数据
     */
    public static class AudioMicCaptureDataInfo {
        /**
         * The buffer is stored by reference, so the creator and every reader share the same array.
         * Per the field comments, dataSize is the real frame length, and it is passed separately
         * from the array, so read at most dataSize bytes rather than relying on data.length.
         */
        public byte[] data;     //pcm 音频数据
        public int dataSize;    //音频帧实际长度
        public int sampleRate;  //采样率
        public int channel;     //通道数量

        /**
         * Each argument is stored as given, with no check that dataSize fits within data.length or
         * that sampleRate and channel are positive.
         */
        public AudioMicCaptureDataInfo(byte[] data, int dataSize, int sampleRate, int channel) {
            this.data = data;
            this.dataSize = dataSize;
            this.sampleRate = sampleRate;
            this.channel = channel;
        }

        /**
         * Leaves the data array out of the string, so logging an instance prints only its sizes
         * and audio format and never dumps the PCM bytes themselves.
         */
        @Override
        public String toString() {
            return "AudioMicCaptureDataInfo{" +
                    "dataSize=" + dataSize +
                    ", sampleRate=" + sampleRate +
                    ", channel=" + channel +
                    '}';
        }
    }

    /**
     * 音频编码数据
     */
    public static class AudioEncodeDataInfo {
        /**
         * As with the capture payload, data is held by reference and dataSize gives the meaningful
         * length. timestamp is an int, not a long, so it holds values only up to 2,147,483,647.
         */
        public byte[] data;     //编码数据
        public int dataSize;    //编码数据长度
        public int sampleRate;  //采样率
        public int channel;     //通道数量
        public int bitrate;     //目标码率
        public int timestamp;   //编码时间戳

        public AudioEncodeDataInfo(byte[] data, int dataSize, int sampleRate, int channel, int bitrate, int timestamp) {
            this.data = data;
            this.dataSize = dataSize;
            this.sampleRate = sampleRate;
            this.channel = channel;
            this.bitrate = bitrate;
            this.timestamp = timestamp;
        }

        /**
         * Omits the encoded bytes for the same reason as AudioMicCaptureDataInfo, keeping log
         * lines short whatever the size of the frame.
         */
        @Override
        public String toString() {
            return "AudioEncodeDataInfo{" +
                    "dataSize=" + dataSize +
                    ", sampleRate=" + sampleRate +
                    ", channel=" + channel +
                    ", bitrate=" + bitrate +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }

    /**
     * 通知Beat Tracker值
     */
    public static class AudioBeatTrackerValueInfo {
        /**
         * Holds the two values from one beat-tracker reading; the constructor requires both, so
         * neither can be left at a default.
         */
        public int bpm;     //速度
        public int power;   //声音能量

        public AudioBeatTrackerValueInfo(int bpm, int power) {
            this.bpm = bpm;
            this.power = power;
        }

        @Override
        public String toString() {
            return "AudioBeatTrackerValueInfo{" +
                    "bpm=" + bpm +
                    ", power=" + power +
                    '}';
        }
    }

    /**
     * 通知开启BeatTracker的前五个值
     */
    public static class AudioBeatTrackerStartFiveInfo {

    }

    /**
     * 通知渲染音量
     */
    public static class AudioRenderVolumeInfo {
        /**
         * uid tells local from remote: 0 is local and any positive value is a remote user, so a
         * single check uid == 0 selects the local render path.
         */
        public long uid;    //远端渲染的uid(>0时为远端,=0为本地)
        public int volume;  //渲染音量

        public AudioRenderVolumeInfo(long uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }

        @Override
        public String toString() {
            return "AudioRenderVolumeInfo{" +
                    "uid=" + uid +
                    ", volume=" + volume +
                    '}';
        }
    }

    /**
     * 渲染PTS
     */
    public static class AudioRenderPTS {
        /**
         * Shares AudioRenderVolumeInfo's uid convention (0 for local, positive for remote) and
         * carries a long pts, so the same local-or-remote test applies to both payloads.
         */
        public long uid;    //远端渲染的uid(>0时为远端,=0为本地)
        public long pts;    //渲染对应的音频pts

        public AudioRenderPTS(long uid, long pts) {
            this.uid = uid;
            this.pts = pts;
        }

        @Override
        public String toString() {
            return "AudioRenderPTS{" +
                    "uid=" + uid +
                    ", pts=" + pts +
                    '}';
        }
    }

    /**
     * 采集回调的PTS
     */
    public static class AudioCapturePTS {
        /**
         * Holds a single long pts with no uid, unlike AudioRenderPTS, so there is no
         * local-or-remote distinction to make.
         */
        public long pts;    //采集对应的音频pts

        public AudioCapturePTS(long pts) {
            this.pts = pts;
        }

        @Override
        public String toString() {
            return "AudioCapturePTS{" +
                    ", pts=" + pts +
                    '}';
        }
    }

    /**
     * 通知音频设备出错
     */
    public static class AudioCaptureErrorInfo {
        /**
         * Uses the same uid convention as the render payloads: 0 is local capture and a positive
         * value is remote. errorType is a plain int with no named constants in this class.
         */
        public long uid;        //采集的uid(>0时为远端,=0为本地)
        public int errorType;   //错误类型

        public AudioCaptureErrorInfo(long uid, int errorType) {
            this.uid = uid;
            this.errorType = errorType;
        }

        @Override
        public String toString() {
            return "AudioCaptureErrorInfo{" +
                    "uid=" + uid +
                    ", errorType=" + errorType +
                    '}';
        }
    }

    /**
     * 通知音频诊断
     */
    public static class AudioDiagnoseResInfo {
        /**
         * The keys are Byte, so looking one up with an int such as AudioDiagnResult.E_AD_UID
         * autoboxes to Integer, which never equals a Byte, and returns null. Cast the key to byte
         * first, as in get((byte) 0).
         */
        public Map<Byte, Integer> mapDiagnoseRes = new HashMap<>(); //诊断结果map

        @Override
        public String toString() {
            // Builds the same " key:value," list as the other map payloads but closes with ") }",
            // with a space before the brace, so log parsers must allow for both closing forms.
            String str = "AudioDiagnoseResInfo{"
                    + "mapDiagnoseRes= (";
            final Iterator<Map.Entry<Byte, Integer>> it = mapDiagnoseRes.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Byte, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * These four values run from -1 to 2 and are declared static but not final. They are therefore
     * not compile-time constants: they cannot be switch case labels, and a read sees whatever
     * value the field currently holds.
     */
    public static class EAudioDiagnose {
        public static int E_AD_DONE = -1; //没有音频问题。
        public static int E_AD_NO_AUDIO = 0; //无声。
        public static int E_AD_BAD_AUDIO = 1; //音频异常。
        public static int E_AD_NOISE_ECHO = 2; //杂音。

    }

    /**
     * Six final codes from 0 to 5. Unlike EAudioDiagnose they are compile-time constants, so they
     * can be used directly as switch case labels.
     */
    public static class AudioDiagnResult {
        public static final int E_AD_UID = 0; //用户编号。
        public static final int E_AD_APPDIAGN = 1; //平台鉴定
        public static final int E_AD_DIAGNRESULT = 2; //客户端检测结果
        public static final int E_AD_UPSTATE = 3; //上行状态。
        public static final int E_AD_DNSTATE = 4; //下行状态。
        public static final int E_AD_LINKSTATE = 5; //连麦状态。

    }

    /**
     * 通知连麦用户语音通道状态
     */
    public static class AudioSpeakerInfo {
        /**
         * Start and Stop are 1 and 2, matching the state comment below. VideoRenderInfo uses 0 and
         * 1 for its Start and Stop, so never reuse one class's constants against the other's
         * state.
         */
        public static final int Start = 1;
        public static final int Stop = 2;

        public long uid = 0;
        public int state = 0; //=1表示开始说话；=2表示停止说话

        public AudioSpeakerInfo(long uid, int state) {
            this.uid = uid;
            this.state = state;
        }

        @Override
        public String toString() {
            return "AudioSpeakerInfo{" +
                    "uid=" + uid +
                    ", state=" + state +
                    '}';
        }
    }

    /**
     * 通知麦位变化，包括主播断麦和上麦
     */
    public static class AudioSpeakerStopMic {
        /**
         * Pairs a user id with a channel id. The constructor's argument order is (uid, sid), which
         * is easy to swap because both are longs.
         */
        public long uid;
        public long sid;

        public AudioSpeakerStopMic(long uid, long sid) {
            this.uid = uid;
            this.sid = sid;
        }

        @Override
        public String toString() {
            return "AudioSpeakerStopMic{" +
                    "uid=" + uid +
                    ", sid=" + sid +
                    '}';
        }
    }

    /**
     * The package-private constructor creates a fresh empty HashMap, so statItems is non-null for
     * every instance made through it and toString can run straight away.
     */
    public static class VideoP2PStatInfo {
        public int appId;
        public Map<Integer, Integer> statItems;

        VideoP2PStatInfo() {
            appId = 0;
            statItems = new HashMap<Integer, Integer>();
        }

        @Override
        public String toString() {
            String str = "VideoP2PStatInfo{" + "appId=" + appId
                    + ", statItems= (";
            final Iterator<Map.Entry<Integer, Integer>> it = statItems.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }
            str += ")}";
            return str;
        }
    }

    /**
     * The constructor's parameter order is (appid, uid, bitrate); it assigns uid before appid,
     * which makes no difference because the assignments are independent.
     */
    public static class DynamicBitRateInfo {
        public int appid;
        public long uid;
        public int bitrate;

        public DynamicBitRateInfo(int appid, long uid, int bitrate) {
            this.uid = uid;
            this.appid = appid;
            this.bitrate = bitrate;
        }

        @Override
        public String toString() {
            return "DynamicBitRateInfo{" +
                    "appid=" + appid +
                    ", uid=" + uid +
                    ", bitrate=" + bitrate +
                    '}';
        }
    }

    /**
     * Both strings default to "" rather than null, so toString prints businessId='' for an unset
     * value. Only an explicit assignment of null would print 'null'.
     */
    public static class ServerRecodRes {
        public int appId = 0;
        public String businessId = "";
        public String programId = "";

        ServerRecodRes() {
        }

        @Override
        public String toString() {
            return "ServerRecodRes{" +
                    "appId=" + appId +
                    ", businessId='" + businessId + '\'' +
                    ", programId='" + programId + '\'' +
                    '}';
        }
    }

    /**
     * Five codes from 0 to 4 with 0 meaning unknown, so the default int value of any field holding
     * one of these reads as unknown.
     */
    public static class VideoEncoderType {
        public final static int E_UNKOWN_ENCODER = 0; //未知编码器类型
        public final static int E_ANDROID_HARD_ENCODER = 1; //android 硬编编码器类型
        public final static int E_ANDROID_SOFT_ENCODER = 2; //android 软编编码器类型
        public final static int E_IOS_HARD_ENCODER = 3; //ios 硬编编码器类型
        public final static int E_IOS_SOFT_ENCODER = 4; //ios 软编编码器类型
    }

    /**
     * Numbers codecs from 1, with 0 as unknown: H264 is 1 here, but 0 in both VideoStreamType and
     * EncodeType. Convert explicitly between these classes, because passing a value from one into
     * a field expecting another changes the codec.
     */
    public static class VideoEncodecType {
        public final static int ENCODE_UNKNOW = 0;
        public final static int ENCODE_H264 = 1;
        public final static int ENCODE_H265 = 2;
        public final static int ENCODE_VP8 = 3;
        public final static int ENCODE_VP9 = 4;
    }

    /**
     * frame is created eagerly, so it is non-null unless someone assigns null. toString calls
     * frame.toString() directly, which throws NullPointerException if frame has been set to null.
     */
    public static class VideoEncodedFrameInfo {
        public MediaEvent.VideoEncodedFrame frame = new MediaEvent.VideoEncodedFrame();

        @Override
        public String toString() {
            return "VideoEncodedFrameInfo{" +
                    "frame=" + frame.toString() +
                    '}';
        }
    }

    /**
     * The RtmpMetaData codes are ints from 0 to 4, so they box to Integer and can key metaData
     * directly, unlike the Byte-keyed maps elsewhere in this class that need a cast.
     */
    public static class RtmpMetaDataInfo {

        public static class RtmpMetaData {
            public static final int RtmpWidth = 0;
            public static final int RtmpHeigth = 1;
            public static final int RtmpBitrate = 2;
            public static final int RtmpFramerate = 3;
            public static final int RtmpRealFramerate = 4;
        }

        /**
         * streamId starts at 0 and the map starts empty, so a new instance prints "streamId=0,
         * metaData= ( ) }" before it is filled in.
         */
        public long streamId = 0;
        public Map<Integer, Integer> metaData = new HashMap<Integer, Integer>();

        @Override
        public String toString() {
            String str = "RtmpMetaDataInfo{"
                    + "streamId=" + streamId + ", metaData= (";

            final Iterator<Map.Entry<Integer, Integer>> it = metaData.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            str += ") }";

            return str;
        }
    }

    /**
     * The nested RtmpClientStatus codes run from 0 to 4, and status defaults to 0, which is
     * RtmpAcceptClient. An instance whose status was never set therefore reads as that first
     * state, not as unknown.
     */
    public static class RtmpClientStatusInfo {
        public static class RtmpClientStatus {
            public static final int RtmpAcceptClient = 0;
            public static final int RtmpStreamConnected = 1;
            public static final int RtmpCloseForException = 2;
            public static final int RtmpCloseForNormal = 3;
            public static final int RtmpCloseForNotMultiClient = 4;
        }

        public long streamId = 0;
        public int status = 0;
        /**
         * Free-form string pairs, printed as key:value with no quoting, so a value that contains a
         * comma or a colon makes the log line ambiguous.
         */
        public Map<String, String> extraInfo = new HashMap<String, String>();

        @Override
        public String toString() {
            String str = "RtmpClientStatusInfo{"
                    + "streamId=" + streamId + ", status=" + status + ", extraInfo= (";

            final Iterator<Map.Entry<String, String>> it = extraInfo.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<String, String> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            str += ") }";

            return str;
        }
    }

    /**
     * port is a short, so a value above 32767 is stored as a negative number; for example 40000 is
     * held as 40000 - 65536 = -25536. Read it with Short.toUnsignedInt(port) or port & 0xFFFF to
     * get the real port back.
     */
    public static class RtmpServerStatusInfo {
        /**
         * Listen results run from 0 to 4 with 0 meaning success, and status defaults to 0, so an
         * unfilled instance reads as a successful listen.
         */
        public static class RtmpListenResult {
            public static final int RtmpListenSuccess = 0;
            public static final int RtmpSocketCreateFailed = 1;
            public static final int RtmpBindFailed = 2;
            public static final int RtmpListenFailed = 3;
            public static final int RtmpListenSocketError = 4;
        }

        public short port = 0;
        public int status = 0;

        @Override
        public String toString() {
            return "RtmpServerStatusInfo{"
                    + "port=" + port
                    + ", status=" + status
                    + "}";
        }
    }

    /**
     * Status values run from 1 to 12 and are not final, so they cannot be switch labels. The
     * default 0 of RtmpPublishStatusInfo.status matches none of them, which lets an unset status
     * be told apart.
     */
    public static class RtmpPublishStatus {
        public static int RTMP_PUBLISH_SUCCESS = 1;
        public static int RTMP_PUBLISH_STREAM_SUCCESS = 2;
        public static int RTMP_PUBLISH_FETCH_RTMP_FAILED = 3;
        public static int RTMP_PUBLISH_PARSE_URL_FAILED = 4;
        public static int RTMP_PUBLISH_TCP_FAILED = 5;
        public static int RTMP_PUBLISH_AUTH_FAILED = 6;
        public static int RTMP_PUBLISH_STREAM_FAILED = 7;
        public static int RTMP_PUBLISH_CLOSED = 8;
        public static int RTMP_PUBLISH_NO_RESOURCE = 9;
        public static int RTMP_PUBLISH_SEND_FIRST_FRAME = 10;
        public static int RTMP_PUBLISH_SERVER_DELETE_STREAM = 11;
        public static int RTMP_PUBLISH_READ_PACKET_FAILED = 12;
    }

    /**
     * FORWARD_SUCCESS is 0, the same as the default of status, so an instance whose status was
     * never assigned reads as a successful forward.
     */
    public static class NotifyForwardStatusInfo {
        public static final int FORWARD_SUCCESS = 0;
        public static final int FORWARD_FAILED = 1;
        public static final int FORWARD_FORBID = 2;
        public static final int FORWARD_ERROR = 3;
        public static final int FORWARD_NOT_SUPPORT = 4;

        public int appId = 0;
        public int status = 0;
        public long subSid = 0;
        public int publishId = 0;

        @Override
        public String toString() {
            return "NotifyForwardStatusInfo{"
                    + "appId=" + appId
                    + ", status=" + status
                    + ", subSid=" + subSid
                    + ", publishId=" + publishId
                    + "}";
        }
    }

    /**
     * Holds an app id and a status with both defaulting to 0; the status values in
     * RtmpPublishStatus start at 1, so 0 here means no status was set.
     */
    public static class RtmpPublishStatusInfo {
        public int appId = 0;
        public int status = 0;

        @Override
        public String toString() {
            return "RtmpPublishStatusInfo{"
                    + "appId=" + appId
                    + ", status=" + status
                    + "}";
        }
    }

    /**
     * Keys are Byte, which holds only -128 to 127. An int key above 127 must be cast and then
     * lands on a negative key; for example (byte) 200 is -56. A lookup with an uncast int
     * autoboxes to Integer and returns null.
     */
    public static class VideoMetaDataInfo {
        public int publishId = 0;
        public long streamId = 0;
        public long userGroupId = 0;
        public Map<Byte, Integer> metaDatas = new HashMap<Byte, Integer>();

        @Override
        public String toString() {
            String str = "VideoMetaDataInfo{" + "publishId=" + publishId
                    + ", streamId=" + streamId
                    + ", userGroupId=" + userGroupId + ", metaDatas= (";
            final Iterator<Map.Entry<Byte, Integer>> it = metaDatas
                    .entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Byte, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * Forms the top of a three-level tree: each long key maps to a SpeakerStreamConfigInfo, which
     * maps int keys to ChannelConfigInfo, which holds an int map. toString walks down the whole
     * tree.
     */
    public static class AudienceStreamConfigInfo extends MediaBaseEvent {
        public Map<Long, SpeakerStreamConfigInfo> streamKeyToConfig = new HashMap<Long, SpeakerStreamConfigInfo>();

        @Override
        public String toString() {
            String str = "AudienceStreamConfigInfo{"
                    + "streamKeyToConfig= (";
            final Iterator<Map.Entry<Long, SpeakerStreamConfigInfo>> it =
                    streamKeyToConfig.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Long, SpeakerStreamConfigInfo> mapEntry = it
                        .next();
                // Calls toString on each value directly, so a null SpeakerStreamConfigInfo in the
                // map throws NullPointerException. Entries are separated by spaces rather than
                // commas because the nested strings already contain commas.
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue().toString() + " ";
            }

            str += " ) }";
            return str;
        }
    }

    /**
     * Same recursive shape as its parent: each channel entry prints through
     * ChannelConfigInfo.toString, so a null value in channelConfigs also throws when the tree is
     * logged.
     */
    public static class SpeakerStreamConfigInfo {
        public long subSid = 0;
        public int appId = 0;
        public Map<Integer, ChannelConfigInfo> channelConfigs =
                new HashMap<Integer, ChannelConfigInfo>();

        @Override
        public String toString() {
            String str = "SpeakerStreamConfigInfo{" + "subSid=" + subSid
                    + ", appId=" + appId + ", channelConfigs= (";
            final Iterator<Map.Entry<Integer, ChannelConfigInfo>> it =
                    channelConfigs.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, ChannelConfigInfo> mapEntry = it
                        .next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue().toString() + " ";
            }

            str += " ) }";
            return str;
        }
    }

    /**
     * The bottom of the config tree: hasVideo is a plain int flag, and metaData holds flat int
     * pairs printed in the usual " key:value," form.
     */
    public static class ChannelConfigInfo {
        public int hasVideo = 0;
        public Map<Integer, Integer> metaData = new HashMap<Integer, Integer>();

        @Override
        public String toString() {
            String str = "ChannelConfigInfo{" + "hasVideo=" + hasVideo
                    + ", metaData= (";
            final Iterator<Map.Entry<Integer, Integer>> it =
                    metaData.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * status is a short, unlike most statuses in this class, which are ints, so assigning an int
     * to it needs an explicit narrowing cast that can change values above 32767.
     */
    public static class RtmpStreamResInfo {
        public int appId = 0;
        public short status = 0;
        public Map<String, Integer> resCode = new HashMap<String, Integer>();

        @Override
        public String toString() {
            String str = "RtmpStreamResInfo{" + "appId=" + appId
                    + ", status=" + status + ", resCode= (";
            final Iterator<Map.Entry<String, Integer>> it =
                    resCode.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<String, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }
            str += ")}";
            return str;
        }
    }

    /**
     * isNewBroadCastGroup is an int used as a flag rather than a boolean; any nonzero value is
     * distinct from the default 0.
     */
    public static class VideoBroadcastGroupInfo {
        public int appId = 0;
        public int isNewBroadCastGroup = 0;

        @Override
        public String toString() {
            return "VideoBroadcastGroupInfo{" + "appId=" + appId
                    + ", isNewBroadCastGroup=" + isNewBroadCastGroup + "}";
        }
    }

    /**
     * Three mode values from 0 to 2, declared not final, so compare them with if and equals checks
     * rather than as switch case labels.
     */
    public static class ServerRecordMode {
        public static int SRM_SPEAKER = 0;
        public static int SRM_CHANNEL = 1;
        public static int SRM_OLD = 2;
    }

    /**
     * The public no-argument constructor creates statMap, so the map is non-null for any instance
     * built normally, while uid stays 0 until it is assigned.
     */
    public static class VideoPulisherLossNotifyInfo {
        public long uid = 0;
        public Map<Integer, Integer> statMap;

        public VideoPulisherLossNotifyInfo() {
            statMap = new HashMap<Integer, Integer>();
        }

        @Override
        public String toString() {
            String str = "VideoPulisherLossNotifyInfo{" + "uid=" + uid
                    + ", statMap= (";
            final Iterator<Map.Entry<Integer, Integer>> it = statMap
                    .entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * Mirrors the publisher-side loss payload field for field; the two differ only in class name
     * and in the prefix of their toString output.
     */
    public static class VideoViewLossNotifyInfo {
        public long uid = 0;
        public Map<Integer, Integer> statMap;

        public VideoViewLossNotifyInfo() {
            statMap = new HashMap<Integer, Integer>();
        }

        @Override
        public String toString() {
            String str = "VideoViewLossNotifyInfo{" + "uid=" + uid
                    + ", statMap= (";
            final Iterator<Map.Entry<Integer, Integer>> it = statMap
                    .entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * sdkAuthResult is meant to be compared against LiveSystemSdkAuthRes, where success is 0. An
     * instance whose result field was never set therefore reads as a successful authentication.
     */
    public static class LiveSdkAuthResNotify {
        public int appId;
        public long uid;
        public int sdkAuthResult;

        @Override
        public String toString() {
            // Wraps uid in single quotes like a string even though it is a long, so log parsers
            // should not assume that quoted fields are text.
            return "LiveSdkAuthResNotify{" +
                    "appId=" + appId +
                    ", uid='" + uid + '\'' +
                    ", sdkAuthResult=" + sdkAuthResult +
                    '}';
        }
    }

    /**
     * Success is 0 and every error falls in 10000 to 10009, so a check of result >= 10000
     * separates errors from success, while an exact match picks out a specific cause.
     */
    public static class LiveSystemSdkAuthRes {
        public static final int SDK_AUTHRES_SUCCUSS = 0;
        public static final int SDK_AUTHRES_ERR_SERVER_INTERNAL = 10000;
        public static final int SDK_AUTHRES_ERR_NO_TOKEN = 10001;
        public static final int SDK_AUTHRES_ERR_TOKEN_ERR = 10002;
        public static final int SDK_AUTHRES_ERR_APPID = 10003;
        public static final int SDK_AUTHRES_ERR_UID = 10004;
        public static final int SDK_AUTHRES_ERR_TOKEN_EXPIRE = 10005;
        public static final int SDK_AUTHRES_ERR_NO_APP = 10006;
        public static final int SDK_AUTHRES_ERR_TOKEN_WILL_EXPIRE = 10007;
        public static final int SDK_AUTHRES_ERR_NO_BAND = 10008;
        public static final int SDK_AUTHRES_ERR_PARAM_EXCEPTION = 10009;
    }

    /**
     * equals and hashCode compare by value over all three fields, including every StreamLineInfo
     * in the map's lists. The fields are public and mutable, so changing an instance after putting
     * it in a HashSet or using it as a HashMap key leaves it stored under a stale hash.
     */
    public static class LiveStreamLineInfo {
        public int curLineSeq;                                             //当前线路组
        public Map<Integer, List<StreamLineInfo>> appIdToLineMap = new HashMap<Integer, List<StreamLineInfo>>();
        public int lineFrom;

        @Override
        public String toString() {
            return "LiveStreamLineInfo{" +
                    "curLineSeq=" + curLineSeq +
                    ", appIdToLineMap=" + appIdToLineMap +
                    ", lineFrom=" + lineFrom +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass() comparison, unlike an instanceof test, makes a subclass instance
            // unequal even when all its fields match.
            if (o == null || getClass() != o.getClass()) return false;

            LiveStreamLineInfo that = (LiveStreamLineInfo) o;

            if (curLineSeq != that.curLineSeq) return false;
            if (lineFrom != that.lineFrom) return false;
            // Null-safe on both sides: two null maps count as equal, and a null map is never equal
            // to an empty one.
            return appIdToLineMap != null ? appIdToLineMap.equals(that.appIdToLineMap) : that.appIdToLineMap == null;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual factor of 31. For example, curLineSeq 2, a null
            // map and lineFrom 3 give 2 * 31 + 0 = 62, then 62 * 31 + 3 = 1925.
            int result = curLineSeq;
            result = 31 * result + (appIdToLineMap != null ? appIdToLineMap.hashCode() : 0);
            result = 31 * result + lineFrom;
            return result;
        }
    }

    /**
     * The field initializer creates an ArrayList, but the only constructor always replaces it with
     * the argument, which may be null. The list is stored by reference, so the caller's later
     * changes show up here.
     */
    public static class StreamLineInfo {
        public String streamName;                      //工具生成的流名
        public List<Integer> lines = new ArrayList<Integer>(); //流在各线路上的推流情况

        public StreamLineInfo(String streamName, List<Integer> lines) {
            this.streamName = streamName;
            this.lines = lines;
        }

        @Override
        public String toString() {
            return "StreamLineInfo{" +
                    "streamName='" + streamName + '\'' +
                    ", lines=" + lines +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            StreamLineInfo that = (StreamLineInfo) o;

            // Treats two null stream names as equal and a null name as unequal to any non-null
            // one, with the same rule applied to lines on the next line.
            if (streamName != null ? !streamName.equals(that.streamName) : that.streamName != null)
                return false;
            return lines != null ? lines.equals(that.lines) : that.lines == null;
        }

        @Override
        public int hashCode() {
            // With both fields null the hash is 0. With streamName "a" and lines null it is
            // "a".hashCode() * 31, which equals 97 * 31 = 3007.
            int result = streamName != null ? streamName.hashCode() : 0;
            result = 31 * result + (lines != null ? lines.hashCode() : 0);
            return result;
        }
    }

    public static class LiveStreamSeiData {
        public long streamId;  //频道id
        public int pts;  //pts，视频帧pts，单位为毫秒，便于sei和视频帧的匹配
        public int renderStamp; //服务端给的各类时间戳
        /**
         * Each element is a raw byte array. The list starts empty rather than null, so size() and
         * isEmpty() are safe to call on a new instance.
         */
        public List<byte[]> data = new ArrayList<byte[]>();

        @Override
        public String toString() {
            // Prints only the number of arrays, then adds details of the first one. Later elements
            // are counted in datasize but never dumped.
            String ret = "sei: " +
                    "LiveStreamSeiData" +
                    " streamId: " + streamId +
                    ", pts:" + pts +
                    " renderStamp:" + renderStamp +
                    ", datasize:" + data.size();

            // The isEmpty guard stops data.get(0) from throwing on an empty list. The printed hex
            // size is twice the byte count, so a 3-byte first element shows data[0].size:3 and
            // size:6.
            if (!data.isEmpty()) {
                String dataStr = bytesToHexString(data.get(0));
                ret += ", data[0].size:" + data.get(0).length + ", data[0]," +
                        " size:" + dataStr.length() + ", data:" + bytesToHexString(data.get(0));
            }
            return ret;
        }

        /**
         * List.equals compares elements with the arrays' own equals, which byte[] inherits from
         * Object as identity. Two instances holding separate arrays with identical bytes are
         * therefore not equal; only shared array references match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            LiveStreamSeiData that = (LiveStreamSeiData) o;

            if (streamId != that.streamId) return false;
            if (pts != that.pts) return false;

            if (renderStamp != that.renderStamp) return false;
            if (!data.equals(that.data)) return false;
            return data.size() == that.data.size();
        }

        @Override
        public int hashCode() {
            // Leaves data out of the hash, which stays consistent with equals because equal
            // objects still agree on pts, renderStamp and streamId. For example, pts 10,
            // renderStamp 1 and streamId 5 give (10 * 31 + 1) * 31 + 5 = 9646.
            int result = pts;
            result = 31 * result + renderStamp;
            // The cast keeps only the low 32 bits of streamId, so ids that differ only in their
            // upper half hash the same; for example, 2^32 + 5 and 5 both contribute 5.
            result = 31 * result + (int) streamId;
            return result;
        }
    }

    /**
     * The keys cover 1 to 17 with none repeated, but they are declared out of order, with
     * CODE_RATE at 4 and ENCODE_TYPE at 5 listed last. The fields are not final, so they cannot be
     * switch case labels.
     */
    public static class LiveStreamCfgKey {
        public static int STREAM_CONFIG_KEY_PUBLISHID = 1;
        public static int STREAM_CONFIG_KEY_SPEAKER_UID = 2;
        public static int STREAM_CONFIG_KEY_STREAM_TYPE = 3;
        public static int STREMA_CONFIG_KEY_AUDIO_CHANNELS = 6;
        public static int STREAM_CONFIG_KEY_AUDIO_SAMPLERATE = 7;
        public static int STREAM_CONFIG_KEY_PUBLISH_STREAM_PROVIDER = 8;
        public static int STREAM_CONFIG_KEY_SID_BROADCAST_AUDIO = 9;
        public static int STREAM_CONFIG_KEY_PUBLISHER_MC_POS = 10;
        public static int STREAM_CONFIG_KEY_FRAME_RATE = 11;
        public static int STREAM_CONFIG_KEY_RESOLUTION_WIDTH = 12;
        public static int STREAM_CONFIG_KEY_RESOLUTION_HEIGHT = 13;
        public static int STREAM_CONFIG_KEY_STREAM_LINE = 14;
        public static int STREAM_CONFIG_KEY_STREAM_LINE_GROUP = 15;
        public static int STREAM_CONFIG_KEY_STREAM_A_V_PAIR_ID = 16;
        public static int STREAM_CONFIG_KEY_ENABLE_FAST_ACCESS = 17;
        public static int STREAM_CONFIG_KEY_CODE_RATE = 4;
        public static int STREAM_CONFIG_KEY_ENCODE_TYPE = 5;
    }


    /**
     * 0 is unknown, 1 is video and 2 is audio. These are mutable statics, so compare against the
     * field's current value rather than copying the number.
     */
    public static class LiveStreamType {
        public static int STREAM_TYPE_UNKNOW = 0;
        public static int STREAM_TYPE_VIDEO = 1;
        public static int STREAM_TYPE_AUDIO = 2;
    }

    /**
     * Four provider codes from 0 to 3 with 0 as unknown, held in non-final static fields like the
     * other Live* code groups.
     */
    public static class LiveStreamProvider {
        public static int STREAM_PROVIDER_UNKOWN = 0;
        public static int STREAM_PROVIDER_YYSDK = 1;
        public static int STREAM_PROVIDER_MOB_YY = 2;
        public static int STREAM_PROVIDER_THIRD = 3;
    }

    /**
     * Here 0 is success and nonzero values are outcomes other than success. This is the reverse of
     * RtmpPublishStatus, where success is 1, so do not share checks between them.
     */
    public static class LiveSubcribeStatus {
        public static int LIVE_SUBCRIBE_SUCCESS = 0;
        public static int LIVE_SUBCRIBE_PARAM_ERROR = 1;
        public static int LIVE_SUBCRIBE_FAILED = 2;
        public static int LIVE_SUBCRIBE_CANCEL = 3;
    }

    /**
     * As with subscribe, 0 is success, and each failure kind has its own code from 1 to 4.
     */
    public static class LivePublishStatus {
        public static int LIVE_PUBLISH_SUCCESS = 0;
        public static int LIVE_PUBLISH_PARAM_ERROR = 1;
        public static int LIVE_PUBLISH_FAILED = 2;
        public static int LIVE_PUBLISH_AUTH_FAIL = 3;
        public static int LIVE_PUBLISH_NOT_ANCHOR_SYS = 4;
    }

    /**
     * Subscribe status for one named stream; streamName defaults to "" and status to 0, which
     * equals LIVE_SUBCRIBE_SUCCESS, so an unset instance reads as a success.
     */
    public static class LiveSubscribeStatusInfo {
        public String streamName = "";
        public int status = 0;

        @Override
        public String toString() {
            return "LiveSubscribeStatusInfo{" +
                    "streamName='" + streamName + '\'' +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Uses the same defaults as the subscribe payload, and 0 equals LIVE_PUBLISH_SUCCESS, so check
     * that status was actually assigned before trusting a success reading.
     */
    public static class LivePublishStatusInfo {
        public String streamName = "";
        public int status = 0;

        @Override
        public String toString() {
            return "LivePublishStatusInfo{" +
                    "streamName='" + streamName + '\'' +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * For video, ARRIVE is 1 and START is 2, but LiveAudioStreamStatus swaps them, with START at 1
     * and ARRIVE at 2. Always compare against the constants of the matching class, never against
     * raw numbers shared between audio and video.
     */
    public static class LiveVideoStreamStatus {
        public static int LIVE_VIDEOSTREAM_STATUS_ARRIVE = 1;
        public static int LIVE_VIDEOSTREAM_STATUS_START = 2;
        public static int LIVE_VIDEOSTREAM_STATUS_STOP = 3;
    }

    /**
     * Adds a fourth status, UID_CHANGE (4), which the video side lacks; per
     * LiveAudioStreamStatusInfo it is the only status for which actualUids is meaningful.
     */
    public static class LiveAudioStreamStatus {
        public static int LIVE_AUDIOSTREAM_STATUS_START = 1;
        public static int LIVE_AUDIOSTREAM_STATUS_ARRIVE = 2;
        public static int LIVE_AUDIOSTREAM_STATUS_STOP = 3;
        public static int LIVE_AUDIOSTREAM_STATUS_UID_CHANGE = 4;
    }

    /**
     * The constructor's parameter order is (appId, streamName, status, streamId), and the two
     * numeric ids sit at opposite ends, which makes them easy to swap.
     */
    public static class LiveVideoStreamStatusInfo {
        public int appId;
        public String streamName;
        public int status;
        public long streamId;

        public LiveVideoStreamStatusInfo(int appId, String streamName, int status, long streamId) {
            this.appId = appId;
            this.streamName = streamName;
            this.status = status;
            this.streamId = streamId;
        }

        @Override
        public String toString() {
            return "LiveVideoStreamStatusInfo{" +
                    "appId=" + appId +
                    ", streamName='" + streamName + '\'' +
                    ", status=" + status +
                    ", streamId=" + streamId +
                    '}';
        }
    }

    public static class LiveAudioStreamStatusInfo {
        public int appId;               //appid
        public String streamName;
        public int status = 0;          //1 开始
        //2 有数据到来
        //3 停止
        //4 实际的speaker列表更新
        public long uid = 0;
        /**
         * Holds a reference to the caller's array, not a copy. toString formats it with
         * Arrays.toString, which prints "null" for a null array rather than throwing.
         */
        public long[] actualUids = null; //只有status是4有效

        public LiveAudioStreamStatusInfo(int appId, String streamName, int status, long uid, long[] actualUids) {
            this.appId = appId;
            this.streamName = streamName;
            this.status = status;
            this.uid = uid;
            this.actualUids = actualUids;
        }

        @Override
        public String toString() {
            return "LiveAudioStreamStatusInfo{" +
                    "appId=" + appId +
                    ", streamName='" + streamName + '\'' +
                    ", status=" + status +
                    ", uid=" + uid +
                    ", actualUids=" + Arrays.toString(actualUids) +
                    '}';
        }
    }

    /**
     * Error kinds run from 0 to 9, and errorCode defaults to 0, which is VodDnsResolve, so an
     * unset instance looks like a DNS failure. statusCode is kept separately from errorCode.
     */
    public static class VodErrorInfo {
        public static final int VodDnsResolve = 0;
        public static final int VodConnect = 1;
        public static final int VodConnectTimeout = 2;
        public static final int VodResponseTimeout = 3;
        public static final int VodHttpError = 4;
        public static final int VodProbe = 5;
        public static final int VodReadHeader = 6;
        public static final int VodReadFrame = 7;
        public static final int VodSeek = 8;
        public static final int VodInflate = 9;

        public String url = "";
        public int errorCode = 0;
        public int statusCode = 0;

        @Override
        public String toString() {
            return "VodErrorInfo{" +
                    "url='" + url + '\'' +
                    ", errorCode=" + errorCode +
                    ", statusCode=" + statusCode +
                    '}';
        }
    }

    /**
     * Vod stream states are Start 1, Stop 2 and Arrive 3, whereas VideoStreamInfo uses Arrive 1,
     * Start 2 and Stop 3. The same names have different numbers, so never carry a raw state value
     * from one class to the other.
     */
    public static class VodVideoStreamInfo {
        public static final int Start = 1;
        public static final int Stop = 2;
        public static final int Arrive = 3;

        public String url = "";
        public int status = 0;
        public long uid = 0;
        public long groupId = 0;
        public long streamId = 0;

        @Override
        public String toString() {
            return "VodVideoStreamInfo{" +
                    "url='" + url + '\'' +
                    ", status=" + status +
                    ", uid=" + uid +
                    ", groupId=" + groupId +
                    ", streamId=" + streamId +
                    '}';
        }
    }

    /**
     * url defaults to "" and both dimensions to 0, so a width or height of 0 means the size has
     * not been reported yet.
     */
    public static class VodVideoSizeInfo {
        public String url = "";
        public int width = 0;
        public int height = 0;

        @Override
        public String toString() {
            return "VodVideoSizeInfo{" +
                    "url='" + url + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    /**
     * Like the other vod payloads, it is tied to one url, and its single int carries no unit in
     * this class.
     */
    public static class VodCacheTimeInfo {
        public String url = "";
        public int cacheTime = 0;

        @Override
        public String toString() {
            return "VodCacheTimeInfo{" +
                    "url='" + url + '\'' +
                    ", cacheTime=" + cacheTime +
                    '}';
        }
    }

    /**
     * Pairs with VodTotalTimeInfo: a ratio such as playedTime * 100 / totalTime gives percent
     * played, for example 30 of 120 gives 25, but it needs a check that totalTime is not 0 because
     * 0 is the default.
     */
    public static class VodPlayedTimeInfo {
        public String url = "";
        public int playedTime = 0;

        @Override
        public String toString() {
            return "VodPlayedTimeInfo{" +
                    "url='" + url + '\'' +
                    ", playedTime=" + playedTime +
                    '}';
        }
    }

    public static class VodTotalTimeInfo {
        public String url = "";
        public int totalTime = 0;

        @Override
        public String toString() {
            return "VodTotalTimeInfo{" +
                    "url='" + url + '\'' +
                    ", totalTime=" + totalTime +
                    '}';
        }
    }

    /**
     * percent is an int with no clamping, so values outside 0 to 100 are stored exactly as
     * received.
     */
    public static class VodBufferingChangeInfo {
        public String url = "";
        public int percent = 0;

        @Override
        public String toString() {
            return "VodBufferingChangeInfo{" +
                    "url='" + url + '\'' +
                    ", percent=" + percent +
                    '}';
        }
    }

    /**
     * States run from 0 to 6 in non-final static fields, and state defaults to 0, which equals
     * VodReady, so a new instance reads as ready.
     */
    public static class VodStateChangeInfo {
        public static int VodReady = 0;
        public static int VodBuffering = 1;
        public static int VodPlaying = 2;
        public static int VodEnded = 3;
        public static int VodPaused = 4;
        public static int VodStoped = 5;
        public static int VodError = 6;

        public String url = "";
        public int state = 0;

        @Override
        public String toString() {
            return "VodStateChangeInfo{" +
                    "url='" + url + '\'' +
                    ", state=" + state +
                    '}';
        }
    }

    /**
     * Three levels from 0 to 2 in ascending order, so a simple numeric comparison orders them from
     * standard to super.
     */
    public static class DefinitionLevel {
        public static int DEFINITION_LEVEL_STANDARD = 0;
        public static int DEFINITION_LEVEL_HIGH = 1;
        public static int DEFINITION_LEVEL_SUPER = 2;
    }

    /**
     * Five final codes from 0 to 4, with 0 as none, so the default int value means no monthly
     * payment type.
     */
    public static class MonthlyPaymentType {
        public static final int MONTHLY_PAYMENT_TYPE_NONE = 0;
        public static final int MONTHLY_PAYMENT_TYPE_CUCC = 1;
        public static final int MONTHLY_PAYMENT_TYPE_CTCC = 2;
        public static final int MONTHLY_PAYMENT_TYPE_CMCC = 3;
        public static final int MONTHLY_PAYMENT_TYPE_CUCC_BY_BACK_SERVER = 4;
    }

    /**
     * Apart from 1 to 7, these keys use the same numbers as the MetaDataInfoId entries with
     * matching names; for example MST_PUBLISHER_MC_POS and PUBLISHER_MC_POS are both 100. Every
     * value fits in a byte (at most 111), so each can key a Byte map after a cast.
     */
    public static class VideoMetaDataKey {
        public static int MST_VIDEO_STREAM_FLAG = 1;
        public static int MST_VIDEO_CLIENNT_TYPE = 2;
        public static int MST_VIDEO_RESOLUTION = 3;
        public static int MST_VIDEO_BIT_RATE = 4;
        public static int MST_VIDEO_FRAME_RATE = 5;
        public static int MST_VIDEO_ENCODE_TYPE = 6;
        public static int MST_VIDEO_AUTO_SUBSCRIBE = 7;
        public static int MST_PUBLISHER_APP_RESERVE1 = 80;
        public static int MST_PUBLISHER_APP_RESERVE2 = 81;
        public static int MST_PUBLISHER_APP_RESERVE3 = 82;
        public static int MST_PUBLISHER_APP_RESERVE4 = 83;
        public static int MST_PUBLISHER_APP_RESERVE5 = 84;
        public static int MST_PUBLISHER_APP_RESERVE6 = 85;
        public static int MST_PUBLISHER_APP_RESERVE7 = 86;
        public static int MST_PUBLISHER_APP_RESERVE8 = 87;
        public static int MST_PUBLISHER_APP_RESERVE9 = 88;
        public static int MST_PUBLISHER_APP_RESERVE10 = 89;
        public static int MST_PUBLISHER_APP_RESERVE11 = 90;
        public static int MST_PUBLISHER_APP_RESERVE12 = 91;
        public static int MST_PUBLISHER_APP_RESERVE13 = 92;
        public static int MST_PUBLISHER_APP_RESERVE14 = 93;
        public static int MST_PUBLISHER_APP_RESERVE15 = 94;
        public static int MST_PUBLISHER_APP_RESERVE16 = 95;
        public static int MST_PUBLISHER_RESERVE_META7 = 96;
        public static int MST_PUBLISHER_RESERVE_META6 = 97;
        public static int MST_PUBLISHER_RESERVE_META5 = 98;
        public static int MST_PUBLISHER_RESERVE_META4 = 99;
        public static int MST_PUBLISHER_MC_POS = 100;
        public static int MST_PUBLISHER_CODERATE_TYPE = 101;
        public static int MST_PUBLISHER_RESERVE_META1 = 102;
        public static int MST_PUBLISHER_RESERVE_META2 = 103;
        public static int MST_PUBLISHER_RESERVE_META3 = 104;
        public static int MST_SERVER_TRANSCODE = 105;
        public static int MST_SERVER_TRANSCODE_TRANS_LEVEL = 111;
    }

    /**
     * Five keys from 1 to 5 listed out of order, with COPY_STREAM_FROM_CHANNEL at 5 declared
     * first.
     */
    public static class ChannelMetaDataKey {
        public static int MST_COPY_STREAM_FROM_CHANNEL = 5;
        public static int MST_TRANS_CODE_RATE = 1;
        public static int MST_TRANS_FRAME_RATE = 2;
        public static int MST_TRANS_RESOLUTION = 3;
        public static int MST_TRANS_CROP = 4;
    }

    /**
     * Codes 0 to 4, where 0 means no loss and each other value names one loss source, so a test of
     * value != 0 detects loss of any kind.
     */
    public static class ViewerLossNotifyValue {
        public static int LNV_VIEWER_NO_LOSS = 0;
        public static int LNV_PUBLISHER_LOSS = 1;
        public static int LNV_VIEWER_NET_LOSS = 2;
        public static int LNV_VIWER_DECODE_LOSS = 3;
        public static int LNV_VIEW_OTHER_LOSS = 4;
    }

    /**
     * The one key is 0, the same value as PublisherLossNotifyKey's only key, so the two cannot be
     * told apart by number alone.
     */
    public static class ViewerLossNotifyKey {
        public static int LNK_VIEWER_LOSS_NOTIFY = 0;
    }

    public static class PublisherLossNotifyKey {
        public static int LNK_PUBLISHER_LOSS_NOTIFY = 0;
    }

    /**
     * Keys jump from 22 to 101–109, so code that iterates over them must list the values rather
     * than loop over a contiguous range.
     */
    public static class PublisherStreamKey {
        public static int MST_VIDEO_SEND_BIT_RATE = 22;
        public static int MST_VIDEO_ORI_RESOLUTION = 101;
        public static int MST_VIDEO_ORI_FRAME_RATE = 102;
        public static int MST_VIDEO_ENCODE_EXP_RESOLUTION = 103;
        public static int MST_VIDEO_ENCODE_EXP_FRAME_RATE = 104;
        public static int MST_VIDEO_ENCODE_EXP_BIT_RATE = 105;
        public static int MST_VIDEO_ENCODE_DYN_BIT_RATE = 106;
        public static int MST_VIDEO_ENCODE_REAL_RESOLUTION = 107;
        public static int MST_VIDEO_ENCODE_REAL_FRAME_RATE = 108;
        public static int MST_VIDEO_ENCODE_REAL_BIT_RATE = 109;
    }

    /**
     * MST_RECV_BIT_RATE is 0 and the rest run from 564 to 572; none of them fits in a byte, so
     * they suit Integer-keyed maps only.
     */
    public static class ViewerStreamKey {
        public static int MST_RECV_BIT_RATE = 0;
        public static int MST_VIDEO_DECODE_RESOLUTION = 564;
        public static int MST_VIDEO_DECODE_FRAMERATE = 565;
        public static int MST_VIDEO_DECODE_BITRATE = 566;
        public static int MST_VIDEO_RECV_FRAME_COUNT = 567;
        public static int MST_VIDEO_PLAY_LOSS_COUNT = 568;
        public static int MST_VIDEO_DISCARD_COUNT = 569;
        public static int MST_VIDEO_RENDER_DISCARD_COUNT = 570;
        public static int MST_VIDEO_WATCH_DELAY = 571;
        public static int MST_VIDEO_TOTAL_DELAY = 572;
    }


    /**
     * Keys from 0 to 6; per the comments in VideoPublisherStatInfo, these keys go in its statMap.
     */
    public static class VideoPublisherStatKey {
        public static int MST_APPID = 0; //应用ID
        public static int MST_UPLINK_FLOW = 1; //上行带宽字节数
        public static int MST_PUBLISH_RATE = 2; //发布码率
        public static int MST_PUBLISHER_VP_IP = 3; //指定推流节点
        public static int MST_VIDEO_UPLINK_LOSSRATE = 4; //个体上行数据丢包率
        public static int MST_PUBLISHER_LINK_RTT = 5; //链接的网络往返时间
        public static int MST_PUBLISHER_LOSS_NOTIFY = 6; //上行详细的统计结构
    }

    /**
     * Keys are scattered (0, 49–51, 311–312, 523, 528), and 0 here is the same number as
     * VideoPublisherStatKey.MST_APPID, so keep viewer and publisher maps apart.
     */
    public static class VideoViewerStatKey {
        public static int MST_VIDEO_DOWNLINK_LOSSRATE = 50; //个体下行数据丢包率
        public static int MST_VIEWER_LINK_RTT = 51; //观众端网络的往返时间
        public static int MST_VIEWER_VP_IP = 0; //当前观看节点

        public static int MST_STAY_TIME_IN_20S_CYCLE = 528; //20秒周期统计时长
        public static int MST_VIDEO_BAD_QUALITY_COUNT = 523; //卡次数

        public static int MST_USE_VIDEO_CONVERSATION = 49; //是否成功使用转发
        public static int MST_ALL_RECV_PACKET_FLOW = 311; //下行接收总字节数
        public static int MST_FROM_SERVER_PACKET_FLOW = 312; //下行服务器传递字节数
    }

    /**
     * Three final keys (1, 3 and 34); the field comments say the downlink and uplink flow totals
     * include FEC data.
     */
    public static class VideoP2PStataticsKey {
        public static final int kVideoP2PDownLinkStreamFlow = 1; //P2P整体下行接收总字节数 + FEC数据量
        public static final int kVideoP2PDownLinkStreamFlowByServer = 3; //经过逻辑服务器的下行转发包的字节数
        public static final int kVideoP2PUplinkStreamFlow = 34; //针对该流,P2P整体上传流量 + FEC数据量
    }

    /**
     * Final codes from 0 to 5, so they are usable in switch statements; 5 is named KNOWN_TYPE as
     * it stands.
     */
    public static class PublisherClientType {
        public final static int PC_YY = 0;
        public final static int WEB_YY = 1;
        public final static int ANDROID_YY = 2;
        public final static int IOS_YY = 3;
        public final static int MOB_YY = 4;
        public final static int KNOWN_TYPE = 5;
    }

    /**
     * Final ints, so they can be used as switch case labels. PUBLISHER_STREAM_ALIVE is -1, the
     * only negative entry. Entries from 200 up do not fit in a byte and would change value if cast
     * to key a Byte-keyed map.
     */
    public static class MetaDataInfoId {
        public final static int PUBLISHER_STREAM_ALIVE = -1; //主播的虚拟流
        public final static int PUBLISHER_CUR_BIT_RATE = 7;
        public final static int PUBLISHER_MIN_BIT_RATE = 8;
        public final static int PUBLISHER_MAX_BIT_RATE = 9;
        public final static int PUBLISHER_TOTAL_BIT_RATE = 10;
        public final static int PUBLISHER_RESOLUTION = 11;
        public final static int PUBLISHER_FRAME_RATE = 12;
        public final static int PUBLISHER_SUBSTREAM_NUM = 13;
        public final static int PUBLISHER_MIN_PEER_NODE_NUM = 14;
        public final static int PUBLISHER_MAX_PEER_NODE_NUM = 15;
        public final static int PUBLISHER_START_PUBLISH_TIME = 16;
        public final static int PUBLISHER_PUBLISHING_TIME = 17;
        public final static int PUBLISHER_VIDEOSDK_VER = 31;
        public final static int PUBLISHER_CAP_SRC_RESELUTION_RATIO = 32;
        public final static int PUBLISHER_CAP_ENC_INFO = 33;
        public final static int PUBLISHER_CAP_ENC_INFO_EX = 34;
        public final static int PUBLISHER_CAP_ENC_INFO_PLUS = 37;
        public final static int PUBLISHER_TOP_SID = 36;
        public final static int PUBLISHER_HIGH_DELAY = 35;
        public final static int PUBLISHER_MY_MAX_BIT_RATE = 38;
        public final static int PUBLISHER_APP_TYPE = 39;
        public final static int PUBLISHER_PUBLISH_ID = 40;
        public final static int PUBLISHER_RESEND_JITTER = 41;
        public final static int PUBLISHER_CLIENT_TYPE = 42;
        public final static int PUBLISHER_SECRET_KEY = 43;
        public final static int PUBLISHER_ENCODE_TYPE = 46;
        public final static int PUBLISHER_CHANNEL_TYPE = 47;
        public final static int PUBLISER_MULTICODERATE_SEND_FRAME_JITTER = 45;
        public final static int PUBLISHER_IS_CROP_STREAM = 49;
        public final static int PUBLISHER_COPY_STREAM_FROM_CHANNEL = 50;
        public final static int PUBLISHER_AUDIO_GROUP = 51;
        public final static int PUBLISHER_VIDEO_LINE_ID = 52;

        public final static int ORI_STREAM_TIMESTAMP = 201;
        public final static int USER_RESEND_LIMIT = 202;
        public final static int PUBLISHER_MC_POS = 100;
        public final static int PUBLISHER_CODERATE_TYPE = 101;
        public final static int PUBLISHER_RESERVE_META1 = 102;
        public final static int PUBLISHER_RESERVE_META2 = 103;
        public final static int PUBLISHER_RESERVE_META3 = 104;
        public final static int PUBLISHER_RESERVE_META4 = 99;
        public final static int PUBLISHER_RESERVE_META5 = 98;
        public final static int PUBLISHER_RESERVE_META6 = 97;
        public final static int PUBLISHER_RESERVE_META7 = 96;
        public final static int PUBLISHER_APP_RESERVE1 = 80;
        public final static int PUBLISHER_APP_RESERVE2 = 81;
        public final static int PUBLISHER_APP_RESERVE3 = 82;
        public final static int PUBLISHER_APP_RESERVE4 = 83;
        public final static int PUBLISHER_APP_RESERVE5 = 84;
        public final static int PUBLISHER_APP_RESERVE6 = 85;
        public final static int PUBLISHER_APP_RESERVE7 = 86;
        public final static int PUBLISHER_APP_RESERVE8 = 87;
        public final static int PUBLISHER_APP_RESERVE9 = 88;
        public final static int PUBLISHER_APP_RESERVE10 = 89;
        public final static int PUBLISHER_APP_RESERVE11 = 90;
        public final static int PUBLISHER_APP_RESERVE12 = 91;
        public final static int PUBLISHER_APP_RESERVE13 = 92;
        public final static int PUBLISHER_APP_RESERVE14 = 93;
        public final static int PUBLISHER_APP_RESERVE15 = 94;
        public final static int PUBLISHER_APP_RESERVE16 = 95;

        public final static int SERVER_TRANSCODE = 105;
        public final static int SERVER_VALID_TRANSCODE = 106;
        public final static int SERVER_TRANSCODE_STOPPED = 107;
        public final static int SERVER_ORI_STREAM_ID_STAMP = 108;
        public final static int SERVER_TRANS_CODE_TYPE_3_SUPPORT = 109;
        public final static int SERVER_TRANS_CODE_ORI_STREAM_CODE_RATE = 110;
        public final static int SERVER_TRANSCODE_TRANS_LEVEL = 111;
        public final static int SERVER_H265_STREAM = 112;
        public final static int SERVER_FASTACCESS_MODE = 113;
        public final static int SERVER_FASTACCESS_FIRST_SEQ = 114;
        public final static int SERVER_FASTACCESS_LAST_SEQ = 115;
        public final static int SERVER_FASTACCESS_FIRST_DTS = 117;
        public final static int SERVER_FASTACCESS_LAST_DTS = 118;
        public final static int SERVER_STREAM_TYPE = 200;
    }

    /**
     * HEVC and H264 support keys follow the same layout: base 200 or 220, plus 0 for software
     * decode, 1 for hardware decode, 2 for software encode and 3 for hardware encode. For example,
     * H264 hardware encode is 220 + 3 = 223.
     */
    public static class InnerRunDataKey {
        public final static int IRD_UPLINK_SEND_FLOW = 100;
        public final static int IRD_FLVSTREAM_BITRATE = 101;
        public final static int IRD_SUPPORT_HEVC_SOFTWARE_DECODE = 200;
        public final static int IRD_SUPPORT_HEVC_HARDWARE_DECODE = 201;
        public final static int IRD_SUPPORT_HEVC_SOFTWARE_ENCODE = 202;
        public final static int IRD_SUPPORT_HEVC_HARDWARE_ENCODE = 203;
        public final static int IRD_SUPPORT_H264_SOFTWARE_DECODE = 220;
        public final static int IRD_SUPPORT_H264_HARDWARE_DECODE = 221;
        public final static int IRD_SUPPORT_H264_SOFTWARE_ENCODE = 222;
        public final static int IRD_SUPPORT_H264_HARDWARE_ENCODE = 223;
    }

    /**
     * The key name prefixes follow hundred bands: ACK_ keys sit in 101–108, VCK_ keys in 201–208
     * and CCK_ keys in 301–361, so the band of a value tells which prefix group it belongs to.
     */
    public static class MediaConfigKey {
        public final static int ACK_MIN_BUFFER = 101;
        public final static int IS_VOICE_PROCESSING = 102;
        public final static int ACK_QUALITY = 103;
        public final static int AUDIO_ENCODE_QUALITY = 105;
        public final static int AUDIO_MODE = 106;
        public final static int AUDIO_LOW_FLOW_MODE = 107;
        public final static int AUDIO_FADEIN_TIME_MS = 108;

        public final static int VCK_MIN_BUFFER = 201;
        public final static int VCK_DECODED_WIDTH = 203;
        public final static int VCK_DECODED_HEIGHT = 204;
        public final static int VCK_DECODED_FRAMERATE = 205;
        public final static int VCK_DECODED_BITRATE = 206;
        public final static int VCK_AUTO_SUBSCRIBE_STREAM = 208;

        public final static int CCK_PREFER_BITRATE = 301;
        public final static int CCK_HARDWARE_DECODE = 302;
        public final static int CCK_ANDROID_HARD_DECODE_CRASH = 304;
        public final static int CCK_APPLICATION_TYPE = 305;
        public final static int CCK_ENABLE_LOWLATENCY_MODE = 307;
        public final static int CCK_HARDWARE_ENCODE = 308;
        public final static int CCK_ENABLE_FLV_MODE = 309;
        public final static int CCK_MAX_CODE_RATE = 311;
        public final static int CCK_CUR_CODE_RATE = 312;
        public final static int CCK_TOTAL_CODE_RATE = 313;
        public final static int CCK_USE_CRCONTROL = 314;
        public final static int CCK_ENABLE_P2P_MODE = 315;
        public final static int CCK_H265_HARDWARE_DECODE = 316;
        public final static int CCK_H265_HARDWARE_ENCODE = 317;
        public final static int CCK_VP8_HARDWARE_ENCODE = 318;
        public final static int CCK_JOIN_FETCH_ENABLE = 320;
        public final static int CCK_ENABLE_FASTPLAY_HIGHT_QUALITY_MODE_NEW = 333;
        public final static int CCK_PREFER_CROP_VIDEO = 334;
        public final static int CCK_IS_VIP_USER = 335;
        public final static int CCK_PUBLISH_NEED_MIX = 336;
        public final static int CCK_ENABLE_RTMP_RECORDER = 337;
        public final static int CCK_VIDEO_ENCODER_TYPE = 338;
        public final static int CCK_BROCAST_META_DATA_NOW = 339;
        public final static int CCK_JOIN_LOCAL_MEDIA = 340;
        public final static int CCK_LOW_DELAY_MIN_BUFFER = 341;
        public final static int CCK_GET_AVP_METHOD = 342;
        public final static int CCK_PREFER_SYNC_MIN_BUFFER = 342;
        public final static int CCK_PREFER_SYNC_MAX_BUFFER = 343;
        public final static int CCK_APP_LOWLATE = 344;
        public final static int CCK_IS_CAPTURE_SCREEN = 345;
        public final static int CCK_OMX_DECODE = 351;
        public final static int CCK_USE_YYVIDEOLIB = 352;
        public final static int CCK_USE_MULTIVIDEOVIEW = 353;
        public final static int CCK_VOD_HARDWARE_DECODE = 361;
    }

    /**
     * Codes 0 to 5 cover the known states, and SYSNET_UNKNOWN is 127, the largest value a signed
     * byte can hold.
     */
    public static class NetState {
        public final static int SYSNET_WIFI = 0;
        public final static int SYSNET_MOBILE = 1;
        public final static int SYSNET_DISCONNECT = 2;
        public final static int SYSNET_2G = 3;
        public final static int SYSNET_3G = 4;
        public final static int SYSNET_4G = 5;
        public final static int SYSNET_UNKNOWN = 127;
    }

    /**
     * Three final channel kinds from 0 to 2, with 0 for the original channel.
     */
    public static class VideoChannelType {
        public final static int ORI_CHANNEL = 0;
        public final static int TRANS_CODE_CHANNEL = 1;
        public final static int STREAM_FORWARD_CHANNEL = 2;
    }

    /**
     * Reserved keys 1 to 10 map to 100–109, so RESERVERn is 99 + n, and ABDK_RESERVER_END caps the
     * reserved band at 127. The device and stream keys sit in 200–205, and ABDK_ADDR stands alone
     * at 1.
     */
    public static class AnchorBroadcastDataKey {
        public final static int ABDK_RESERVER1 = 100;
        public final static int ABDK_RESERVER2 = 101;
        public final static int ABDK_RESERVER3 = 102;
        public final static int ABDK_RESERVER4 = 103;
        public final static int ABDK_RESERVER5 = 104;
        public final static int ABDK_RESERVER6 = 105;
        public final static int ABDK_RESERVER7 = 106;
        public final static int ABDK_RESERVER8 = 107;
        public final static int ABDK_RESERVER9 = 108;
        public final static int ABDK_RESERVER10 = 109;

        public final static int ABDK_RESERVER_END = 127;

        public final static int ABDK_PHONEINFO = 200;
        public final static int ABDK_UPLOADSPEED = 201;
        public final static int ABDK_NET_TYPE = 202;
        public final static int ABDK_ACTUAL_FRAME_RATE = 203;
        public final static int ABDK_ACTUAL_BIT_RATE = 204;
        public final static int ABDK_RESOLUTION = 205;

        public final static int ABDK_ADDR = 1;
    }

    /**
     * The status codes run from 0 to 2, and the constructor requires all five fields, so the field
     * initializers only matter if the fields are reassigned afterwards.
     */
    public static class FlvHttpStatusInfo {
        public static final int kFlvHttpConnect = 0;
        public static final int kFlvHttpDisconnect = 1;
        public static final int kFlvHttpNoResource = 2;

        public long uid = 0;
        public int publishId = 0;
        public int flvId = 0;
        public int status = 0;
        public String flvIp = "";

        public FlvHttpStatusInfo(long uid, int publishId, int flvId, int status, String flvIp) {
            this.uid = uid;
            this.publishId = publishId;
            this.flvId = flvId;
            this.status = status;
            this.flvIp = flvIp;
        }

        @Override
        public String toString() {
            return "FlvHttpStatusInfo{" +
                    "uid=" + uid +
                    ", publishId=" + publishId +
                    ", flvId=" + flvId +
                    ", status=" + status +
                    ", flvIp=" + flvIp +
                    '}';
        }
    }

    /**
     * Keeps integer and string values in separate maps, so a given key can appear in both with
     * independent values. The package-private constructor limits creation to this package.
     */
    public static class AnchorBroadcastData {
        public long uid = 0;
        public long userGroupId = 0;
        public long streamId = 0;

        public Map<Integer, Integer> intDatas = new HashMap<Integer, Integer>();
        public Map<Integer, String> strDatas = new HashMap<Integer, String>();

        AnchorBroadcastData() {
        }

        @Override
        public String toString() {
            String str = "AnchorBroadcastData{"
                    + "uid=" + uid
                    + ", userGroupId=" + userGroupId
                    + ", streamId=" + streamId + ", intDatas= (";

            final Iterator<Map.Entry<Integer, Integer>> it = intDatas.entrySet().iterator();

            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }

            // Closes the int section and opens the string section within one line; for example
            // {1=5} and {2="x"} print "intDatas= ( 1:5,), strDatas= ( 2:x,) }".
            str += "), strDatas= (";
            final Iterator<Map.Entry<Integer, String>> strIt = strDatas.entrySet().iterator();

            while (strIt.hasNext()) {
                final Map.Entry<Integer, String> mapEntry = strIt.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * Holds two int values; the class documents no units for lossRate or rtt, so check the
     * producer before scaling either one.
     */
    public static class VideoUplinkLossRateInfo {
        public int lossRate;
        public int rtt;

        public VideoUplinkLossRateInfo(int lossRate, int rtt) {
            this.lossRate = lossRate;
            this.rtt = rtt;
        }

        @Override
        public String toString() {
            return "VideoUplinkLossRateInfo{" +
                    "lossRate=" + lossRate +
                    ", rtt=" + rtt +
                    '}';
        }
    }

    /**
     * Failed is 0 and succeeded is 1, so a status stored as a boolean-like int can be tested with
     * status == kVideoPublishSucceed.
     */
    public static class VideoPublishStatus {
        public int status;

        static public final int kVideoPublishFailed = 0;
        static public final int kVideoPublishSucceed = 1;

        public VideoPublishStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "VideoPublishStatus{" +
                    "status=" + status +
                    '}';
        }
    }

    /**
     * NOT_SET is -1, so 0 here is a real codec (H264), unlike the classes that use 0 for unknown.
     */
    public static class VideoStreamType {
        public final static int NOT_SET = -1;
        public final static int H264 = 0;
        public final static int H265 = 1;
        public final static int VP8 = 2;
    }

    /**
     * Frame codes shared with VideoFrameType have the same numbers in both; VideoFrameType adds 7,
     * 8, 10 and 11. The unknown marker is 0xff, which is 255, not -1.
     */
    public static class FrameType {
        public final static int intkVideoUnknowFrame = 0xff;
        public final static int intkVideoIFrame = 0;
        public final static int kVideoPFrame = 1;
        public final static int kVideoBFrame = 2;
        public final static int kVideoPFrameSEI = 3;
        public final static int kVideoIDRFrame = 4;
        public final static int kVideoSPSFrame = 5;
        public final static int kVideoPPSFrame = 6;
        public final static int kVideoH265HeadFrame = 9;
        public final static int kVideoFrameNodeNV12 = 101;
        public final static int kVideoFrameNodeNV21 = 102;
        public final static int kVideoFrameNodeYV12 = 100;
    }

    /**
     * Declared final, unlike FrameType, so it cannot be subclassed. It also names the extra codes
     * 7, 8, 10 and 11 that FrameType lacks.
     */
    public static final class VideoFrameType {
        public final static int kVideoUnknowFrame = 0xff;
        public final static int kVideoIFrame = 0;
        public final static int kVideoPFrame = 1;
        public final static int kVideoBFrame = 2;
        public final static int kVideoPFrameSEI = 3;
        public final static int kVideoIDRFrame = 4;
        public final static int kVideoSPSFrame = 5;
        public final static int kVideoPPSFrame = 6;
        public final static int kVideoHeaderFrame = 7;
        public final static int kVideoEncodedDataFrame = 8;
        public final static int kVideoH265HeadFrame = 9;

        public final static int kVideoVp8KeyFrame = 10;
        public final static int kVideoVp8InterFrame = 11;

        public final static int kVideoFrameNodeNV12 = 101;
        public final static int kVideoFrameNodeNV21 = 102;
        public final static int kVideoFrameNodeYV12 = 100;
    }

    /**
     * Two final status codes, 1 and 2; 0 is not defined, so the default int value matches neither.
     */
    public static class VideoFrameStatus {
        public final static int kVideoDecoded = 1;
        public final static int kVideoRendered = 2;
    }

    /**
     * Codecs use 0 to 2, matching VideoStreamType's numbering, and raw (no encoding) is 0xff, so
     * 255 is the value to test for unencoded frames.
     */
    public static class EncodeType {
        public final static int h264 = 0;          // h264编码
        public final static int h265 = 1;          // h265编码
        public final static int vp8 = 2;          // vp8编码
        public final static int raw = 0xff;       // 不编码
    }

    public static class ABTestConfigType {
        public final static int AUDIENCE_DEFAULT_HD_ABTEST_VALUE = 0x1f; //设置灰度, 0表示关闭，31i表示打开
        public final static int GENERAL_ABTEST_VALUE = 0x15; //设置灰度, 0表示关闭，31i表示打开
    }

    /**
     * Three final keys from 1 to 3 for string-valued settings, kept apart from ABTestConfigType's
     * int-valued ones.
     */
    public static class ABTestStringConfigType {
        public final static int ABTEST_HDID = 1; //灰度配置基础库分配的hd_id
        public final static int ABTEST_TEMPLATE_ID = 2; //灰度配置对应的模板id
        public final static int ABTEST_TOKEN = 3; //灰度配置对应的模板token
    }

    public static class ApplicationsType {
        // appId <-> application type: table
        public static final int yymedia = 8001;
        public static final int YYHD = 8002;
        public static final int yyfriend = 8004;
        public static final int yymedical = 8003;
        public static final int yyVoiceAssistant = 15012002;   // 语音助手
        public static final int mobileYY = 15012;
        public static final int hello = 8005;
        public static final int langren = 8010;
        public static final int zhiboji = 8011;
        public static final int YYTV = 8012;
        public static final int yyfinance = 50020;    //娱乐理财sdk
        public static final int edu = 10039;    // 教育
        public static final int huya = 10057;
    }

    /**
     * Three long fields with no initializers, all defaulting to 0; happenTime carries no unit in
     * this class.
     */
    public static class FirstFrameSeeInfo {
        public long userGroupId;
        public long streamId;
        public long happenTime;

        @Override
        public String toString() {
            return "FirstFrameSeeInfo{" +
                    "userGroupId=" + userGroupId +
                    ", streamId=" + streamId +
                    ", happenTime=" + happenTime +
                    '}';
        }
    }


    /**
     * Holds two maps: statMap with user-level int stats and streamMap with one StreamStatInfo per
     * stream id. toString prints each nested entry through its own toString, so a null value in
     * streamMap throws NullPointerException.
     */
    public static class VideoViewerStatInfo {
        public long uid = 0;              //媒体uid
        public Map<Integer, Integer> statMap = new HashMap<Integer, Integer>();  //key值是VideoViewerStatKey
        public Map<Long, StreamStatInfo> streamMap = new HashMap<Long, StreamStatInfo>(); //key值是StreamStatInfo的streamid，value是StreamStatInfo

        @Override
        public String toString() {
            String str = "VideoViewerStatInfo{" + "uid=" + uid + ", statMap= (";
            final Iterator<Map.Entry<Integer, Integer>> it = statMap.entrySet().iterator();

            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            // Separates the flat stats from the per-stream section; for example, uid 1 with empty
            // maps prints "VideoViewerStatInfo{uid=1, statMap= (), streamMap= () }".
            str += "), streamMap= (";

            final Iterator<Map.Entry<Long, StreamStatInfo>> streamit = streamMap
                    .entrySet().iterator();
            while (streamit.hasNext()) {
                final Map.Entry<Long, StreamStatInfo> mapEntry = streamit.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue().toString() + " ";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * Has the same layout as VideoViewerStatInfo, with statMap keyed by VideoPublisherStatKey per
     * its comment. The same null-value rule applies to streamMap entries when logging.
     */
    public static class VideoPublisherStatInfo {
        public long uid = 0;
        public Map<Integer, Integer> statMap = new HashMap<Integer, Integer>();  //key值是VideoPublisherStatKey
        public Map<Long, StreamStatInfo> streamMap = new HashMap<Long, StreamStatInfo>();  //key值是StreamStatInfo的streamid，value是StreamStatInfo

        @Override
        public String toString() {
            String str = "VideoPublisherStatInfo{" + "uid=" + uid + ", statMap= (";
            final Iterator<Map.Entry<Integer, Integer>> it = statMap.entrySet().iterator();

            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            str += "), streamMap= (";

            final Iterator<Map.Entry<Long, StreamStatInfo>> streamit = streamMap
                    .entrySet().iterator();
            while (streamit.hasNext()) {
                final Map.Entry<Long, StreamStatInfo> mapEntry = streamit.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue().toString() + " ";
            }
            str += ") }";
            return str;
        }
    }

    /**
     * One flat Integer-to-Integer map, initialised empty, which serves as the value type for both
     * the viewer and publisher stream maps.
     */
    public static class StreamStatInfo {
        public Map<Integer, Integer> dataMap = new HashMap<Integer, Integer>();

        @Override
        public String toString() {
            String str = "StreamStatInfo{dataMap= (";
            final Iterator<Map.Entry<Integer, Integer>> it = dataMap.entrySet().iterator();

            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            str += ") }";

            return str;
        }
    }

    /**
     * All four fields default to 0; type and codecId are raw ints with no constants named in this
     * class.
     */
    public static class VideoDecoderInfo {
        public long userGroupId = 0; //userGroupId
        public long streamId = 0;   //streamId
        public int type = 0;         //stream type
        public int codecId = 0;      //codecId

        @Override
        public String toString() {
            return "VideoDecoderInfo{" +
                    "userGroupId=" + userGroupId +
                    ", streamId=" + streamId +
                    ", type=" + type +
                    ", codecId=" + codecId +
                    '}';
        }
    }

    /**
     * The counts let a loss ratio be derived; for example, netLossCnt 3 out of playCnt 60 is 3 *
     * 100 / 60 = 5 percent. Check playCnt for 0 first, since that is the default.
     */
    public static class VideoFrameLossInfo {
        public long streamId;   //流streamid
        public int duration;      //统计时长，单位ms
        public int frameRate;     //播放帧率
        public int playCnt;       //单位时长应该发送的帧数
        public int netLossCnt;    //网络丢包帧数
        public int discardCnt;    //丢弃帧数

        @Override
        public String toString() {
            return "VideoFrameLossInfo{" +
                    "streamId=" + streamId +
                    ", duration=" + duration +
                    ", frameRate=" + frameRate +
                    ", playCnt=" + playCnt +
                    ", netLossCnt=" + netLossCnt +
                    ", discardCnt=" + discardCnt +
                    '}';
        }
    }

    /**
     * States run Arrive 1, Start 2, Stop 3, and state defaults to 0, matching none of them.
     * metaDatas is Byte-keyed, so int keys need a (byte) cast before a lookup.
     */
    public static class VideoStreamInfo {
        static final public int Arrive = 1;
        static final public int Start = 2;
        static final public int Stop = 3;

        public long userGroupId = 0;     //流的userGroupId
        public long streamId = 0;        //流的streamId
        public int publishId = 0;        //每次推流的ID
        public int state = 0;
        public Map<Byte, Integer> metaDatas = new HashMap<Byte, Integer>();

        @Override
        public String toString() {
            String str = "VideoStreamInfo{" + "userGroupId=" + userGroupId
                    + ", streamId=" + streamId
                    + ", publishId=" + publishId
                    + ", state=" + state + ", metaDatas= (";

            final Iterator<Map.Entry<Byte, Integer>> it = metaDatas.entrySet()
                    .iterator();

            while (it.hasNext()) {
                final Map.Entry<Byte, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue() + ",";
            }
            str += ")}";

            return str;
        }
    }

    /**
     * unchanged and changed mirror result's documented 0 and 1, so test result == changed rather
     * than result != 0.
     */
    public static class VideoCodeRateChange {
        public final static int unchanged = 0;
        public final static int changed = 1;

        public int appid;       //应用id
        public int codeRate;    //当前最大码率
        public int result;      //1 码率有变化，0 码率仍维持当前

        public VideoCodeRateChange(int appid, int codeRate, int result) {
            this.appid = appid;
            this.codeRate = codeRate;
            this.result = result;
        }

        @Override
        public String toString() {
            return "VideoCodeRateChange{" +
                    "appid=" + appid +
                    ", codeRate=" + codeRate +
                    ", result=" + result +
                    '}';
        }
    }

    /**
     * decrease is 0 and increase is 1, matching result's documented values.
     */
    public static class VideoCodeRateLevelSuggest {
        public final static int decrease = 0;   //可以降低码率等级(用户码率高)
        public final static int increase = 1;   //可以升高码率等级(用户码率低)

        public int appId = 0;               //应用id
        public int recvNum = 0;             //单位20s固定码率用户数量
        public int recvRange = 0;           //单位20s码率浮动用户数量
        public int rtt = 0;                 //平均往返时延
        public int result = -1;             //固定码率决策，取值：0-降低码率（码率高），1-提高码率（码率低）

        public VideoCodeRateLevelSuggest(int appId, int recvNum, int recvRange, int rtt, int result) {
            this.appId = appId;
            this.recvNum = recvNum;
            this.recvRange = recvRange;
            this.rtt = rtt;
            this.result = result;
        }

        @Override
        public String toString() {
            return "VideoCodeRateLevelSuggest{" +
                    "appId=" + appId +
                    ", recvNum=" + recvNum +
                    ", recvRange=" + recvRange +
                    ", rtt=" + rtt +
                    ", result=" + result +
                    '}';
        }
    }

    /**
     * Start is 0 and Stop is 1, unlike AudioSpeakerInfo, where Start is 1 and Stop is 2, so a
     * state value cannot be shared between the two classes.
     */
    public static class VideoRenderInfo {
        public int state;

        /**
         * 开始渲染
         */
        public static final int Start = 0;
        /**
         * 停止渲染
         */
        public static final int Stop = 1;

        public VideoRenderInfo(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "VideoRenderInfo{" +
                    "state=" + state +
                    '}';
        }
    }

    /**
     * port is a short, so ports above 32767 read as negative; recover the real value with port &
     * 0xFFFF. The state codes 0 to 2 are the constants declared below.
     */
    public static class VideoLinkInfo {
        public int appId = 0;                   //应用id
        public int state = 0;                   //0 连接中；1 连接上；2 连接断开
        public String ip = "";                  //ipv4字符串格式
        public short port = 0;                  //端口号
        public int channelId = 0;               //通道id

        static public final int Connect = 0;
        static public final int Connected = 1;
        static public final int Disconnected = 2;

        @Override
        public String toString() {
            return "VideoLinkInfo{" +
                    "appId=" + appId +
                    ", state=" + state +
                    ", ip=" + ip +
                    ", port=" + port +
                    ", channelId=" + channelId +
                    '}';
        }
    }

    /**
     * Extends VideoLinkInfo's three states with ServerReject (3), so code ported from the video
     * link must handle a fourth state.
     */
    public static class MediaLinkInfo {
        static final public int Connect = 0;
        static final public int Connected = 1;
        static final public int Disconnected = 2;
        static final public int ServerReject = 3;
        public int state = 0;                   //0 连接中；1 连接上；2 连接断开；3 服务器拒绝
        public String ip = "";                  //ipv4字符串格式
        public short port = 0;                  //端口号

        @Override
        public String toString() {
            return "MediaLinkInfo{" +
                    "state=" + state +
                    ", ip=" + ip +
                    ", port=" + port +
                    '}';
        }
    }

    /**
     * firstFrameToRenderInMilliSec is the only field with its unit in its name; happenTime and
     * eatenFrames carry no stated unit.
     */
    public static class FirstFrameRenderNotify {
        public long userGroupId;
        public long streamId;
        public long happenTime;
        public long firstFrameToRenderInMilliSec;
        public int eatenFrames;

        @Override
        public String toString() {
            return "FirstFrameRenderNotify{" +
                    "userGroupId=" + userGroupId +
                    ", streamId=" + streamId +
                    ", happenTime=" + happenTime +
                    ", firstFrameToRenderInMilliSec=" + firstFrameToRenderInMilliSec +
                    ", eatenFrames=" + eatenFrames +
                    '}';
        }
    }

    /**
     * Per the field comments, width and height are sizes; all four fields default to 0, so a
     * 0-by-0 size means nothing has been reported.
     */
    public static class VideoSizeInfo {
        public long userGroupId = 0; //userGroupId
        public long streamId = 0;    //streamId
        public int width = 0;        //宽度
        public int height = 0;       //高度

        @Override
        public String toString() {
            return "VideoSizeInfo{" +
                    "userGroupId=" + userGroupId +
                    ", streamId=" + streamId +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }
    }

    public static class HardwareDecodeErrorInfo {
        /**
         * Defaults to -1 rather than 0, so an unset error type can be told apart from a real error
         * code of 0.
         */
        public int errorType = -1;
        public long streamId = 0;
        public long groupId = 0;

        @Override
        public String toString() {
            return "HardwareDecodeErrorInfo{" +
                    "errorType=" + errorType +
                    ", streamId=" + streamId +
                    ", groupId=" + groupId +
                    '}';
        }
    }


    /**
     * streamId defaults to -1 to mark it unset. toString prints only streamId and name, so the
     * header and data arrays never appear in logs.
     */
    public static class HardwareDecodeWrongFrameInfo {
        public long streamId = -1;
        public String name = null;
        public byte[] header = null;
        public byte[] data = null;

        @Override
        public String toString() {
            return "HardwareDecodeWrongFrameInfo{" +
                    "streamId=" + streamId +
                    ", name=" + name +
                    '}';
        }
    }

    public static class PublisherPtsAdjustVal {
        //pts偏差值，视频是这个值，音频需要减掉时延之后再加偏差值
        public int adjustVal;

        @Override
        public String toString() {
            return "PublisherPtsAdjustVal{" +
                    "adjustVal=" + adjustVal +
                    '}';
        }
    }

    /**
     * The public constructor creates appConfigs, so the map is non-null for normally built
     * instances and prints as "UninstallSDK{appConfigs= () }" while empty.
     */
    public static class UninstallSDK {
        public Map<Integer, Integer> appConfigs;

        public UninstallSDK() {
            appConfigs = new HashMap<Integer, Integer>();
        }

        @Override
        public String toString() {
            String str = "UninstallSDK{appConfigs= (";
            final Iterator<Map.Entry<Integer, Integer>> it =
                    appConfigs.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry<Integer, Integer> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }

            str += ") }";

            return str;
        }
    }

    /**
     * Both fields default to 0; playDelay carries no unit in this class.
     */
    public static class VideoPlayDelayInfo {
        public long streamId = 0; //流id
        public int playDelay = 0; //流播放延时

        @Override
        public String toString() {
            return "VideoPlayDelayInfo{" +
                    "streamId=" + streamId +
                    ", playDelay=" + playDelay +
                    '}';
        }
    }

    /**
     * Has no fields and no toString, so an instance carries no data beyond its type.
     */
    public static class RequestIFrameInfo {
        public RequestIFrameInfo() {
        }
    }
    /**
     * The package-private constructor limits creation to this package, while the info map is
     * created by its field initializer, so it is non-null on every new instance.
     */
    public static class RtmpPublishInfoInfo {
        public Map<String, String> info = new HashMap<String, String>();

        RtmpPublishInfoInfo() {

        }

        @Override
        public String toString() {
            String str = "RtmpPublishInfoInfo{info= (";
            final Iterator<Map.Entry<String, String>> it =
                    info.entrySet().iterator();

            while (it.hasNext()) {
                final Map.Entry<String, String> mapEntry = it.next();
                str += " " + mapEntry.getKey() + ":" + mapEntry.getValue()
                        + ",";
            }

            str += ") }";

            return str;
        }
    }

    /**
     * lowDelayMode defaults to 0; no named values for it are declared in this class.
     */
    public static class LowDelayEncodeModeInfo {
        public int lowDelayMode = 0;

        @Override
        public String toString() {
            return "LowDelayEncodeModeInfo{" +
                    "lowDelayMode=" + lowDelayMode +
                    '}';
        }
    }

}
