/*
 * Builds request events, each a MediaInvokeEvent that pairs an integer code from
 * MediaInvokeEventType with a byte payload. For most codes a nested HPMarshaller subclass holds
 * the arguments, and its marshall method pushes the code first, then each field in a fixed order;
 * that order is the wire layout a receiver has to follow. A matching static factory builds the
 * marshaller, copies its code into a new event, and runs HPmarshall over a pooled MshBuffer. It
 * stores the returned bytes as the payload and frees the buffer. If anything throws, it logs the
 * code and returns null. A few argument-free codes skip marshalling and keep the default one-byte
 * payload.
 */
package com.duowan.mobile.mediaproxy;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.videoplayer.render.VideoRenderNotify;
import com.bratevik.base.HPMarshaller;
import com.bratevik.base.Marshallable;
import com.bratevik.base.MshBuffer;
import com.bratevik.protomgr.SignalByteBufferPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own. Every member is a static constant class, a data holder, a marshaller
 * or a stateless factory, so factories can be called from any thread without shared fields between
 * calls.
 */
public class MediaInvoke {

    /**
     * Numeric request codes. Each value is stored in MediaInvokeEvent.evtType and, for marshalled
     * events, also written as the first int of the payload. The values fall into bands (1 to 17,
     * 101 to 106, 201 to 211, 301 to 334, 401 to 501, 800 to 813, 1000 to 1007, and 2000) but are
     * declared out of order. No two constants here share a value, so check the whole list before
     * adding a code.
     */
    public static class MediaInvokeEventType
    {
        /**
         * Zero is the initial value of MediaInvokeEvent.evtType. An event keeps this code only
         * until a factory assigns a real one.
         */
        public  static  final int MIET_INVALID=0;
        public  static  final int MIET_ADD_VIEW=101;
        public  static  final int MIET_REMOVE_VIEW=102;
        public  static  final int MIET_SET_WATER_MARK=201;
        public  static  final int MIET_VIDEO_LIVE_OPEN=202;
        public  static  final int MIET_VIDEO_LIVE_CLOSE=203;
        public  static  final int MIET_VIDEO_LIVE_START=204;
        public  static  final int MIET_VIDEO_LIVE_STOP=205;
        /**
         * The lifecycle codes 1 to 17 are spread through the list rather than grouped. MIET_CREATE
         * is the only one here whose payload carries a port, and MIET_RELEASE is sent with no
         * payload at all.
         */
        public  static  final int MIET_CREATE=1;
        public  static  final int MIET_CLOSE_MIC=9;
        public  static  final int MIET_OPEN_MIC=8;
        public  static  final int MIET_PREPARE=3;
        public  static  final int MIET_RELEASE=2;
        public  static  final int MIET_IS_VOICE_ENABLED=7;
        /**
         * 308 is sent by onProtoLinkConnectedInfo with wanIp and uid, while 310 is sent by
         * onServiceLinkConnectedInfo with only the default one-byte data.
         */
        public  static  final int MIET_ON_PROTO_LINK_CONNECTED=308;
        public  static  final int MIET_ON_SERVICE_LINK_CONNECTED=310;
        public  static  final int MIET_IS_MIC_OPENED=10;
        public  static  final int MIET_LOGIN=12;
        public  static  final int MIET_JOIN_CHANNEL=15;
        public  static  final int MIET_START_SERVER_RECORD=13;
        public  static  final int MIET_STOP_SERVER_RECORD=14;
        public  static  final int MIET_START_VIDEO_RECORD=105;
        public  static  final int MIET_STOP_VIDEO_RECORD=106;
        /**
         * 401 together with 402 to 407 below make up the encoded-media group.
         * startEncodedVideoLive, stopEncodedVideoLive, pushEncodedVideoData and the audio
         * counterparts near the end of the class build these codes.
         */
        public static final int MIET_START_ENCODED_VIDEO_LIVE = 401;
        public  static  final int MIET_IS_PREPARED=11;
        public  static  final int MIET_SWITCH_VOICE_ALL=17;
        public  static  final int MIET_SWITCH_VOICE=6;
        public  static  final int MIET_SWITCH_VOICE_BY_UID=16;
        public  static  final int MIET_SWITCH_CAMERA=206;
        public  static  final int MIET_SET_CAMERA_TOUCH_MODE=207;
        public  static  final int MIET_CHANGE_SUB_CHANNEL=5;
        public  static  final int MIET_SWITCH_SUBSID=318;
        public  static  final int MIET_SET_EXTRA_META_DATA=324;
        public  static  final int MIET_GET_VIDEO_ZOOM_FACTOR=421;
        public  static  final int MIET_SET_VIDEO_ZOOM_FACTOR=422;
        public  static  final int MIET_VIEW_PLAY_EVENT_NOTIFY=423;
        public  static  final int MIET_MEDIA_SIGNAL_PING_RES=424;
        public  static  final int MIET_PAUSE_GPU_CAMERA=414;
        public  static  final int MIET_RESUME_GPU_CAMERA=415;
        public  static  final int MIET_SET_GPU_ORIENT=416;
        /**
         * 2000 lies outside every other band. marshalSetUserIpStack is the factory that emits it.
         */
        public  static  final int MIET_SET_USER_IPSTACK=2000;
        public  static  final int MIET_SET_DEFAULT_AUDIO_PROXY_ADDR=417;
        public  static  final int MIET_ON_NETWORK_STATE_CHANGE=307;
        public  static  final int MIET_GET_CONFIG=306;
        public  static  final int MIET_NOTIFY_PIC_ADD_TO_RENDER=315;
        public  static  final int MIET_NOTIFY_VIDEO_DRAWN=316;
        public  static  final int MIET_ON_APP_BACKGROUND=317;
        public  static  final int MIET_ON_SERVICE_TYPE=309;
        public  static  final int MIET_CHANGE_CODE_RATE=209;
        public  static  final int MIET_CHANGE_BROADCAST_GROUP=211;
        public  static  final int MIET_UPDATE_LBS_WANIP=312;
        public  static  final int MIET_UPDATE_WIFI_INFO=314;
        public  static  final int MIET_SESS_U_INFO=334;
        public static final int MIET_SIGNAL_2_MEDIA = 208;
        public  static  final int MIET_SIGNAL_BROADCAST=210;
        public  static  final int MIET_VOD_GET_PLAY_COUNT=1006;


        /**
         * Paired with MIET_PREPARE (3). unPrepareInfo sends this code with no arguments, while
         * prepareInfo sends 3 with a full payload.
         */
        public static final int MIET_UN_PREPARE = 4;
        public static final int MIET_STOP_ENCODED_VIDEO_LIVE = 402;
        public static final int MIET_PUSH_ENCODED_VIDEO_DATA = 403;
        public static final int MIET_START_ENCODED_AUDIO_LIVE = 404;
        public static final int MIET_STOP_ENCODED_AUDIO_LIVE = 405;
        public static final int MIET_PUSH_ENCODED_AUDIO_DATA = 406;
        public static final int MIET_PUSH_PCM_AUDIO_DATA = 407;
        public static final int MIET_GET_TICK_COUNT = 408;
        public static final int MIET_GET_ACTUALLY_BITRATE = 409;
        public static final int MIET_GET_ACTUALLY_FPS = 410;
        public static final int MIET_PUSH_OUTER_AUDIO_DATA = 412;
        public static final int MIET_PUSH_BITRATE = 413;

        /**
         * 313 and 326 form a set/get pair that sit apart in value.
         */
        public static final int MIET_SET_AUDIO_MODE = 313;
        public static final int MIET_GET_AUDIO_MODE = 326;

		public static final int MIET_GET_RUNNING_DATA = 327;
		public static final int MIET_SET_CONFIGS = 328;
		public static final int MIET_SET_MIX_STREAM_CONFIG = 333;
		
		public static final int MIET_CALL_SID_FORWARD = 332;
		public static final int MIET_SET_CHANNEL_METADATA= 331;
		public static final int MIET_UPDATE_TOKEN = 330;
		public static final int MIET_SET_EXTRA_ANCHOR_BROADCAST_DATA = 325;
		
		public static final int MIET_SET_FLV_PARAM = 323;
		public static final int MIET_SET_REVERB_MODE = 429;
		public static final int MIET_ENABLE_REVERB = 427;
		public static final int MIET_SET_REVERB_PARA = 450;
		public static final int MIET_SET_REVERBEX_MODE = 445;
		public static final int MIET_ENABLE_REVERBEX = 443;
		public static final int MIET_SET_REVERBEX_PARA = 449;
		public static final int MIET_SET_VOICHANGER_TONE = 430;
		public static final int MIET_ENABLE_VOICE_CHANGER = 428;
		public static final int MIET_SET_VOICHANGER_TONEEX = 446;
		public static final int MIET_ENABLE_VOICE_CHANGEREX = 444;
		public static final int MIET_AUDIO_SET_VIRTUAL_VOLUME = 425;
		public static final int MIET_AUDIO_SET_VIRTUAL_MIC_VOLUME = 426;
		
		public static final int MIET_NOTIFY_RTMP_STREAM = 436;
		
		public static final int MIET_ENABLE_MIC = 447;
		public static final int MIET_OPERATE_RTMP_CLIENT = 458;
		public static final int MIET_INVOKE_RTMP_SERVER = 457;
		public static final int MIET_SET_PUBLISH_RTMP_PARAM = 454;
		public static final int MIET_RTMP_PUBLISH_EXTRA_PARAM = 490;
		public static final int MIET_CHANGE_AUDIO_ENCODE_QUALITY = 453;
		public static final int MIET_GET_PUBLISH_INITIAL_BITRATE = 455; 
		public static final int MIET_SET_AUDIO_SCENE_MODE = 460;
		public static final int MIET_HANDLE_AUDIO_LINKMIC_SETTING = 459;

		public static final int MIET_AP_RTT_INFO = 435;
		
		public static final int MIET_CONNECT_MIC = 431;
		public static final int MIET_DISCONNECT_MIC = 432;
		public static final int MIET_SETUIDVOLUME = 433;
		public static final int MIET_ENCODER_UPDATE_INFO = 448;
        public static final int MIET_COEFFICIENT_OF_VARIATION=437;
        public static final int MIET_ADD_RENDER_FRAME_BUFFER=301;
        public static final int MIET_REMOVE_RENDER_FRAME_BUFFER=302;
        public static final int MIET_AUDIO_DIAGNOSE=439;
        public static final int MIET_SIGNAL_SVC_DATA=440;
        public static final int MIET_ENABLE_VAD = 492;

        public static final int MIET_ENABLE_PUSH_FRAMES = 498;
        public static final int MIET_VIDEO_RENDER_EVENT_NOTIFY = 434;
        public static final int MIET_PUSH_FRAMES = 497;
		
	    /**
	     * The 800 band belongs to the marshalLive factories further down. Two of them embed
	     * LiveStreamInfo and LiveGroupInfo records inside their payloads.
	     */
	    public static final int MIET_LIVE_SET_APPINFO = 800;
	    public static final int MIET_LIVE_SET_SUBSCRIBE_INFO = 801;
	    public static final int MIET_LIVE_START_VIDEO_PUBLISH = 804;
	    public static final int MIET_LIVE_START_AUDIO_PUBLISH = 805;
	    public static final int MIET_LIVE_SET_PUBLISH_CONFIG = 806;
	    public static final int MIET_LIVE_STOP_VIDEO_PUBLISH = 807;
	    public static final int MIET_LIVE_STOP_AUDIO_PUBLISH = 808;
	    public static final int MIET_LIVE_SWITCH_ANCHOR_SYS = 803;
	    public static final int MIET_LIVE_SET_AVP_INFO = 810;
		public static final int MIET_ENABLE_AUDIO_RENDER_PTS = 500;
		public static final int MIET_ENABLE_AUDIO_CAPTURE_PTS = 501;
		public static final int MIET_ENABLE_ENCODE_DATA_CALLBACK = 499;
		public static final int MIET_LIVE_GET_STREAM_LINE = 811;
	    public static final int MIET_LIVE_SET_ABTEST_CONFIG = 812;
		public static final int MIET_LIVE_AVP_UPDATE_TOKEN = 813;
		
		/**
		 * The 1000 band serves the vod factories near the end of the class. Values 1006 and 1007
		 * sit in the same band but are declared elsewhere in this list.
		 */
		public static final int MIET_VOD_SET_CACHE = 1000;
		public static final int MIET_VOD_PLAY = 1002;
		public static final int MIET_VOD_PAUSE = 1003;
		public static final int MIET_VOD_SEEK = 1005;
		public static final int MIET_VOD_STOP = 1004;
		public static final int MIET_VOD_MUTE_LIVE_AUDIO = 1001;
		
		public static final int MIET_ENABLE_AUDIO_INPUTSTREAM = 1007;
    }

    /**
     * Named values 0 to 3 for the origType argument of setVideoWaterMarkInfo. Nothing in the code
     * checks the range, so any int given by a caller reaches the payload unchanged.
     */
    public static class WaterMarkOrig
	{
		public static final int OrigLeftTop = 0;
		public static final int OrigLeftBottom = 1;
		public static final int OrigRightTop = 2;
		public static final int OrigRightBottom = 3;
	}
    /**
     * Carrier returned by every factory. evtType selects the request and data holds its arguments.
     * Because data starts as a one-byte array rather than null, events built without a marshaller
     * still carry a non-null payload of length 1.
     */
    public static class MediaInvokeEvent
	{
		/**
		 * Each factory assigns this from the marshaller's own evtType field (or from a constant
		 * for argument-free codes). So for marshalled events it always equals the first int
		 * written by marshall.
		 */
		public  int evtType  = MediaInvokeEventType.MIET_INVALID;
		/**
		 * the serialize data should be a const byte[] 
		 * */
		public  byte[] data = new byte[1];
	}
    /**
     * Payload for MIET_CREATE is the code followed by signalPort as one int.
     */
    public static class MIECreate extends HPMarshaller{

        /**
         * Final and pushed first in marshall. Because createInfo copies the same field into
         * MediaInvokeEvent.evtType, the event's code and the payload's leading int cannot
         * disagree. Every marshaller below repeats this pattern.
         */
        public final int evtType = MediaInvokeEventType.MIET_CREATE;

        private int signalPort = 0;

        public MIECreate(int signalPort){
            this.signalPort = signalPort;
        }

        /**
         * The sequence of push calls is the wire layout. Reordering them changes what the receiver
         * reads, even though the Java fields stay the same. super.marshall() supplies the array
         * that is returned.
         */
        @Override
        public byte[] marshall() {
            pushInt(evtType);
            pushInt(this.signalPort);
            return super.marshall();
        }
    }

    /**
     * Returns null instead of a half-filled event when building the payload throws, so every
     * caller must check for null before using the result. The log line records only the code, not
     * the exception.
     */
    public static MediaInvokeEvent createInfo(int signalPort)
    {

        MIECreate createM = new MIECreate(signalPort);

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = createM.evtType;
        try {

            // 4096 is the starting size given to MshBuffer together with a buffer from
            // SignalByteBufferPool. Most factories use 4096. Only pushEncodedVideoData asks for
            // more.
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = createM.HPmarshall(buffer);
            // freeBuffer runs after HPmarshall has returned and its result has been stored in
            // invokeEvent.data.
            buffer.freeBuffer();

        } catch (Exception e) {

            // Reached by any Exception thrown while marshalling. The event built so far is
            // discarded, and only its code appears in the log.
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }

    /**
     * No marshaller is used, so the payload is the default one-byte array and does not begin with
     * the code, unlike marshalled events.
     */
    public static MediaInvokeEvent releaseInfo()
    {
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = MediaInvokeEventType.MIET_RELEASE;
        return invokeEvent;
    }

    /**
     * Payload order is code, uid, topSid, subSid, wanIp, isp, networkType, imsi, cookie. The
     * constructor takes cookie before networkType and imsi, but marshall writes cookie last. The
     * wire order is the one marshall uses.
     */
    public static class MIEPrepare extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_PREPARE;
        private long uid = 0;
        private long topSid = 0;
        private long subSid = 0;
        private int wanIp = 0;
        private int mIsp = 0;
        private int networkType = 0;
        private long imsi = 0;
        private byte[] cookie = null;

        public MIEPrepare(long uid, long topSid, long subSid, int wanIp, int isp, byte[] cookie, int networkType, long imsi)
        {
            this.uid = uid;
            this.topSid = topSid;
            this.subSid = subSid;
            this.wanIp = wanIp;
            this.mIsp = isp;
            this.networkType = networkType;
            this.imsi = imsi;
            this.cookie = cookie;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            // The three long ids go through pushInt while imsi uses pushInt64. The push method
            // chosen for each field sets its encoding, so changing a field's Java type or its push
            // call changes the layout.
            pushInt(this.uid);
            pushInt(this.topSid);
            pushInt(this.subSid);
            pushInt(this.wanIp);
            pushInt(this.mIsp);
            pushInt(this.networkType);
            pushInt64(this.imsi);
            // The cookie bytes come last, after all fixed-size fields, so a variable length does
            // not shift any field before it.
            pushBytes32(this.cookie);
            return super.marshall();
        }
    }

    /**
     * Arguments follow the MIEPrepare constructor order, not the payload order. Any exception from
     * marshalling returns null.
     */
    public static MediaInvokeEvent prepareInfo(long uid, long topSid, long subSid, int wanIp, int isp, byte[] cookie, int networkType, long imsi)
    {
        MIEPrepare m = new MIEPrepare(uid, topSid, subSid, wanIp, isp, cookie, networkType, imsi);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Counterpart of prepareInfo. It carries MIET_UN_PREPARE with the default one-byte data and
     * repeats none of the prepare arguments.
     */
    public static MediaInvokeEvent unPrepareInfo()
    {
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = MediaInvokeEventType.MIET_UN_PREPARE;
        return invokeEvent;
    }

    /**
     * Payload is code, subSid, parentSid. The sub channel precedes its parent in the factory
     * arguments and on the wire alike.
     */
    public static class MIEChangeSubChannel extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_CHANGE_SUB_CHANNEL;
        private long subSid = 0;
        private long parentSid = 0;

        public MIEChangeSubChannel(long subSid, long parentSid)
        {
            this.subSid = subSid;
            this.parentSid = parentSid;
        }

        /**
         * Both ids are longs sent with pushInt, the same writer used for the ids in MIEPrepare and
         * MIELogin.
         */
        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.subSid);
            pushInt(this.parentSid);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent changeSubChannelInfo(long subSid, long parentSid)
    {
        MIEChangeSubChannel m = new MIEChangeSubChannel(subSid, parentSid);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Payload is the code followed by one boolean written with pushBool.
     */
    public static class MIESwitchVoice extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_SWITCH_VOICE;
        private boolean enable = false;

        public MIESwitchVoice(boolean enable)
        {
            this.enable = enable;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    /**
     * The method name differs from the class it builds. It emits MIET_SWITCH_VOICE (6). The by-uid
     * variant (16) puts a uid before its flag, and switchMuteAllAudios (17) sends one flag.
     */
    public static MediaInvokeEvent switchChannelVoiceInfo(boolean enable)
    {
        MIESwitchVoice m = new MIESwitchVoice(enable);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * A query with no arguments that is still marshalled, so its payload is only the code.
     * openMicInfo and isMicphoneOpenedInfo instead send the one-byte default.
     */
    public static class MIEIsVoiceEnabled extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_IS_VOICE_ENABLED;

        public MIEIsVoiceEnabled()
        {
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent isChannelVoiceEnabledInfo()
    {
        MIEIsVoiceEnabled m = new MIEIsVoiceEnabled();
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Codes 8, 9 and 10 are built without a marshaller. data keeps the one-byte default and
     * evtType is the only information sent.
     */
    public static MediaInvokeEvent openMicInfo()
    {
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = MediaInvokeEventType.MIET_OPEN_MIC;
        return invokeEvent;
    }

    public static MediaInvokeEvent closeMicphoneInfo()
    {
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = MediaInvokeEventType.MIET_CLOSE_MIC;
        return invokeEvent;
    }

    public static MediaInvokeEvent isMicphoneOpenedInfo()
    {
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = MediaInvokeEventType.MIET_IS_MIC_OPENED;
        return invokeEvent;
    }

    /**
     * Payload is code, appid, uid, topSid, wanIp, wanIsp, areaType, token. The token bytes are
     * written last with pushBytes32, after the fixed-size ints.
     */
    public static class MIELogin extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_LOGIN;
        private int appid = 0;
        private long uid = 0;
        private long topSid = 0;
        private int wanIp = 0;
        private int wanIsp = 0;
        private int areaType = 0;
        private byte[] token = null;

        public MIELogin(int appid, long uid, long topSid, int wanIp, int wanIsp, int areaType, byte[] token)
        {
            this.appid = appid;
            this.uid = uid;
            this.topSid = topSid;
            this.wanIp = wanIp;
            this.wanIsp = wanIsp;
            this.areaType = areaType;
            this.token = token;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.appid);
            pushInt(this.uid);
            pushInt(this.topSid);
            pushInt(this.wanIp);
            pushInt(this.wanIsp);
            pushInt(this.areaType);
            pushBytes32(this.token);
            return super.marshall();
        }
    }

    /**
     * Arguments map one to one and in the same order onto the payload fields after the code.
     */
    public static MediaInvokeEvent loginInfo(int appid, long uid, long topSid, int wanIp, int wanIsp, int areaType, byte[] token)
    {
        MIELogin m = new MIELogin(appid, uid, topSid, wanIp, wanIsp, areaType, token);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Payload is the code followed by the programId bytes. stopServerRecordInfo sends the stop
     * code with no payload, so the id is not repeated when stopping.
     */
    public static class MIEStartServerRecord extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_START_SERVER_RECORD;
        private byte[] programId = null;

        public MIEStartServerRecord(byte[] programId)
        {
            this.programId = programId;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushBytes32(this.programId);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent startServerRecordInfo(byte[] programId)
    {
        MIEStartServerRecord m = new MIEStartServerRecord(programId);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Stop counterpart of startServerRecordInfo, built with the default one-byte data.
     */
    public static MediaInvokeEvent stopServerRecordInfo()
    {
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = MediaInvokeEventType.MIET_STOP_SERVER_RECORD;
        return invokeEvent;
    }

    /**
     * The boolean bJoin sits directly after the code and before the three ids. The same code
     * MIET_JOIN_CHANNEL is sent whichever way the flag is set.
     */
    public static class MIEJoinChannel extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_JOIN_CHANNEL;
        private boolean bJoin = false;
        private long uid = 0;
        private long topSid = 0;
        private long subSid = 0;

        public MIEJoinChannel(boolean bJoin, long uid, long topSid, long subSid)
        {
            this.bJoin = bJoin;
            this.uid = uid;
            this.topSid = topSid;
            this.subSid = subSid;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushBool(this.bJoin);
            pushInt(this.uid);
            pushInt(this.topSid);
            pushInt(this.subSid);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent joinInfo(boolean bJoin, long uid, long topSid, long subSid)
    {
        MIEJoinChannel m = new MIEJoinChannel(bJoin, uid, topSid, subSid);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Payload is code, uid as a long through pushInt, then the boolean.
     */
    public static class MIESwitchVoiceByUid extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_SWITCH_VOICE_BY_UID;
        private long uid = 0;
        private boolean enable = false;

        public MIESwitchVoiceByUid(long uid, boolean enable)
        {
            this.uid = uid;
            this.enable = enable;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.uid);
            pushBool(this.enable);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent switchChannelVoiceByUidInfo(long uid, boolean enable)
    {
        MIESwitchVoiceByUid m = new MIESwitchVoiceByUid(uid, enable);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Sends MIET_SWITCH_VOICE_ALL with one boolean. The layout is the same as MIESwitchVoice, but
     * the code differs.
     */
    public static class MIESwitchMuteAllAudios extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_SWITCH_VOICE_ALL;
        private boolean mute = false;

        public MIESwitchMuteAllAudios(boolean mute)
        {
            this.mute = mute;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushBool(this.mute);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent switchMuteAllAudios(boolean mute)
    {
        MIESwitchMuteAllAudios m = new MIESwitchMuteAllAudios(mute);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * The view context is written with pushInt64, as in MIERemoveView, so add and remove carry the
     * same value in the same encoding.
     */
    public static class MIEAddView extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_ADD_VIEW;

        private long viewCtx = 0;

        public MIEAddView(long id) {
            this.viewCtx = id;
        }

        public byte[] marshall()
        {

            pushInt(evtType);

            pushInt64(this.viewCtx);

            return super.marshall();

        }

    }

    /**
     * Wraps a single 64-bit context. Remove the view later with removeVideoViewInfo, passing the
     * same value.
     */
    public static MediaInvokeEvent addVideoViewInfo(long viewCtx)
    {

        MIEAddView m = new MIEAddView(viewCtx);

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {

            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        } catch (Exception e) {

            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }

	/**
	 * Mirror of MIEAddView under MIET_REMOVE_VIEW, with the identical two-field layout.
	 */
	public static class MIERemoveView extends HPMarshaller{
		public final int evtType =  MediaInvokeEventType.MIET_REMOVE_VIEW;
		private long viewCtx = 0;
		public MIERemoveView(long ctx)
		{
			this.viewCtx  = ctx;
		}
		public byte[] marshall() 
		{
			pushInt(evtType);
			pushInt64(this.viewCtx);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent removeVideoViewInfo(long viewCtx)
	{
		MIERemoveView m = new MIERemoveView(viewCtx);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096, 
				SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();
		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

    /**
     * Payload is code, appId, businessId bytes, mode, then recordUidSet written by pushIntArray
     * from a long[]. The variable-length array comes after the fixed fields.
     */
    public static class MIEStartVideoRecord extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_START_VIDEO_RECORD;
        private int appId = 0;
        private byte[] businessId = null;
        private int mode = 0;
        private long[] recordUidSet = null;

        public MIEStartVideoRecord(int appId, byte[] businessId, int mode, long[] recordUidSet)
        {
            this.appId = appId;
            this.businessId = businessId;
            this.mode = mode;
            this.recordUidSet = recordUidSet;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.appId);
            pushBytes32(this.businessId);
            pushInt(this.mode);
            pushIntArray(this.recordUidSet);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent startVideoRecordInfo(int appId, byte[] businessId, int mode, long[] recordUidSet)
    {
        MIEStartVideoRecord m = new MIEStartVideoRecord(appId, businessId, mode, recordUidSet);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Only appId is sent on stop. None of the start arguments (businessId, mode, uid set) are
     * repeated.
     */
    public static class MIEStopVideoRecord extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_STOP_VIDEO_RECORD;
        private int appId = 0;

        public MIEStopVideoRecord(int appId)
        {
            this.appId = appId;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.appId);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent stopVideoRecordInfo(int appId)
    {
        MIEStopVideoRecord m = new MIEStopVideoRecord(appId);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Two constructors fill the same eleven fields after the code. The short one keeps the
     * declared defaults: 640x480, 15 fps, bitrate 800, preset 0, camera type 1, rotation 0, encode
     * type 1. The long one sets every field except captureVideoOrientation and forces
     * recordQuality to 4.
     */
    public static class MIEVideoLiveOpen extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_OPEN;
        /**
         * Both constructors overwrite this default of 1. The custom constructor always writes 4.
         */
        private int recordQuality = 1;
        private long viewCtx = 0;
        private int videoWidth = 640;
        private int videoHeight = 480;
        private int frameRate = 15;
        private int bitrate = 800;
        private int encodePreset = 0;
		/**
		 * No constructor assigns this field, so every MIET_VIDEO_LIVE_OPEN payload carries
		 * orientation 1.
		 */
		private int captureVideoOrientation = 1;
        private int cameraType = 1;
        private int encodeRotation = 0;
        private int encodeType = 1;
        /**
         * Used by videoLiveOpenInfo. Only quality and view context come from the caller.
         */
        public MIEVideoLiveOpen(int quality, long id)
        {
            this.recordQuality = quality;
            this.viewCtx = id;
        }

        public MIEVideoLiveOpen(long viewCtx, int videoWidth, int videoHeight, int frameRate, int bitrate, int encodePreset, int cameraType, int encodeRotation, int encodeType)
        {
            // Fixed at 4 regardless of caller input. A custom-geometry open therefore always
            // reports quality 4.
            this.recordQuality = 4;
            this.viewCtx = viewCtx;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.frameRate = frameRate;
            this.bitrate = bitrate;
            this.encodePreset = encodePreset;
            this.cameraType = cameraType;
            this.encodeRotation = encodeRotation;
            this.encodeType = encodeType;
        }

        /**
         * viewCtx is the only 64-bit field. The rest are ints written in declaration order, with
         * captureVideoOrientation placed between encodePreset and cameraType.
         */
        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.recordQuality);
            pushInt64(this.viewCtx);
            pushInt(this.videoWidth);
            pushInt(this.videoHeight);
            pushInt(this.frameRate);
            pushInt(this.bitrate);
            pushInt(this.encodePreset);
	     pushInt(this.captureVideoOrientation);
            pushInt(this.cameraType);
            pushInt(this.encodeRotation);
            pushInt(this.encodeType);
            return super.marshall();
        }

    }

    /**
     * Uses the short constructor. For example, (2, ctx) sends 2 and ctx followed by 640, 480, 15,
     * 800, 0, 1, 1, 0, 1.
     */
    public static MediaInvokeEvent videoLiveOpenInfo(int recordQuality, long viewCtx)
    {
        MIEVideoLiveOpen m = new MIEVideoLiveOpen(recordQuality, viewCtx);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        } catch (Exception e) {

            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }

    /**
     * Produces the same code and layout as videoLiveOpenInfo. Only the field values differ, with
     * recordQuality fixed at 4.
     */
    public static MediaInvokeEvent videoLiveOpenCustomInfo(long viewCtx, int videoWidth, int videoHeight, int frameRate, int bitrate, int encodePreset, int cameraType, int encodeRotation, int encodeType)
    {
        MIEVideoLiveOpen m = new MIEVideoLiveOpen(viewCtx, videoWidth, videoHeight, frameRate, bitrate, encodePreset, cameraType, encodeRotation, encodeType);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        } catch (Exception e) {

            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }

    /**
     * Close needs no arguments and keeps the one-byte default, unlike start and stop below, which
     * each carry an appId.
     */
    public static MediaInvokeEvent videoLiveCloseInfo()
    {

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_CLOSE;
        return invokeEvent;

    }

    /**
     * Payload is the code and one int, appId.
     */
    public static class MIEVideoLiveStart extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_START;

        private int appId = 0;

        public MIEVideoLiveStart(int id) {
            this.appId = id;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.appId);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent videoLiveStartInfo(int id)
    {

        MIEVideoLiveStart m = new MIEVideoLiveStart(id);

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        } catch (Exception e) {

            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }

    /**
     * Same two-field shape as MIEVideoLiveStart, distinguished only by MIET_VIDEO_LIVE_STOP.
     */
    public static class MIEVideoLiveStop extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_VIDEO_LIVE_STOP;

        private int appId = 0;

        public MIEVideoLiveStop(int id) {
            this.appId = id;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.appId);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent videoLiveStopInfo(int appId)
    {

        MIEVideoLiveStop m = new MIEVideoLiveStop(appId);

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        } catch (Exception e) {

            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }

    /**
     * Payload is the code and one boolean. True requests the front camera per the field name.
     */
    public static class MIESwitchCamera extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_SWITCH_CAMERA;
        private boolean frontCamera = false;

        public MIESwitchCamera(boolean front){

            this.frontCamera = front;

        }

        public byte[] marshall() {

            pushInt(evtType);
            pushBool(this.frontCamera);
            return super.marshall();

        }

    }

    public static MediaInvokeEvent switchCameraInfo(boolean frontCamera) {

        MIESwitchCamera m = new MIESwitchCamera(frontCamera);

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        } catch (Exception e) {

            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }

    /**
     * Payload is the code and one int touch mode. The value is passed through without range
     * checks.
     */
    public static class MIESetCameraTouchMode extends HPMarshaller{
        public final int evtType = MediaInvokeEventType.MIET_SET_CAMERA_TOUCH_MODE;

        private int touchMode = 0;

        public MIESetCameraTouchMode(int mode){
            this.touchMode = mode;
        }

        public byte[] marshall() {

            pushInt(evtType);
            pushInt(this.touchMode);
            return super.marshall();

        }
    }

    public static MediaInvokeEvent setCameraTouchModeInfo(int touchMode) {

        MIESetCameraTouchMode m = new MIESetCameraTouchMode(touchMode);

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try {
            MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        } catch (Exception e) {

            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;

    }
    /**
     * Payload is code, image bytes, width, height, nOffsetX, nOffsetY, origin. The variable-length
     * bytes are written before the geometry ints, so the receiver must read the bytes first.
     */
    public static class MIESetWaterMark extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_SET_WATER_MARK;
        private byte[] data=null;
        private int width=0;
        private int height=0;
        private int nOffsetX=0;
        private int nOffsetY=0;
        /**
         * The OrigRightBottom default never reaches the wire because the only constructor
         * overwrites it. Callers must pass a WaterMarkOrig value themselves.
         */
        private int OrigType = WaterMarkOrig.OrigRightBottom;

        public MIESetWaterMark(byte[] d,int w,int h,int ox,int oy,int type)
        {
            this.data = d;
            this.width = w;
            this.height= h;
            this.nOffsetX = ox;
            this.nOffsetY = oy;
            this.OrigType = type;
        }
        public byte[] marshall()
        {
            pushInt(evtType);
            pushBytes32(this.data);
            pushInt(this.width);
            pushInt(this.height);
            pushInt(this.nOffsetX);
            pushInt(this.nOffsetY);
            pushInt(this.OrigType);
            return super.marshall();
        }
    }

    /**
     * Argument order matches the constructor and the payload, apart from the code written first.
     */
    public static MediaInvokeEvent setVideoWaterMarkInfo(byte[] data,int width, int height,int nOffsetX,int nOffsetY,int origType)
    {
        MIESetWaterMark m = new MIESetWaterMark(data,width,height,nOffsetX,nOffsetY,origType);

        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try{
            MshBuffer buffer = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        }catch(Exception e){
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;
    }

    /**
     * Forwards an opaque message: msgId, then its bytes. This class never looks inside data.
     */
    public static class MIESignal2Media extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_SIGNAL_2_MEDIA;
        private int msgId = 0;
        private byte[] data = null;

        public MIESignal2Media (int msgid, byte[] data)
        {
            this.msgId = msgid;
            this.data = data;
        }

        public byte[] marshall() {

            pushInt(evtType);
            pushInt(this.msgId);
            pushBytes32(this.data);
            return super.marshall();

        }

    }

    /**
     * Any length of data is accepted. The 4096 figure passed to MshBuffer is only its starting
     * size argument.
     */
    public static MediaInvokeEvent signal2MediaInfo(int  msgId, byte[] data)
    {
        MIESignal2Media m = new MIESignal2Media(msgId, data);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try{
            MshBuffer buffer = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        }catch(Exception e){
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }
    /**
     * Payload is code, appId, channelId, with channelId a long written through pushInt.
     */
    public static class MIEChangeVideoBroadCastGroup extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_CHANGE_BROADCAST_GROUP;
        private int appId=0;
        private long channelId=0;

        public MIEChangeVideoBroadCastGroup(int appId,long channelId)
        {
            this.appId = appId;
            this.channelId = channelId;
        }
        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.appId);
            pushInt(this.channelId);
            return super.marshall();
        }
    }
    /**
     * formatData becomes the single byte field of MIESignalBroadcast, which Java allows to be
     * declared further down.
     */
    public static MediaInvokeEvent signalBroadcast(byte[] formatData)
    {
        MIESignalBroadcast m = new MIESignalBroadcast(formatData);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try{
            MshBuffer buffer = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        }catch(Exception e){
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }
    /**
     * codeRate precedes appid on the wire, in the same order as the constructor parameters.
     */
    public static class MIEChangeCodeRate extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_CHANGE_CODE_RATE;
        private int codeRate=0;
        private int appid=0;
        public MIEChangeCodeRate(int code,int id)
        {
            this.codeRate = code;
            this.appid = id;
        }
        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.codeRate);
            pushInt(this.appid);
            return super.marshall();
        }
    }

    /**
     * Payload is the code followed by the data bytes through pushBytes32.
     */
    public static class MIESignalBroadcast extends HPMarshaller
    {
        public final int evtType=MediaInvokeEventType.MIET_SIGNAL_BROADCAST;
        private byte[] data=null;
        public  MIESignalBroadcast(byte[] d)
        {
            this.data = d;
        }
        public byte[] marshall()
        {
            pushInt(evtType);
            pushBytes32(this.data);
            return super.marshall();
        }
    }
    /**
     * Payload is code, uid, subsid, rolers. Both ids are longs through pushInt and rolers is an
     * int.
     */
    public static class MIESessUInfo extends HPMarshaller
    {
        public final int evtType=MediaInvokeEventType.MIET_SESS_U_INFO;
        private long uid=0;
        private long subsid=0;
        private int rolers=0;

        public MIESessUInfo(long uid,long subsid,int rolers)
        {
            this.uid = uid;
            this.subsid = subsid;
            this.rolers = rolers;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.uid);
            pushInt(this.subsid);
            pushInt(this.rolers);
            return super.marshall();
        }
    }
    public static MediaInvokeEvent sessUInfo(long uid,long subsid,int rolers)
    {
        MIESessUInfo m = new MIESessUInfo(uid,subsid,rolers);
        // The local is named e, so the catch variable is exc to keep e usable for the log line.
        MediaInvokeEvent e = new MediaInvokeEvent();
        e.evtType = m.evtType;
        try{
            MshBuffer buffer  = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            e.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        }catch(Exception exc){
            YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:"+e.evtType);
            return null;
        }
        return e;
    }

	/**
	 * A query with no arguments. The marshalled payload holds only the code.
	 */
	public static class MIEGetTickCount extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_GET_TICK_COUNT;

		public MIEGetTickCount()
		{
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent getTickCount()
	{
		MIEGetTickCount m = new MIEGetTickCount();
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

	/**
	 * Like MIEGetTickCount, its payload is the code alone.
	 */
	public static class MIEGetActuallyBitrate extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_GET_ACTUALLY_BITRATE;

		public MIEGetActuallyBitrate()
		{
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			return super.marshall();
		}
	}

	/**
	 * Builds MIET_GET_ACTUALLY_BITRATE without marshalling, so data is a fresh one-byte array.
	 * getActuallyBitrate below sends the same code with a payload holding the code, so the two
	 * events differ only in data.
	 */
	public static MediaInvokeEvent getActuallyBitrateInfo()
	{
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = MediaInvokeEventType.MIET_GET_ACTUALLY_BITRATE;
		// Repeats what the field initializer already did. The event gets a new one-byte array
		// either way.
		invokeEvent.data = new byte[1];
		return invokeEvent;
	}

	/**
	 * Marshalled variant: data begins with the code, unlike getActuallyBitrateInfo.
	 */
	public static MediaInvokeEvent getActuallyBitrate()
	{
		MIEGetActuallyBitrate m = new MIEGetActuallyBitrate();
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

	public static class MIEGetActuallyFps extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_GET_ACTUALLY_FPS;

		public MIEGetActuallyFps()
		{
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent getActuallyFps()
	{
		MIEGetActuallyFps m = new MIEGetActuallyFps();
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

	/**
	 * Payload is the code followed by one int, the bitrate given by the caller. It is not scaled
	 * here.
	 */
	public static class MIEPushBitrate extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_PUSH_BITRATE;
		private int mBitRateInKbps;

		public MIEPushBitrate(int bitRateInKbps)
		{
			mBitRateInKbps = bitRateInKbps;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(mBitRateInKbps);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent pushBitrate(int bitRateInKbps)
	{
		MIEPushBitrate m = new MIEPushBitrate(bitRateInKbps);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

    /**
     * Payload is the code and one boolean.
     */
    public static class MIEEnablePushFrames extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_ENABLE_PUSH_FRAMES;
        private boolean enable = false;
        public MIEEnablePushFrames(boolean isEnable)
        {
            enable = isEnable;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushBool(enable);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent EnablePushFrames(boolean enable)
    {

        MIEEnablePushFrames m = new MIEEnablePushFrames(enable);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try{
            MshBuffer buffer = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        }catch(Exception e){
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;
    }

    /**
     * Payload order is tickCount, mixType, codecType, frameNum, data, volume. The constructor
     * takes data first, so reordering either list must keep marshall's order.
     */
    public static class MIEPushFrames extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_PUSH_FRAMES;
        private byte[] data = null;
        private int tickCount = 0;
        private int mixType = 0;
        private int codecType = 0;
        private int[] volume = null;
        /**
         * The default of 1 is overwritten by the only constructor.
         */
        private int frameNum = 1;
        public MIEPushFrames(byte[] data, int tickCount, int mixType, int codecType, int[] volume, int frameNum)
        {
            this.data = data;
            this.tickCount = tickCount;
            this.mixType = mixType;
            this.codecType = codecType;
            this.volume = volume;
            this.frameNum = frameNum;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushInt(this.tickCount);
            pushInt(this.mixType);
            pushInt(this.codecType);
            pushInt(this.frameNum);
            // The frame bytes follow the four fixed ints, and the int[] volume comes last through
            // pushIntArray, so both variable parts sit after all fixed fields.
            pushBytes32(this.data);
            pushIntArray(this.volume);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent PushFrames(byte[] data, int tickCount, int mixType, int codecType, int[] volume, int frameNum)
    {
        MIEPushFrames m = new MIEPushFrames(data, tickCount, mixType, codecType, volume, frameNum);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try{
            MshBuffer buffer = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();

        }catch(Exception e){
            YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;

        }

        return invokeEvent;
    }

	/**
	 * mixType, sampleRate and channel are written before the bytes, although the constructor takes
	 * the bytes first.
	 */
	public static class MIEPushOuterAudioData extends HPMarshaller{
		public final int evtType = MediaInvokeEventType.MIET_PUSH_OUTER_AUDIO_DATA;
		private byte[] data = null;
		private int mixType = 0;
		private int sampleRate = 0;
		private int channel = 0;
		public MIEPushOuterAudioData(byte[] d, int type, int rate, int ch)
		{
			this.data = d;
			this.mixType = type;
			this.sampleRate = rate;
			this.channel = ch;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(this.mixType);
			pushInt(this.sampleRate);
			pushInt(this.channel);
			pushBytes32(this.data);
			return super.marshall();
		}
	}

	/**
	 * Arguments follow the constructor, with data first. Only the payload puts the bytes last.
	 */
	public static MediaInvokeEvent PushOuterAudioData(byte[] data, int mixType, int sampleRate, int channel){
		MIEPushOuterAudioData m = new MIEPushOuterAudioData(data, mixType, sampleRate, channel);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * The initializer 4 is always replaced by the constructor argument, so it never appears on the
	 * wire.
	 */
	public static class MIESetAudioSceneMode extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_AUDIO_SCENE_MODE;
		private int mAudioSceneMode = 4;

		public MIESetAudioSceneMode(int audioSceneMode)
		{
			mAudioSceneMode = audioSceneMode;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushInt(mAudioSceneMode);

			return super.marshall();
		}
	}

	public static MediaInvokeEvent setAudioSceneMode(int audioSceneMode)
	{
		MIESetAudioSceneMode m = new MIESetAudioSceneMode(audioSceneMode);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Builds MIET_GET_RUNNING_DATA with one key. Its marshaller class is declared just below,
	 * which is legal for nested classes.
	 */
	public static MediaInvokeEvent getRunningData(int dataKey)
	{
		MIEGetRunningData m = new MIEGetRunningData(dataKey);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is the code followed by the key as one int.
	 */
	public static class MIEGetRunningData extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_GET_RUNNING_DATA;
		private int configKey = 0;

		public MIEGetRunningData(int key)
		{
			configKey = key;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(configKey);
			return super.marshall();
		}
	};

	/**
	 * Sends the key together with a caller-supplied default. The payload is code, key, default, in
	 * that order.
	 */
	public static MediaInvokeEvent getConfigInfo(int key, int defaultVal)
	{
		MIEGetConfig m = new MIEGetConfig(key, defaultVal);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	public static class MIEGetConfig extends HPMarshaller {
		
		public final int evtType = MediaInvokeEventType.MIET_GET_CONFIG;
		private int configKey = 0;
		private int defaultVal = 0;

		public MIEGetConfig(int key, int defaultVal)
		{
			this.configKey = key;
			this.defaultVal = defaultVal;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushInt(this.configKey);
			pushInt(this.defaultVal);

			return super.marshall();
		}
	}

	/**
	 * Payload is code, appId, then configs through pushMap with Integer.class describing the value
	 * type.
	 */
	public static class MIESetConfigs extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_CONFIGS;
		private int appId = 0;
		public Map<Integer, Integer> configs = null;

		public MIESetConfigs(int appId, Map<Integer, Integer> configs)
		{
			this.appId = appId;
			this.configs = configs;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appId);
			pushMap(configs, Integer.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent setConfigsInfo(int appId, Map<Integer, Integer> configs)
	{
		MIESetConfigs m = new MIESetConfigs(appId, configs);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Keys are Byte and values Integer. pushMap is given only the value class.
	 */
	public static class MIESetExtraMetaData extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_EXTRA_META_DATA;
		public Map<Byte, Integer> metaDatas = null;

		public MIESetExtraMetaData(Map<Byte, Integer> metaDatas)
		{
			this.metaDatas = metaDatas;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushMap(metaDatas, Integer.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent SetExtraMetaData(Map<Byte, Integer> metaDatas)
	{
		MIESetExtraMetaData m = new MIESetExtraMetaData(metaDatas);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Two maps are written back to back, integer-valued first and string-valued second, so the
	 * receiver must read them in that order.
	 */
	public static class MIESetExtraAnchorBroadcastData extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_EXTRA_ANCHOR_BROADCAST_DATA;
		public Map<Integer, Integer> intDatas = null;
		public Map<Integer, String> stringDatas = null;

		public MIESetExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, Map<Integer, String> stringDatas)
		{
			this.intDatas = intDatas;
			this.stringDatas = stringDatas;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushMap(intDatas, Integer.class);
			pushMap(stringDatas, String.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent setExtraAnchorBroadcastData(Map<Integer, Integer> intDatas, Map<Integer, String> stringDatas)
	{
		MIESetExtraAnchorBroadcastData m = new MIESetExtraAnchorBroadcastData(intDatas, stringDatas);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Payload is code, appid, uid, publishId, flvId, url, coderate, proxyType. url goes through
	 * pushBytes, not pushBytes32, which most byte fields here use. The two writers are distinct
	 * methods, so url must be read with the matching one.
	 */
	public static class MIESetFlvParam extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_FLV_PARAM;
		private int appid = 0;
		private long uid = 0;
		private int publishId = 0;
		private int flvId = 0;
		private byte[] url = null;
		private int coderate = 0;
		private int proxyType = 0;

		public MIESetFlvParam(int appid, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType)
		{
			this.appid = appid;
			this.uid = uid;
			this.publishId = publishId;
			this.flvId = flvId;
			this.url = url;
			this.coderate = coderate;
			this.proxyType = proxyType;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appid);
			pushInt(uid);
			pushInt(publishId);
			pushInt(flvId);
			pushBytes(url);
			pushInt(coderate);
			pushInt(proxyType);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent setFlvParam(int appid, long uid, int publishId, int flvId, byte[] url, int coderate, int proxyType)
	{
		MIESetFlvParam m = new MIESetFlvParam(appid, uid, publishId, flvId, url, coderate, proxyType);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Payload is code, appId, sid, subSid, lineId, start, modelType.
	 */
	public static class MIECallSidForward extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_CALL_SID_FORWARD;
		private int appId = 0;
		private long sid = 0;
		private long subSid = 0;
		private int lineId = 0;
		private boolean start = false;
		private long modelType = 0;

		/**
		 * appId is a boxed Integer. A null would throw NullPointerException on unboxing, but
		 * sidForward passes a primitive int, so it is never null from that path.
		 */
		public MIECallSidForward(Integer appId, long sid, long subSid, int lineId, boolean start, long modelType)
		{
			this.appId = appId;
			this.sid = sid;
			this.subSid = subSid;
			this.lineId = lineId;
			this.start = start;
			this.modelType = modelType;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appId);
			pushInt(sid);
			pushInt(subSid);
			pushInt(lineId);
			pushBool(start);
			// modelType is a long written through pushInt, the same as sid and subSid above.
			pushInt(modelType);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent sidForward(int appId, long sid, long subSid, int lineId, boolean start, long modelType)
	{
		MIECallSidForward m = new MIECallSidForward(appId, sid, subSid, lineId, start, modelType);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Holder for one channel's metadata map. It is the value type of the map given to
	 * setChannelMetaData.
	 */
	public static class ChannelMetaData
	{
		public Map<Byte, Integer> channelMetaData = null;

		@Override
		public String toString()
		{
			// Walks the map in its iteration order. For example, {1:5, 2:7} in that order yields
			// "ChannelMetaData{channelMetaData= ( 1:5, 2:7,) }". A null map throws
			// NullPointerException in the loop.
			String s = "ChannelMetaData{channelMetaData= (";
			for (Map.Entry<Byte, Integer> entry : channelMetaData.entrySet()) {
				s = s + " " + entry.getKey() + ":" + entry.getValue() + ",";
			}
			return s + ") }";
		}
	}

	/**
	 * Payload is code, appId, sid, subSid, bForward, channel count, then each channel's id
	 * followed by that channel's metadata map.
	 */
	public static class MIESetChannelMetaData extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_CHANNEL_METADATA;
		private int appId = 0;
		private long sid = 0;
		private long subSid = 0;
		private boolean bForward = false;
		public Map<Long, ChannelMetaData> channelIdToMetaDatas = null;

		/**
		 * Takes appId as Integer like MIECallSidForward. setChannelMetaData passes an int, so
		 * unboxing cannot meet null from there.
		 */
		public MIESetChannelMetaData(Integer appId, long sid, long subSid, boolean bForward,
				Map<Long, ChannelMetaData> channelIdToMetaDatas)
		{
			this.appId = appId;
			this.sid = sid;
			this.subSid = subSid;
			this.bForward = bForward;
			this.channelIdToMetaDatas = channelIdToMetaDatas;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appId);
			pushInt(sid);
			pushInt(subSid);
			pushBool(bForward);
			// The count precedes the entries so the receiver knows how many id/map pairs follow.
			// Two channels give 2, id1, map1, id2, map2. A null outer map throws
			// NullPointerException here.
			pushInt(channelIdToMetaDatas.size());
			for (Map.Entry<Long, ChannelMetaData> entry : channelIdToMetaDatas.entrySet()) {
				pushInt(entry.getKey().longValue());
				// A ChannelMetaData whose inner map is null is handed to pushMap as it is.
				pushMap(entry.getValue().channelMetaData, Integer.class);
			}
			return super.marshall();
		}
	}

	public static MediaInvokeEvent setChannelMetaData(int appId, long sid, long subSid, boolean bForward,
			Map<Long, ChannelMetaData> channelIdToMetaDatas)
	{
		MIESetChannelMetaData m = new MIESetChannelMetaData(appId, sid, subSid, bForward, channelIdToMetaDatas);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Four public ints with no checks. MIESetMixStreamConfig writes them in x, y, w, h order.
	 */
	public static class VideoLayout
	{
		public int mX;
		public int mY;
		public int mW;
		public int mH;

		public VideoLayout(int x, int y, int w, int h)
		{
			mX = x;
			mY = y;
			mW = w;
			mH = h;
		}
	}

	/**
	 * Payload is code, width, height, bitrate, fps, stream count, then each stream's id with its
	 * four layout ints, and finally param as a string through pushString16.
	 */
	public static class MIESetMixStreamConfig extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_MIX_STREAM_CONFIG;
		private int mWidth = 0;
		private int mHeight = 0;
		private int mBitrate = 0;
		private int mFps = 0;
		public Map<Long, VideoLayout> mStreamLayout = null;
		private String mParam = "";

		public MIESetMixStreamConfig(int width, int height, int bitrate, int fps,
				Map<Long, VideoLayout> streamLayout, String param)
		{
			mWidth = width;
			mHeight = height;
			mBitrate = bitrate;
			mFps = fps;
			mStreamLayout = streamLayout;
			mParam = param;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(mWidth);
			pushInt(mHeight);
			pushInt(mBitrate);
			pushInt(mFps);
			// With two streams this writes 2, then id, x, y, w, h twice. The count and the groups
			// come from the same map, so they always agree. A null map throws NullPointerException
			// here.
			pushInt(mStreamLayout.size());
			for (Map.Entry<Long, VideoLayout> entry : mStreamLayout.entrySet()) {
				pushInt(entry.getKey().longValue());
				pushInt(entry.getValue().mX);
				pushInt(entry.getValue().mY);
				pushInt(entry.getValue().mW);
				pushInt(entry.getValue().mH);
			}
			// param follows the variable-length stream block, so it is read only after every
			// layout group.
			pushString16(mParam);
			return super.marshall();
		}
	}

	/**
	 * Arguments map in order onto the payload fields after the code.
	 */
	public static MediaInvokeEvent setMixStreamConfig(int width, int height, int bitrate, int fps,
			Map<Long, VideoLayout> streamLayout, String param)
	{
		MIESetMixStreamConfig m = new MIESetMixStreamConfig(width, height, bitrate, fps, streamLayout, param);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Payload is code, ip bytes through pushBytes32, then ports as a short array.
	 */
	public static class MIESetDefaultAudioProxyAddr extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_DEFAULT_AUDIO_PROXY_ADDR;
		private byte[] ip = null;
		/**
		 * Java shorts are signed, so a port such as 50000 is held as 50000 - 65536 = -15536. It
		 * must be read as unsigned 16-bit to recover 50000.
		 */
		private short[] ports = null;

		public MIESetDefaultAudioProxyAddr(byte[] ip, short[] ports)
		{
			this.ip = ip;
			this.ports = ports;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBytes32(ip);
			pushShortArray(ports);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent setDefaultAudioProxyAddr(byte[] ip, short[] ports)
	{
		MIESetDefaultAudioProxyAddr m = new MIESetDefaultAudioProxyAddr(ip, ports);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}
	
	/**
	 * Payload is code, appId, bStart, then the cdn map written with String.class as the value
	 * type.
	 */
	public static class MIENotifyRtmpStream extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_NOTIFY_RTMP_STREAM;
		private int appId = 0;
		private boolean bStart = false;
		private Map<String,String> cdn = null;
		public MIENotifyRtmpStream(int id,boolean start,Map<String,String> cdn)
		{
			this.appId = id;
			this.bStart = start;
			this.cdn = cdn;
		}
		
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appId);
			pushBool(bStart);
			pushMap(cdn, String.class);			
			return super.marshall();
		}
	}
	
	/**
	 * Uses e for the event and exc for the exception, like sessUInfo.
	 */
	public static MediaInvokeEvent notifyRtmpStreamInfo(int id,boolean start,Map<String,String> cdn)
	{
		MIENotifyRtmpStream m = new MIENotifyRtmpStream(id,start,cdn);
		MediaInvokeEvent e = new MediaInvokeEvent();
		e.evtType = m.evtType;
		
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			e.data = m.HPmarshall(buffer);
			buffer.freeBuffer();
			
		}catch(Exception exc){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + e.evtType);
			return null;
		}
		return e;
	}

	/**
	 * Payload is the code and one int network state, passed through unchanged.
	 */
	public static class MIEOnNetworkStateChange extends HPMarshaller {

		public final int evtType = MediaInvokeEventType.MIET_ON_NETWORK_STATE_CHANGE;
		private int netState = 0;

		public MIEOnNetworkStateChange(int state) {
			this.netState = state;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushInt(this.netState);

			return super.marshall();
		}
	}

	public static MediaInvokeEvent onNetworkStateChangeInfo(int state) {
		MIEOnNetworkStateChange m = new MIEOnNetworkStateChange(state);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, wanIp as an int, then uid as a long through pushInt.
	 */
	public static class MIEOnProtoLinkConnected extends HPMarshaller {

		public final int evtType = MediaInvokeEventType.MIET_ON_PROTO_LINK_CONNECTED;
		private int wanIp = 0;
		private long uid = 0;

		public MIEOnProtoLinkConnected(int wanip, long uid){
			this.wanIp = wanip;
			this.uid = uid;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushInt(this.wanIp);
			pushInt(this.uid);

			return super.marshall();
		}
	}

	public static MediaInvokeEvent onProtoLinkConnectedInfo(int wanIp, long uid){
		MIEOnProtoLinkConnected m= new MIEOnProtoLinkConnected(wanIp, uid);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is the code and one int service type.
	 */
	public static class MIEOnServiceType extends HPMarshaller {
		public final int evtType = MediaInvokeEventType.MIET_ON_SERVICE_TYPE;
		private int type = 0;

		public MIEOnServiceType(int sType){
			this.type = sType;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushInt(this.type);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent onServiceTypeInfo(int serviceType){
		MIEOnServiceType m = new MIEOnServiceType(serviceType);

		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * The service link notice carries no arguments and keeps the one-byte default. The proto link
	 * notice above sends wanIp and uid.
	 */
	public static MediaInvokeEvent onServiceLinkConnectedInfo (){
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = MediaInvokeEventType.MIET_ON_SERVICE_LINK_CONNECTED;
		return invokeEvent;
	}

	/**
	 * Payload is code, wanIp, wanIsp, both as ints.
	 */
	public static class MIEUpdateLbsWanIp extends HPMarshaller {
		public final int evtType = MediaInvokeEventType.MIET_UPDATE_LBS_WANIP;
		private int wanIp = 0;
		private int wanIsp = 0;

		public MIEUpdateLbsWanIp(int wanIp, int wanIsp){
			this.wanIp = wanIp;
			this.wanIsp = wanIsp;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushInt(this.wanIp);
			pushInt(this.wanIsp);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent updateLbsWanIpInfo(int wanIp, int wanIsp){
		MIEUpdateLbsWanIp m = new MIEUpdateLbsWanIp(wanIp, wanIsp);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is the code and one int rssi value.
	 */
	public static class MIEUpdateWifiInfo extends HPMarshaller {
		public final int evtType = MediaInvokeEventType.MIET_UPDATE_WIFI_INFO;
		private int rssi = 0;

		public MIEUpdateWifiInfo(int rssi){
			this.rssi = rssi;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushInt(this.rssi);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent updateWifiInfo(int rssi){
		MIEUpdateWifiInfo m = new MIEUpdateWifiInfo(rssi);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is the code and one boolean.
	 */
	public static class MIESwitchAnchorSys extends HPMarshaller{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_SWITCH_ANCHOR_SYS;
		private boolean isAnchorSys = false;

		public MIESwitchAnchorSys(boolean flag){
			isAnchorSys = flag;
		}

		@Override
		public byte[] marshall() {

			pushInt(evtType);
			pushBool(isAnchorSys);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalLiveSwitchAnchorSys(boolean flag)
	{
		MIESwitchAnchorSys m = new MIESwitchAnchorSys(flag);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;

	}

	/**
	 * Nested record, not an event. It writes no code, only the stream name, the number of config
	 * pairs, then each key and value as ints. MIELiveSetSubscribeInfo and MIELiveGetStreamLineInfo
	 * append its bytes inside their own payloads.
	 */
	public static class LiveStreamInfo extends HPMarshaller
	{
		private String streamName;
		private Map<Integer, Integer> configs;

		public LiveStreamInfo(String streamName, Map<Integer, Integer> configs){
			this.streamName = streamName;
			this.configs = configs;
		}

		public byte[] marshall(){
			pushString16(streamName);
			// The pairs are written by hand rather than through pushMap. For example, {1:10, 2:20}
			// in that order writes 2, 1, 10, 2, 20 after the name. A null configs map throws
			// NullPointerException here.
			pushInt(configs.size());
			for (Map.Entry<Integer, Integer> entry : configs.entrySet()){
				pushInt(entry.getKey());
				pushInt(entry.getValue());
			}
			return super.marshall();
		}
	}

	/**
	 * Same layout as LiveStreamInfo, with the group name in place of the stream name.
	 */
	public static class LiveGroupInfo extends HPMarshaller
	{
		private String groupName;
		private Map<Integer, Integer> configs;

		public LiveGroupInfo(String groupName, Map<Integer, Integer> configs){
			this.groupName = groupName;
			this.configs = configs;
		}

		public byte[] marshall(){
			pushString16(groupName);
			pushInt(configs.size());
			for (Map.Entry<Integer, Integer> entry : configs.entrySet()){
				pushInt(entry.getKey());
				pushInt(entry.getValue());
			}
			return super.marshall();
		}
	}

	/**
	 * Payload is code, appId, sceneId.
	 */
	public static class MIELiveSetAppInfo extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_SET_APPINFO;
		private int appId = 0;
		private int sceneId = 0;

		public MIELiveSetAppInfo(int appId, int sceneId){
			this.appId = appId;
			this.sceneId = sceneId;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appId);
			pushInt(sceneId);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalLiveSetAppInfo(int appId, int sceneId)
	{
		MIELiveSetAppInfo m = new MIELiveSetAppInfo(appId, sceneId);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Four sections in fixed order: anchor streams, anchor groups, audience streams, audience
	 * groups. Each section holds the number of app ids, then for each app id its key, its list
	 * size and each record's bytes.
	 */
	public static class MIELiveSetSubscribeInfo extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_SET_SUBSCRIBE_INFO;
		private Map<Integer, ArrayList<LiveStreamInfo>> appIdToStreamsAnchor;
		private Map<Integer, ArrayList<LiveGroupInfo>> appIdToGroupsAnchor;
		private Map<Integer, ArrayList<LiveStreamInfo>> appIdToStreamsAudience;
		private Map<Integer, ArrayList<LiveGroupInfo>> appIdToGroupsAudience;

		public MIELiveSetSubscribeInfo(Map<Integer, ArrayList<LiveStreamInfo>> streamAnchor,
			Map<Integer, ArrayList<LiveGroupInfo>> groupAnchor,
			Map<Integer, ArrayList<LiveStreamInfo>> streamAudience,
			Map<Integer, ArrayList<LiveGroupInfo>> groupAudience){
			this.appIdToStreamsAnchor = streamAnchor;
			this.appIdToGroupsAnchor = groupAnchor;
			this.appIdToStreamsAudience = streamAudience;
			this.appIdToGroupsAudience = groupAudience;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			// The first section begins with its app id count. An empty map writes 0 and nothing
			// more for the section, while a null map throws NullPointerException.
			pushInt(appIdToStreamsAnchor.size());
			for (Map.Entry<Integer, ArrayList<LiveStreamInfo>> streamInfo : appIdToStreamsAnchor.entrySet()){
				pushInt(streamInfo.getKey());
				ArrayList<LiveStreamInfo> streamInfoList = streamInfo.getValue();
				pushInt(streamInfoList.size());
				// The size check only skips the loop. The size 0 has already been written above,
				// so the receiver reads zero records.
				if(streamInfoList.size() !=0){
					for(LiveStreamInfo lstreamInfo : streamInfoList){
						// A separate pooled buffer is allocated for each record. The ByteBuffer
						// overload of marshall is called with it before the no-argument marshall
						// produces the bytes, and the buffer is freed after they are copied.
						MshBuffer buffer  = new
								MshBuffer(4096,
								SignalByteBufferPool.get());
						lstreamInfo.marshall(buffer.getByteBuffer());
						byte[] bData = lstreamInfo.marshall();
						// Record bytes go straight into this object's inherited mBuffer without a
						// length of their own. A reader finds each record's end only by parsing
						// its name, pair count and pairs.
						mBuffer.put(bData);
						buffer.freeBuffer();
					}
				}
			}
			// Second section, same shape as the first but holding LiveGroupInfo records.
			pushInt(appIdToGroupsAnchor.size());
			for(Map.Entry<Integer, ArrayList<LiveGroupInfo>> groupInfo : appIdToGroupsAnchor.entrySet()){
				pushInt(groupInfo.getKey());
				ArrayList<LiveGroupInfo> groupInfoList = groupInfo.getValue();
				pushInt(groupInfoList.size());
				if(groupInfoList.size() !=0){
					for(LiveGroupInfo lgroupInfo : groupInfoList){
						MshBuffer buffer  = new
								MshBuffer(4096,
								SignalByteBufferPool.get());
						lgroupInfo.marshall(buffer.getByteBuffer());
						byte[] bData = lgroupInfo.marshall();
						mBuffer.put(bData);
						buffer.freeBuffer();
					}
				}

			}
			// Third section, same shape as the first, built from the audience stream map.
			pushInt(appIdToStreamsAudience.size());
			for (Map.Entry<Integer, ArrayList<LiveStreamInfo>> streamInfo : appIdToStreamsAudience.entrySet()){
				pushInt(streamInfo.getKey());
				ArrayList<LiveStreamInfo> streamInfoList = streamInfo.getValue();
				pushInt(streamInfoList.size());
				if(streamInfoList.size() !=0){
					for(LiveStreamInfo lstreamInfo : streamInfoList){
						MshBuffer buffer  = new
								MshBuffer(4096,
								SignalByteBufferPool.get());

						lstreamInfo.marshall(buffer.getByteBuffer());
						byte[] bData = lstreamInfo.marshall();
						mBuffer.put(bData);
						buffer.freeBuffer();
					}
				}
			}
			// Fourth section, holding the audience group records. The four counts must appear in
			// this order for the receiver to pair each section with its map.
			pushInt(appIdToGroupsAudience.size());
			for(Map.Entry<Integer, ArrayList<LiveGroupInfo>> groupInfo : appIdToGroupsAudience.entrySet()){
				pushInt(groupInfo.getKey());
				ArrayList<LiveGroupInfo> groupInfoList = groupInfo.getValue();
				pushInt(groupInfoList.size());
				if(groupInfoList.size() !=0){
					for(LiveGroupInfo lgroupInfo : groupInfoList){
						MshBuffer buffer  = new
								MshBuffer(4096,
								SignalByteBufferPool.get());
						lgroupInfo.marshall(buffer.getByteBuffer());
						byte[] bData = lgroupInfo.marshall();
						mBuffer.put(bData);
						buffer.freeBuffer();
					}
				}

			}

			return super.marshall();
		}
	}

	/**
	 * Parameter names differ from the constructor's, but they pass in the same order, anchor
	 * streams through audience groups. Any null map leads to a null return after the exception is
	 * logged.
	 */
	public static MediaInvokeEvent marshalLiveSetSubscribeInfo(
			Map<Integer, ArrayList<LiveStreamInfo>> listenerToStrms,
			Map<Integer, ArrayList<LiveGroupInfo>> groupAnchor,
			Map<Integer, ArrayList<LiveStreamInfo>> listenerToStrmsAudience,
			Map<Integer, ArrayList<LiveGroupInfo>> groupAudience
	)
	{
		MIELiveSetSubscribeInfo m = new MIELiveSetSubscribeInfo(listenerToStrms, groupAnchor, listenerToStrmsAudience, groupAudience);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			// Logs the full marshalled length, which grows with every record in all four sections.
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] marshalLiveSetSubscribeInfo, datasize:" + invokeEvent.data.length);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}
	/**
	 * Payload is code, appId, stream name, the boolean, the group names as a string collection
	 * with length type E_SHORT, then the config map.
	 */
	public static class MIELiveStartVideoPublish extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_START_VIDEO_PUBLISH;
		private int appId;
		private String publishStreamName;
		private boolean isPublishAsStreamName;
		private ArrayList<String> groupNames;
		private Map<Integer, Integer> streamCfg;

		public MIELiveStartVideoPublish(int appId, String publishStreamName,
										boolean isPublishAsStreamName,
										ArrayList<String> uploadNames,
										Map<Integer, Integer> cfg){
			this.appId = appId;
			this.publishStreamName = publishStreamName;
			this.isPublishAsStreamName = isPublishAsStreamName;
			// The constructor parameter uploadNames is stored as groupNames. Only the field name
			// changes, not the content.
			this.groupNames = uploadNames;
			this.streamCfg = cfg;
		}

		public byte[] marshall(){
			pushInt(evtType);
			pushInt(appId);
			pushString16(publishStreamName);
			pushBool(isPublishAsStreamName);
			pushCollection(groupNames, String.class, Marshallable.ELenType.E_SHORT);
			pushMap(streamCfg, Integer.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalLiveStartVideoPublish(
									int appId,
									String publishStreamName,
									boolean isPublishAsStreamName,
									ArrayList<String> uploadNames,
									Map<Integer, Integer> cfg)
	{
		MIELiveStartVideoPublish m = new MIELiveStartVideoPublish(appId,
				publishStreamName,
				isPublishAsStreamName,
				uploadNames, cfg);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {

			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Identical layout to MIELiveStartVideoPublish. Only the code, 805 instead of 804, separates
	 * audio from video.
	 */
	public static class MIELiveStartAudioPublish extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_START_AUDIO_PUBLISH;
		private int appId;
		private String publishStreamName;
		private boolean isPublishAsStreamName;
		private ArrayList<String> groupNames;
		private Map<Integer, Integer> streamCfg;

		public MIELiveStartAudioPublish(int appId, String publishStreamName,
										boolean isPublishAsStreamName,
										ArrayList<String> uploadNames,
										Map<Integer, Integer> cfg){
			this.appId = appId;
			this.publishStreamName = publishStreamName;
			this.isPublishAsStreamName = isPublishAsStreamName;
			this.groupNames = uploadNames;
			this.streamCfg = cfg;
		}

		public byte[] marshall(){
			pushInt(evtType);
			pushInt(appId);
			pushString16(publishStreamName);
			pushBool(isPublishAsStreamName);
			pushCollection(groupNames, String.class, Marshallable.ELenType.E_SHORT);
			pushMap(streamCfg, Integer.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalLiveStartAudioPublish(
			int appId,
			String publishStreamName,
			boolean isPublishAsStreamName,
			ArrayList<String> uploadNames,
			Map<Integer, Integer> cfg)
	{
		MIELiveStartAudioPublish m = new MIELiveStartAudioPublish(appId,
				publishStreamName,
				isPublishAsStreamName,
				uploadNames, cfg);

		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {

			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, appId, stream name, then the config map.
	 */
	public static class MIELiveSetPublishConfig extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_SET_PUBLISH_CONFIG;
		private int appId;
		private String publishStreamName;
		private Map<Integer, Integer> streamCfg;

		public MIELiveSetPublishConfig(int appId, String publishStreamName,
									   Map<Integer, Integer> cfg){
			this.appId = appId;
			this.publishStreamName = publishStreamName;
			this.streamCfg = cfg;
		}

		public byte[] marshall(){
			pushInt(evtType);
			pushInt(appId);
			pushString16(publishStreamName);
			pushMap(streamCfg, Integer.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalLiveSetPublishConfig(
			int appId,
			String publishStreamName,
			Map<Integer, Integer> cfg)
	{
		MIELiveSetPublishConfig m = new MIELiveSetPublishConfig(appId, publishStreamName, cfg);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {

			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, appId, stream name. It names the stream whose video publish ends.
	 */
	public static class MIELiveStopVideoPublish extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_STOP_VIDEO_PUBLISH;
		private int appId;
		private String publishStreamName;

		public MIELiveStopVideoPublish(int appId, String publishStreamName){
			this.appId = appId;
			this.publishStreamName = publishStreamName;
		}

		public byte[] marshall(){
			pushInt(evtType);
			pushInt(appId);
			pushString16(publishStreamName);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalLiveStopVideoPublish(
			int appId,
			String publishStreamName)
	{
		MIELiveStopVideoPublish m = new MIELiveStopVideoPublish(appId, publishStreamName);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {

			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Same layout as MIELiveStopVideoPublish under code 808.
	 */
	public static class MIELiveStopAudioPublish extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_STOP_AUDIO_PUBLISH;
		private int appId;
		private String publishStreamName;

		public MIELiveStopAudioPublish(int appId, String publishStreamName){
			this.appId = appId;
			this.publishStreamName = publishStreamName;
		}

		public byte[] marshall(){
			pushInt(evtType);
			pushInt(appId);
			pushString16(publishStreamName);
			return super.marshall();

		}
	}

	public static MediaInvokeEvent marshalLiveStopAudioPublish(
			int appId,
			String publishStreamName)
	{
		MIELiveStopAudioPublish m = new MIELiveStopAudioPublish(appId, publishStreamName);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {

			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, address bytes through pushBytes, then costTime as an int.
	 */
	public static class MIESetAvpInfo extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_SET_AVP_INFO;
		private byte[] m_addrInfo = null;
		private int m_costTime = 0;
		public MIESetAvpInfo(byte[] info,int costTime)
		{
			this.m_addrInfo = info;
			this.m_costTime = costTime;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushBytes(this.m_addrInfo);
			pushInt(this.m_costTime);
			return super.marshall();
		}
	}

	public  static MediaInvokeEvent marshalSetAvpInfo(byte[] info,int costTime)
	{
		MIESetAvpInfo m = new MIESetAvpInfo(info,costTime);
		MediaInvokeEvent e = new MediaInvokeEvent();
		e.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			e.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception exc){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + e.evtType);
			return null;
		}

		return e;
	}

	/**
	 * Two byte fields, both written with pushBytes rather than pushBytes32: the token first, then
	 * the extra info.
	 */
	public static class MIEUpdateAvpToken extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_AVP_UPDATE_TOKEN;
		private byte[] m_token = null;
		private byte[] m_bizAuthExtInfo = null;
		public MIEUpdateAvpToken(byte[] token, byte[] bizAuthExtInfo)
		{
			this.m_token = token;
			this.m_bizAuthExtInfo = bizAuthExtInfo;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushBytes(this.m_token);
			pushBytes(this.m_bizAuthExtInfo);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalUpdateAvpToken(byte[] token, byte[] bizAuthExtInfo)
	{
		MIEUpdateAvpToken m = new MIEUpdateAvpToken(token, bizAuthExtInfo);
		MediaInvokeEvent e = new MediaInvokeEvent();
		e.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			e.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception exc){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + e.evtType);
			return null;
		}

		return e;
	}

	/**
	 * Payload is the code (2000) and m_stack, a long written through pushInt.
	 */
	public static class MIESetUserIpStack extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_USER_IPSTACK;
		private long m_stack = 0;
		public MIESetUserIpStack(long stack)
		{
			this.m_stack = stack;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushInt(this.m_stack);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshalSetUserIpStack(long stack)
	{
		MIESetUserIpStack m = new MIESetUserIpStack(stack);
		MediaInvokeEvent e = new MediaInvokeEvent();
		e.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
				SignalByteBufferPool.get());
			e.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception exc){
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] setUserIpStack exception, evtType:"+e.evtType);
			return null;
		}

		return e;
	}

	/**
	 * Single-section form of the subscribe layout: the app id count, then each id's key, its list
	 * size and each LiveStreamInfo appended to mBuffer without a length prefix.
	 */
	public static class MIELiveGetStreamLineInfo extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_GET_STREAM_LINE;
		private Map<Integer, ArrayList<LiveStreamInfo>> appIdToStream;
		public MIELiveGetStreamLineInfo(Map<Integer, ArrayList<LiveStreamInfo>> appIdToStream)
		{
			this.appIdToStream = appIdToStream;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushInt(this.appIdToStream.size());
			for(Map.Entry<Integer, ArrayList<LiveStreamInfo>> streamInfo : appIdToStream.entrySet())
			{
				pushInt(streamInfo.getKey());
				ArrayList<LiveStreamInfo> streamInfoList = streamInfo.getValue();
				pushInt(streamInfoList.size());
				if(streamInfoList.size()!=0)
				{
					for(LiveStreamInfo lstreamInfo : streamInfoList)
					{
						MshBuffer buffer = new MshBuffer(4096,
							SignalByteBufferPool.get());
						// Same two-step record marshalling as in MIELiveSetSubscribeInfo: first
						// the ByteBuffer overload, then the no-argument call whose bytes are
						// appended.
						lstreamInfo.marshall(buffer.getByteBuffer());
						byte[] bData = lstreamInfo.marshall();
						mBuffer.put(bData);
						buffer.freeBuffer();
					}
				}
			}
			return super.marshall();
		}
	}

	public static  MediaInvokeEvent marshallLiveGetStreamLineInfo(
			Map<Integer, ArrayList<LiveStreamInfo>> appIdToStream)
	{
		MIELiveGetStreamLineInfo m = new MIELiveGetStreamLineInfo(appIdToStream);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			// Logs the payload size after a successful marshal, like marshalLiveSetSubscribeInfo.
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] marshallLiveGetStreamLineInfo, datasize:"+invokeEvent.data.length);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Two maps, integer-valued then string-valued, in the same order as
	 * MIESetExtraAnchorBroadcastData.
	 */
	public static class MIELiveSetABTestConfig extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_LIVE_SET_ABTEST_CONFIG;
		public Map<Integer,Integer> config = null;
		public Map<Integer, String> stringConfig = null;
		public MIELiveSetABTestConfig(Map<Integer,Integer> config,Map<Integer,String> stringConfig)
		{
			this.config = config;
			this.stringConfig = stringConfig;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushMap(this.config,Integer.class);
			pushMap(this.stringConfig,String.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent marshallLiveSetABTestConfig(Map<Integer,Integer> config, Map<Integer, String> stringConfig)
	{
		MIELiveSetABTestConfig m = new MIELiveSetABTestConfig(config,stringConfig);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:"+invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Payload is the code and the token bytes through pushBytes32, unlike MIEUpdateAvpToken, which
	 * uses pushBytes.
	 */
	public static class MIEUpdateToken extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_UPDATE_TOKEN;
		private byte[] token;
		public  MIEUpdateToken(byte[] token)
		{
			this.token = token;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBytes32(token);
			return super.marshall();
		}
	}


	/**
	 * Payload after the code: mStamp as an int, four 64-bit timestamps, then AP ip, link status,
	 * rtt and last response stamp as ints, and finally two booleans.
	 */
	public static class MIEMedia2SignalPingRes extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_MEDIA_SIGNAL_PING_RES;
		private int mStamp = 0;
		private long mSignalJavaRecvReqStamp = 0;
		/**
		 * The field name is kept as spelled. It is the second of the four 64-bit stamps on the
		 * wire.
		 */
		private long mSignalCppRecvSReqtamp =0;
		private long mSignalJavaRecvRspStamp = 0;
		private long mMediaJavaRecvRspStamp = 0;
		private int mApIp = 0;
		private int mApLinkstatus = 0;
		private int mApRtt = 0;
		private int mLastApResStamp = 0;
		private boolean  mApNoRes = false;
		private boolean mJoinSuccess = false;

		public MIEMedia2SignalPingRes(int stamp,long signalJavaRecvReqStamp,
				long signalCppRecvSReqtamp,long signalJavaRecvRspStamp,
				long mediaJavaRecvRspStamp,int apIp,int apStatus,
				int apRtt,int lastApResStamp,boolean apNoRes,boolean joinSuccess)
		{
			this.mStamp = stamp;
			this.mSignalJavaRecvReqStamp = signalJavaRecvReqStamp;
			this.mSignalCppRecvSReqtamp = signalCppRecvSReqtamp;
			this.mSignalJavaRecvRspStamp = signalJavaRecvRspStamp;
			this.mMediaJavaRecvRspStamp = mediaJavaRecvRspStamp;
			this.mApIp = apIp;
			this.mApLinkstatus = apStatus;
			this.mApRtt = apRtt;
			this.mLastApResStamp = lastApResStamp;
			this.mApNoRes = apNoRes;
			this.mJoinSuccess = joinSuccess;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushInt(this.mStamp);
			pushInt64(this.mSignalJavaRecvReqStamp);
			pushInt64(this.mSignalCppRecvSReqtamp);
			pushInt64(this.mSignalJavaRecvRspStamp);
			pushInt64(this.mMediaJavaRecvRspStamp);
			pushInt(this.mApIp);
			pushInt(this.mApLinkstatus);
			pushInt(this.mApRtt);
			pushInt(this.mLastApResStamp);
			pushBool(this.mApNoRes);
			pushBool(this.mJoinSuccess);
			return super.marshall();
		}
	}

	/**
	 * Eleven positional arguments. The four long stamps share a type, so swapping two of them
	 * compiles but changes the meaning of the payload. Keep the order shown in the constructor.
	 */
	public static MediaInvokeEvent media2SignalPingRes(int stamp, long signalJavaRecvReqStamp,
													   long signalCppRecvSReqtamp,
													   long signalJavaRecvRspStamp,
													   long mediaJavaRecvRspStamp,
													   int apIp,int apStatus,int apRtt,int lastApResStamp,boolean apNoRes,boolean joinSuccess)
	{
		MIEMedia2SignalPingRes m = new MIEMedia2SignalPingRes(stamp,signalJavaRecvReqStamp,signalCppRecvSReqtamp,signalJavaRecvRspStamp,mediaJavaRecvRspStamp,apIp,apStatus,apRtt,lastApResStamp,apNoRes,joinSuccess);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:"+invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}



	/**
	 * Payload is code, user group id and stream id as 64-bit values, event type as an int, then
	 * happen time as 64-bit.
	 */
	public static class MIEViewPlayEvent extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_VIEW_PLAY_EVENT_NOTIFY;
		private long mUserGroupId = 0;
		private long mStreamId = 0;
		private int mPlayEventType = 0;
		private long mHappenTime =0;

		public MIEViewPlayEvent(long  usergroupId,long streamId,int eventType,long happentime)
		{
			this.mUserGroupId = usergroupId;
			this.mStreamId = streamId;
			this.mPlayEventType = eventType;
			this.mHappenTime = happentime;
		}

		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushInt64(this.mUserGroupId);
			pushInt64(this.mStreamId);
			pushInt(this.mPlayEventType);
			pushInt64(this.mHappenTime);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent viewPlayEvent(long  usergroupId,long streamId,int eventType,long happentime)
	{
		MIEViewPlayEvent m = new MIEViewPlayEvent( usergroupId, streamId, eventType, happentime);

		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;

	}


	/**
	 * Payload is code, item count, then for each item four values through pushInt64 followed by
	 * mDecodeStamp through pushInt. A null list throws NullPointerException on size().
	 */
	public static class MIEVideoRenderEvent extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_VIDEO_RENDER_EVENT_NOTIFY;
		public List<VideoRenderNotify> mItems = null;

		public MIEVideoRenderEvent(ArrayList<VideoRenderNotify> items)
		{
			this.mItems = items;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			// Three items write count 3 followed by three groups of five values, in list order.
			pushInt(this.mItems.size());
			for(VideoRenderNotify i : this.mItems)
			{
				pushInt64(i.mUserGroupId);
				pushInt64(i.mStreamId);
				pushInt64(i.mPts);
				pushInt64(i.mRenderStamp);
				pushInt(i.mDecodeStamp);
			}
			return super.marshall();
		}
	}

	public static MediaInvokeEvent videoRenderEvent(ArrayList<VideoRenderNotify> items)
	{
		MIEVideoRenderEvent m = new MIEVideoRenderEvent(items);

		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Carries a ratio as a scaled int after two ids and an interval, all three written with
	 * pushInt64.
	 */
	public static class MIECoefficientOfVariationOfRenderIntervalEvent extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_COEFFICIENT_OF_VARIATION;
		public long mUserGroupId;
		public long mStreamId;
		public long mIntervalMilliTs;
		public int mCoef;

		public MIECoefficientOfVariationOfRenderIntervalEvent(long  usergroupId,long streamId,long interlvalMillts,double	coef)
		{
			mUserGroupId = usergroupId;
			mStreamId = streamId;
			mIntervalMilliTs = interlvalMillts;
			// Scales by 1000 and truncates toward zero. For example, 0.1234 becomes 123.4 and then
			// 123, and -0.0019 becomes -1.9 and then -1. NaN becomes 0, and anything above
			// 2147483.647 saturates at Integer.MAX_VALUE.
			mCoef = (int)(coef*1000.0);
		}
		public byte[] marshall()
		{

			pushInt(this.evtType);
			pushInt64(this.mUserGroupId);
			pushInt64(this.mStreamId);
			pushInt64(this.mIntervalMilliTs);
			pushInt(this.mCoef);
			return super.marshall();
		}

	}
	
	public static MediaInvokeEvent coefficientOfVariationOfRenderIntervalEvent(long  usergroupId,long streamId,long interlvalMillts,double coef)
	{
		MIECoefficientOfVariationOfRenderIntervalEvent m = new MIECoefficientOfVariationOfRenderIntervalEvent(usergroupId,
																	streamId,
																	interlvalMillts,
																	coef);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

    /**
     * Payload is the code and one 64-bit context. removeRenderFrameBufferInfo sends the same value
     * under the remove code.
     */
    public static class MIEAddRenderFrameBuffer extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_ADD_RENDER_FRAME_BUFFER;

        private long renderFrameBufferCtx = 0;

        public MIEAddRenderFrameBuffer(long id) {
            this.renderFrameBufferCtx = id;
        }

        public byte[] marshall()
        {

            pushInt(evtType);
            pushInt64(this.renderFrameBufferCtx);
            return super.marshall();

        }

    }

    public static MediaInvokeEvent addRenderFrameBufferInfo(long ctx)
    {
        MIEAddRenderFrameBuffer m = new MIEAddRenderFrameBuffer(ctx);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try{
            MshBuffer buffer = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        }catch(Exception e)
        {
            YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

    /**
     * Mirror of MIEAddRenderFrameBuffer under MIET_REMOVE_RENDER_FRAME_BUFFER.
     */
    public static class MIERemoveRenderFrameBuffer extends HPMarshaller{

        public final int evtType = MediaInvokeEventType.MIET_REMOVE_RENDER_FRAME_BUFFER;

        private long renderFrameBufferCtx = 0;

        public MIERemoveRenderFrameBuffer(long id) {
            this.renderFrameBufferCtx = id;
        }

        public byte[] marshall()
        {

            pushInt(evtType);
            pushInt64(this.renderFrameBufferCtx);
            return super.marshall();

        }

    }

    public static MediaInvokeEvent removeRenderFrameBufferInfo(long ctx)
    {
        MIERemoveRenderFrameBuffer m = new MIERemoveRenderFrameBuffer(ctx);
        MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
        invokeEvent.evtType = m.evtType;
        try{
            MshBuffer buffer = new MshBuffer(4096,
                    SignalByteBufferPool.get());
            invokeEvent.data = m.HPmarshall(buffer);
            buffer.freeBuffer();
        }catch(Exception e)
        {
            YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
            return null;
        }
        return invokeEvent;
    }

	/**
	 * Payload is the code and one int.
	 */
	public static class MIEAudioDiagnose extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_AUDIO_DIAGNOSE;
		private int mAudioDiagnose = 0;
		public MIEAudioDiagnose(int audioDiagnose)
		{
			mAudioDiagnose = audioDiagnose;
		}
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(mAudioDiagnose);
			return super.marshall();
		}
	}

	/**
	 * Same body as audioDiagnoseInfo below. Both produce MIET_AUDIO_DIAGNOSE with the same single
	 * int.
	 */
	public static MediaInvokeEvent diagnoseAudioIssueInfo(int audioDiagnose) {

		MIEAudioDiagnose m = new MIEAudioDiagnose(audioDiagnose);

		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {

			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;

	}

	/**
	 * Duplicate of diagnoseAudioIssueInfo. Their output is byte for byte the same.
	 */
	public static MediaInvokeEvent audioDiagnoseInfo(int audioDiagnose) {

		MIEAudioDiagnose m = new MIEAudioDiagnose(audioDiagnose);

		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {

			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;

	}

	/**
	 * The default of 2 is always replaced by the constructor argument.
	 */
	public static class MIEChangeAudioEncodeQuality extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_CHANGE_AUDIO_ENCODE_QUALITY;
		private int mAudioQuality = 2;
		public MIEChangeAudioEncodeQuality(int audioQuality)
		{
			mAudioQuality = audioQuality;
		}
		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(mAudioQuality);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent changeAudioEncodeQuality(int audioQuality)
	{
		MIEChangeAudioEncodeQuality m = new MIEChangeAudioEncodeQuality(audioQuality);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Payload is the code and one boolean.
	 */
	public static class MIEHandleAudioLinkMicSetting extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_HANDLE_AUDIO_LINKMIC_SETTING;
		private boolean mIsLinkMic = false;
		public MIEHandleAudioLinkMicSetting(boolean ifLinkMic)
		{
			mIsLinkMic = ifLinkMic;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBool(mIsLinkMic);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent handleAudioLinkMicSetting(boolean isLinkMic)
	{
		MIEHandleAudioLinkMicSetting m = new MIEHandleAudioLinkMicSetting(isLinkMic);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;

	}


	/**
	 * Payload is code, bStart, bMultiClient, then extraParam as a string map.
	 */
	public static class MIEInvokeRtmpServer extends HPMarshaller {
		public final int evtType = MediaInvokeEventType.MIET_INVOKE_RTMP_SERVER;
		private boolean bStart = false;
		private boolean bMultiClient =false;
		private Map<String,String> extraParam = null;

		public MIEInvokeRtmpServer(boolean bStart, boolean bMultiClient, Map<String, String> extraParam) {
			this.bStart = bStart;
			this.bMultiClient = bMultiClient;
			this.extraParam = extraParam;
		}

		public byte[] marshall() {
			pushInt(evtType);
			pushBool(bStart);
			pushBool(bMultiClient);
			pushMap(extraParam, String.class);

			return super.marshall();
		}
	}

	public static MediaInvokeEvent invokeRtmpServerInfo(boolean bStart, boolean bMultiClient, Map<String, String> extraParam) {
		MIEInvokeRtmpServer m = new MIEInvokeRtmpServer(bStart, bMultiClient, extraParam);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, streamId as 64-bit, operation as an int, then the string map.
	 */
	public static class MIEOperateRtmpClient extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_OPERATE_RTMP_CLIENT;
		private long streamId = 0;
		private int operation = 0;
		private Map<String,String> extraParam = null;
		public MIEOperateRtmpClient(long id,int type,Map<String,String> param)
		{
			this.streamId  = id;
			this.operation = type;
			this.extraParam = param;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt64(streamId);
			pushInt(operation);
			pushMap(this.extraParam, String.class);

			return super.marshall();
		}

	}

	public static MediaInvokeEvent operateRtmpClientInfo(long id,int type,Map<String,String> param)
	{
		MIEOperateRtmpClient m = new MIEOperateRtmpClient(id,type,param);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, appId, then the string map.
	 */
	public static class MIESetRtmpPublishExtraParam extends HPMarshaller{
		public final int evtType = MediaInvokeEventType.MIET_RTMP_PUBLISH_EXTRA_PARAM;
		private int appId = 0;
		private Map<String,String> param = null;
		public MIESetRtmpPublishExtraParam(int appId,Map<String,String> param){
			this.appId = appId;
			this.param = param;
		}

		public byte[] marshall(){
			pushInt(evtType);
			pushInt(appId);
			pushMap(this.param,String.class);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent setPublishRtmpExtraParamInfo(int appId,Map<String,String> extraParam){
		MIESetRtmpPublishExtraParam m = new MIESetRtmpPublishExtraParam(appId,extraParam);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;

	}

	/**
	 * mOpenRtmp is a boxed Boolean. pushBool unboxes it, so a null passed to setPublishRtmpParam
	 * throws NullPointerException when marshall runs.
	 */
	public static class MIESetPublishRtmpParam extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_PUBLISH_RTMP_PARAM;
		private Boolean mOpenRtmp = false;
		private String mUrl = "";
		private String mPlayPath ="";
		public MIESetPublishRtmpParam(Boolean openRtmp, String url, String playPath)
		{
			this.mOpenRtmp = openRtmp;
			this.mUrl = url;
			this.mPlayPath = playPath;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBool(mOpenRtmp);
			// The url and play path follow the flag, each written with pushString16.
			pushString16(mUrl);
			pushString16(mPlayPath);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent setPublishRtmpParam(Boolean openRtmp, String url, String playPath)
	{
		MIESetPublishRtmpParam m = new MIESetPublishRtmpParam(openRtmp,url,playPath);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, definition level, max bitrate.
	 */
	public static class MIEGetPublishInitialBitRate extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_GET_PUBLISH_INITIAL_BITRATE;
		private int mDefinitionLevel = 0;
		private int mMaxBitRate = 0;
		public MIEGetPublishInitialBitRate(int definitionlevel, int maxBitRate)
		{
			this.mDefinitionLevel = definitionlevel;
			this.mMaxBitRate = maxBitRate;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(mDefinitionLevel);
			pushInt(mMaxBitRate);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent getPublishInitialBitRate(int definitionlevel, int maxBitRate)
	{
		MIEGetPublishInitialBitRate m = new MIEGetPublishInitialBitRate(definitionlevel, maxBitRate);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Seven float parameters preceded by a byte count. The receiver reads the count before the
	 * floats.
	 */
	public static class MIESetReverbParameter extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_REVERB_PARA;
		private float mroomsize;
		private float mrevtime;
		private float mdamping;
		private float minputbandwidth;
		private float mdrylevel;
		private float mearlylevel;
		private float mtaillevel;
		public MIESetReverbParameter(float roomsize, float revtime, float damping, float inputbandwidth, float drylevel, float earlylevel, float taillevel)
		{
			mroomsize = roomsize;
			mrevtime = revtime;
			mdamping = damping;
			minputbandwidth = inputbandwidth;
			mdrylevel = drylevel;
			mearlylevel = earlylevel;
			mtaillevel = taillevel;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			// 28 equals seven floats of four bytes each, matching the seven pushFloat calls below.
			// Adding or removing a float requires changing this number.
			pushInt(28);
			pushFloat(mroomsize);
			pushFloat(mrevtime);
			pushFloat(mdamping);
			pushFloat(minputbandwidth);
			pushFloat(mdrylevel);
			pushFloat(mearlylevel);
			pushFloat(mtaillevel);
			return super.marshall();
		}
	}
	public static MediaInvokeEvent setReverbParameter(float roomsize, float revtime, float damping, float inputbandwidth, float drylevel, float earlylevel, float taillevel)
	{
		MIESetReverbParameter m = new MIESetReverbParameter(roomsize,revtime,damping,inputbandwidth,drylevel,earlylevel,taillevel);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}
	
	/**
	 * Nine float parameters preceded by a byte count, in the same shape as MIESetReverbParameter.
	 */
	public static class MIESetReverbExParameter extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_SET_REVERBEX_PARA;
		private float mRoomSize;
		private float mPreDelay;
		private	float mReverberance;
		private float mHfDamping;
		private float mToneLow;
		private float mToneHigh;
		private float mWetGain;
		private float mDryGain;
		private float mStereoWidth;
		public MIESetReverbExParameter(float RoomSize, float PreDelay, float Reverberance, float HfDamping, float ToneLow, float ToneHigh,float WetGain,float DryGain,float StereoWidth)
		{
			mRoomSize = RoomSize;
			mPreDelay = PreDelay;
			mReverberance = Reverberance;
			mHfDamping = HfDamping;
			mToneLow = ToneLow;
			mToneHigh = ToneHigh;
			mWetGain = WetGain;
			mDryGain = DryGain;
			mStereoWidth = StereoWidth;
		}
		public byte[] marshall()
		{
			pushInt(this.evtType);
			// 36 equals nine floats of four bytes each, one per pushFloat below. Keep the two in
			// step.
			pushInt(36);
			pushFloat(mRoomSize);
			pushFloat(mPreDelay);
			pushFloat(mReverberance);
			pushFloat(mHfDamping);
			pushFloat(mToneLow);
			pushFloat(mToneHigh);
			pushFloat(mWetGain);
			pushFloat(mDryGain);
			pushFloat(mStereoWidth);
			return super.marshall();
		}
	}
	public static MediaInvokeEvent setReverbExParameter(float roomSize, float preDelay, float reverberance, float hfDamping, float ToneLow, float ToneHigh, float WetGain, float DryGain, float StereoWidth)
	{
		MIESetReverbExParameter m = new MIESetReverbExParameter(roomSize,preDelay,reverberance,hfDamping,ToneLow, ToneHigh,
		WetGain,DryGain,StereoWidth);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;

		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is code, appId, bitrate, frame rate, width, height, all ints.
	 */
	public static class MIEEncoderUpdateInfo extends HPMarshaller
	{
		public final int evtType =  MediaInvokeEventType.MIET_ENCODER_UPDATE_INFO;
		private int mAppId = 0;
		private int mBitRate = 0;
		private int mFrameRate = 0;
		private int mWidth = 0;
		private int mHeight = 0;
		public MIEEncoderUpdateInfo(int appId,int bitRate,int frameRate,int width,int height)
		{
			mAppId = appId;
			mBitRate = bitRate;
			mFrameRate = frameRate;
			mWidth = width;
			mHeight = height;
		}

		public byte[] marshall()
		{
			pushInt(this.evtType);
			pushInt(mAppId);
			pushInt(mBitRate);
			pushInt(mFrameRate);
			pushInt(mWidth);
			pushInt(mHeight);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent encoderUpdateInfo(int appId,int bitRate,int frameRate,int width,int height)
	{
		MIEEncoderUpdateInfo m = new MIEEncoderUpdateInfo(appId,bitRate,frameRate,width,height);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();
		}catch(Exception e)
		{
			YYSdkLogger.info("MeidaSdk","[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Payload is the code and one boolean.
	 */
	public static class MIEEnableAudioRenderPTS extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_ENABLE_AUDIO_RENDER_PTS;
		private boolean enable = false;
		public MIEEnableAudioRenderPTS(boolean isEnable)
		{
			enable = isEnable;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBool(enable);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent enableAudioRenderPTS(boolean enable)
	{

		MIEEnableAudioRenderPTS m = new MIEEnableAudioRenderPTS(enable);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] enableAudioRenderPTS exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

	/**
	 * Same shape as MIEEnableAudioRenderPTS under code 501.
	 */
	public static class MIEEnableAudioCapturePTS extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_ENABLE_AUDIO_CAPTURE_PTS;
		private boolean enable = false;
		public MIEEnableAudioCapturePTS(boolean isEnable)
		{
			enable = isEnable;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBool(enable);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent enableAudioCapturePTS(boolean enable)
	{

		MIEEnableAudioCapturePTS m = new MIEEnableAudioCapturePTS(enable);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] enableAudioCapturePTS exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

	/**
	 * Same shape under code 499.
	 */
	public static class MIEEnableEncodeDataCallBack extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_ENABLE_ENCODE_DATA_CALLBACK;
		private boolean enable = false;
		public MIEEnableEncodeDataCallBack(boolean isEnable)
		{
			enable = isEnable;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBool(enable);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent enableEncodeDataCallBack(boolean enable)
	{

		MIEEnableEncodeDataCallBack m = new MIEEnableEncodeDataCallBack(enable);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

	/**
	 * Payload is code, frame type, encode type, pts, dts, then the frame bytes. pts and dts are
	 * ints here.
	 */
	public static class MIEPushEncodedVideoData extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_PUSH_ENCODED_VIDEO_DATA;
		private int iFrameType = 0;
		private int iEncodeType = 0;
		private int iPts = 0;
		private int iDts = 0;
		private byte[] iData = null;

        public MIEPushEncodedVideoData( int frameType,int encodeType,int pts, int dts, byte[] data)
        {
			iFrameType = frameType;
			iEncodeType = encodeType;
			iPts = pts;
			iDts = dts;
			iData = data;
        }

        public byte[] marshall()
        {
			pushInt(evtType);
			pushInt(iFrameType);
			pushInt(iEncodeType);
			pushInt(iPts);
			pushInt(iDts);
			pushBytes32(iData);
            return super.marshall();
        }
	}

	public static MediaInvokeEvent pushEncodedVideoData(int iFrameType,int iEncodeType,int iPts, int iDts, byte[] iData)
	{
		MIEPushEncodedVideoData m = new MIEPushEncodedVideoData(iFrameType,iEncodeType,iPts,iDts,iData);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			// Starts with a 16384-byte buffer, four times the 4096 used by every other factory in
			// this class.
			MshBuffer buffer = new MshBuffer(16384,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}
		return invokeEvent;
	}

	/**
	 * Seven ints follow the code, in constructor order: appid, encodeType, roomType, width,
	 * height, frame rate, bitrate.
	 */
	public static class MIEStartEncodedVideoLive extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_START_ENCODED_VIDEO_LIVE;
		private int appid = 0;
		private int encodeType = 0;
		private int roomType = 0;
		private int videoWidth = 0;
		private int videoHeight = 0;
		private int frameRate = 0;
		private int bitrate = 0;
		public MIEStartEncodedVideoLive(int appid1,int encodeType1,int roomType1,int videoWidth1,int videoHeight1,int frameRate1,int bitrate1)
		{
			appid = appid1;
			encodeType = encodeType1;
			roomType = roomType1;
			videoWidth = videoWidth1;
			videoHeight = videoHeight1;
			frameRate = frameRate1;
			bitrate = bitrate1;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appid);
			pushInt(encodeType);
			pushInt(roomType);
			pushInt(videoWidth);
			pushInt(videoHeight);
			pushInt(frameRate);
			pushInt(bitrate);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent startEncodedVideoLive(int appid,int encodeType,int roomType,int videoWidth,int videoHeight,int frameRate,int bitrate)
	{

		MIEStartEncodedVideoLive m = new MIEStartEncodedVideoLive(appid,encodeType,roomType,videoWidth,videoHeight,frameRate,bitrate);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
	}

	/**
	 * Payload is the code and appid.
	 */
	public static class MIEStopEncodedVideoLive extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_STOP_ENCODED_VIDEO_LIVE;
		private int appid = 0;
		public MIEStopEncodedVideoLive(int appid1)
		{
			appid = appid1;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushInt(appid);
			return super.marshall();
		}
	}

		public static MediaInvokeEvent stopEncodedVideoLive(int appid)
		{

			MIEStopEncodedVideoLive m = new MIEStopEncodedVideoLive(appid);
			MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
			invokeEvent.evtType = m.evtType;
			try{
				MshBuffer buffer = new MshBuffer(4096,
						SignalByteBufferPool.get());
				invokeEvent.data = m.HPmarshall(buffer);
				buffer.freeBuffer();

			}catch(Exception e){
				YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
				return null;
			}

			return invokeEvent;
		}

		/**
		 * Payload is code, channels, sample rate. The channel count comes first.
		 */
		public static class MIEStartEncodedAudioLive extends HPMarshaller
		{
			public final int evtType = MediaInvokeEventType.MIET_START_ENCODED_AUDIO_LIVE;
			private int channels = 0;
			private int sampleRate = 0;
			public MIEStartEncodedAudioLive(int channels1,int rate1)
			{
				channels = channels1;
				sampleRate = rate1;
			}

			public byte[] marshall()
			{
				pushInt(evtType);
				pushInt(channels);
				pushInt(sampleRate);
				return super.marshall();
			}
		}

		public static MediaInvokeEvent startEncodedAudioLive(int channels,int sampleRate)
		{

			MIEStartEncodedAudioLive m = new MIEStartEncodedAudioLive(channels,sampleRate);
			MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
			invokeEvent.evtType = m.evtType;
			try{
				MshBuffer buffer = new MshBuffer(4096,
						SignalByteBufferPool.get());
				invokeEvent.data = m.HPmarshall(buffer);
				buffer.freeBuffer();

			}catch(Exception e){
				YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
				return null;
			}

			return invokeEvent;
		}

		/**
		 * Payload is the code only. No appid is sent, unlike the video stop.
		 */
		public static class MIEStopEncodedAudioLive extends HPMarshaller
		{
			public final int evtType = MediaInvokeEventType.MIET_STOP_ENCODED_AUDIO_LIVE;
			public MIEStopEncodedAudioLive()
			{
			}

			public byte[] marshall()
			{
				pushInt(evtType);
				return super.marshall();
			}
		}

		public static MediaInvokeEvent stopEncodedAudioLive()
		{

			MIEStopEncodedAudioLive m = new MIEStopEncodedAudioLive();
			MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
			invokeEvent.evtType = m.evtType;
			try{
				MshBuffer buffer = new MshBuffer(4096,
						SignalByteBufferPool.get());
				invokeEvent.data = m.HPmarshall(buffer);
				buffer.freeBuffer();

			}catch(Exception e){
				YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
				return null;
			}

			return invokeEvent;
		}

		/**
		 * Payload is code, codec id, timestamp, then the audio bytes.
		 */
		public static class MIEPushEncodedAudioData extends HPMarshaller
		{
			public final int evtType = MediaInvokeEventType.MIET_PUSH_ENCODED_AUDIO_DATA;
			private int iRawCodecId = 0;
			private int ts = 0;
			private byte[] data = null;
			public MIEPushEncodedAudioData(int iRawCodecId1,int ts1,byte[] data1)
			{
				iRawCodecId = iRawCodecId1;
				ts = ts1;
				data = data1;
			}

			public byte[] marshall()
			{
				pushInt(evtType);
				pushInt(iRawCodecId);
				pushInt(ts);
				pushBytes32(data);
				return super.marshall();
			}
		}

		public static MediaInvokeEvent pushEncodedAudioData(int iRawCodecId,int ts,byte[] data)
		{
			MIEPushEncodedAudioData m = new MIEPushEncodedAudioData(iRawCodecId,ts,data);
			MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
			invokeEvent.evtType = m.evtType;
			try{
				MshBuffer buffer = new MshBuffer(4096,
						SignalByteBufferPool.get());
				invokeEvent.data = m.HPmarshall(buffer);
				buffer.freeBuffer();

			}catch(Exception e){
				YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
				return null;
			}
			return invokeEvent;
		}

		/**
		 * Payload is code, timeStamp, mPathNum, mDenoiseEnable, then the bytes. The constructor
		 * takes data before denoiseEnable, so the two orders differ.
		 */
		public static class MIEPushPcmAudioData extends HPMarshaller
		{
			public final int evtType = MediaInvokeEventType.MIET_PUSH_PCM_AUDIO_DATA;
			private int timeStamp = 0;
			private byte[] data = null;
			/**
			 * The default of 1 is always replaced by the constructor's pathNum.
			 */
			private int mPathNum = 1;
			private int mDenoiseEnable = 0;
			public MIEPushPcmAudioData(int timeStamp1,int pathNum,byte[] data1,int denoiseEnable)
			{
				timeStamp = timeStamp1;
				data = data1;
				mPathNum = pathNum;
				mDenoiseEnable = denoiseEnable;
			}

			public byte[] marshall()
			{
				pushInt(evtType);
				pushInt(timeStamp);
				pushInt(mPathNum);
				pushInt(mDenoiseEnable);
				pushBytes32(data);
				return super.marshall();
			}
		}

		public static MediaInvokeEvent pushPcmAudioData(int timeStamp,int pathNum,byte[] data,int denoiseEnable)
		{
			MIEPushPcmAudioData m = new MIEPushPcmAudioData(timeStamp,pathNum,data,denoiseEnable);
			MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
			invokeEvent.evtType = m.evtType;
			try{
				MshBuffer buffer = new MshBuffer(4096,
						SignalByteBufferPool.get());
				invokeEvent.data = m.HPmarshall(buffer);
				buffer.freeBuffer();

			}catch(Exception e){
				YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
				return null;
			}
			return invokeEvent;
		}

	/**
	 * Payload is the code and one boolean.
	 */
	public static class MIEEnableVad extends HPMarshaller
	{
		public final int evtType = MediaInvokeEventType.MIET_ENABLE_VAD;
		private boolean enable = false;
		public MIEEnableVad(boolean isEnable)
		{
			enable = isEnable;
		}

		public byte[] marshall()
		{
			pushInt(evtType);
			pushBool(enable);
			return super.marshall();
		}
	}

	public static MediaInvokeEvent enableVadInfo(boolean enable)
	{
		MIEEnableVad m = new MIEEnableVad(enable);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try{
			MshBuffer buffer = new MshBuffer(4096,
					SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		}catch(Exception e){
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;

		}

		return invokeEvent;
	}

	    /**
	     * Payload is code, url as a string, then the minimum and maximum cache, both longs through
	     * pushInt, minimum first.
	     */
	    public static class MIEVodSetCache extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_VOD_SET_CACHE;
		private String mUrl = "";
		private long mMinCache = 0;
		private long mMaxCache = 0;
        public MIEVodSetCache(String url, long minBufferTime, long maxBufferTime)
        {
			mUrl = url;
			mMinCache = minBufferTime;
			mMaxCache = maxBufferTime;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushString16(mUrl);
			pushInt(mMinCache);
			pushInt(mMaxCache);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent vodSetCache(String url, long minBufferTime, long maxBufferTime)
    {
		MIEVodSetCache m = new MIEVodSetCache(url, minBufferTime, maxBufferTime);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }

	/**
	 * Payload is the code and one boolean.
	 */
	public static class MIEVodMuteLiveAudio extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_VOD_MUTE_LIVE_AUDIO;
		private boolean mMute = false;
        public MIEVodMuteLiveAudio(boolean mute)
        {
			mMute = mute;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
			pushBool(mMute);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent vodMuteLiveAudio(boolean mute)
    {
		MIEVodMuteLiveAudio m = new MIEVodMuteLiveAudio(mute);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }

	/**
	 * Payload is the code and url through pushString16.
	 */
	public static class MIEVodPlay extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_VOD_PLAY;
		private String mUrl = "";
        public MIEVodPlay(String url)
        {
			mUrl = url;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushString16(mUrl);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent vodPlay(String url)
    {
		MIEVodPlay m = new MIEVodPlay(url);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }

	/**
	 * Payload is code, url, then the pause flag. The same code is used whichever way the flag is
	 * set.
	 */
	public static class MIEVodPause extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_VOD_PAUSE;
		private String mUrl = "";
		private boolean mPause = false;
        public MIEVodPause(String url, boolean pause)
        {
			mUrl = url;
			mPause = pause;
		}

        public byte[] marshall()
        {
            pushInt(evtType);
            pushString16(mUrl);
			pushBool(mPause);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent vodPause(String url, boolean pause)
    {
		MIEVodPause m = new MIEVodPause(url, pause);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }
	

	/**
	 * Payload is the code and url.
	 */
	public static class MIEVodStop extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_VOD_STOP;
		private String mUrl = "";
        public MIEVodStop(String url)
        {
			mUrl = url;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushString16(mUrl);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent vodStop(String url)
    {
		MIEVodStop m = new MIEVodStop(url);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }

	/**
	 * Payload is code, url, then position as a long through pushInt.
	 */
	public static class MIEVodSeek extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_VOD_SEEK;
		private String mUrl = "";
		private long mPosition = 0;
        public MIEVodSeek(String url, long position)
        {
			mUrl = url;
			mPosition = position;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            pushString16(mUrl);
			pushInt(mPosition);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent vodSeek(String url, long position)
    {
		MIEVodSeek m = new MIEVodSeek(url, position);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }

	/**
	 * A query with no arguments. The payload holds only the code.
	 */
	public static class MIEVodGetPlayCount extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_VOD_GET_PLAY_COUNT;
        public MIEVodGetPlayCount()
        {
        }

        public byte[] marshall()
        {
            pushInt(evtType);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent vodGetPlayCount()
    {
		MIEVodGetPlayCount m = new MIEVodGetPlayCount();
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }

	/**
	 * Payload is code, enable as an int rather than a boolean, then uid as a long through pushInt.
	 */
	public static class MIEEnableAudioInputStream extends HPMarshaller
    {
        public final int evtType = MediaInvokeEventType.MIET_ENABLE_AUDIO_INPUTSTREAM;
		
		private int m_enable;
		private long m_uid;
		
        public MIEEnableAudioInputStream(int enable, long uid)
        {
			m_enable = enable;
			m_uid = uid;
        }

        public byte[] marshall()
        {
            pushInt(evtType);
			pushInt(m_enable);
			pushInt(m_uid);
            return super.marshall();
        }
    }

    public static MediaInvokeEvent marshalEnableAudioInputStream(int enable, long uid)
    {
		MIEEnableAudioInputStream m = new MIEEnableAudioInputStream(enable, uid);
		MediaInvokeEvent invokeEvent = new MediaInvokeEvent();
		invokeEvent.evtType = m.evtType;
		try {
			MshBuffer buffer = new MshBuffer(4096, SignalByteBufferPool.get());
			invokeEvent.data = m.HPmarshall(buffer);
			buffer.freeBuffer();

		} catch (Exception e) {
			// The log message names the operation, unlike most factories here, which log only the
			// code.
			YYSdkLogger.info("MeidaSdk", "[InvokeEvent] enableAudioInputStream exception, evtType:" + invokeEvent.evtType);
			return null;
		}

		return invokeEvent;
    }
	
}
