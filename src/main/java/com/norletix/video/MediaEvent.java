/*
 * Declares the numeric event codes of a media layer and one Java class for each of many of those
 * codes. Each event class sets mEvtType in its constructor and reads its public fields from a byte
 * array in unmarshall. Every unmarshall first hands the array to MediaBaseEvent.unmarshall, then
 * takes its fields through pop calls that take no argument, in a fixed order, and that order is
 * the layout the payload must follow. Nested payloads are read as a count followed by that many
 * records, which are held in plain classes such as ChatTextItem, StreamStat and StreamLineInfo.
 * Only METMedia2SignalPing also writes, through marshall.
 */
package com.norletix.video;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state. Every member is a static constant, the static hex helper or a static
 * nested class, so events are created as MediaEvent.METxxx without any MediaEvent object.
 */
public class MediaEvent {

    /**
     * Connection state codes 0 to 3. METAudioLinkStatus and METVideoLinkStatus start their logined
     * field at MET_CONNECT (0), and unmarshall then overwrites it with the value read.
     */
    public static int MET_CONNECT = 0;
    public static int MET_CONNECTED = 1;
    public static int MET_DISCONNECTED = 2;
    public static int MET_SERVER_REJECT = 3;

    /**
     * Renders each byte as exactly two lowercase hex digits, with no separators, so the result is
     * always twice the array length. A null array returns the empty string, and a zero-length
     * array does too. Example: {0x0A, (byte)0xFF} gives "0a" then "ff", which makes "0aff".
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        while (i < src.length) {
            // Masking with 0xFF maps the signed byte onto 0..255. Without the mask, (byte)0xFF
            // would widen to the int -1 and toHexString would print "ffffffff" instead of "ff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // A value below 16 gives a single digit, for example 0x0A gives "a". The leading 0
            // keeps every byte two characters wide, so the output can be split back into pairs.
            if (hv.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hv);
            i = i + 1;
        }
        return stringBuffer.toString();
    }

    /**
     * Type codes that each event constructor below stores in mEvtType. The values fall into three
     * bands: 100 to 194 for general media events, 500 to 506 for the MET_LIVE_ codes and 1000 to
     * 1007 for the MET_VOD_ codes. They are listed out of numeric order, so scan the whole class
     * for a clash before adding a value.
     */
    public static class evtType {
        public static final int MET_AUDIO_RENDER_ERROR = 146;

        public static final int MET_FLV_PROXY_ADDR = 141;

        public static final int MET_DECODE_SLOW = 102;

        public static final int MET_VIDEO_UPLINK_LOSS_RATE = 129;

        public static final int MET_VIDEO_PLAY_DELAY = 183;

        public static final int MET_AUDIO_BEAT_TRACKER_VALUE = 180;

        public static final int MET_AUDIO_CAPTURE_PTS = 194;

        public static final int MET_RTMP_PUBLISH_INFO = 190;

        public static final int MET_NOTIFY_LOW_DELAY_ENCODE_MODE = 165;

        public static final int MET_AUDIO_STREAM_STOPPED = 106;

        public static final int MET_VIDEO_DYNAMIC_BITRATE = 150;

        public static final int MET_VOD_PLAYED_TIME_CHANGE = 1003;

        public static final int MET_AUDIO_LINK_STATICS = 131;

        public static final int MET_VOD_BUFFERING_CHANGE = 1001;

        public static final int MET_RTMP_PUBLISH_STATUS = 162;

        public static final int MET_MEDIA_TO_SIGNAL = 113;

        public static final int MET_NOTIFY_AUDIO_QUALITY = 132;

        public static final int MET_VIDEO_PUBLISHER_META_DATA = 159;

        public static final int MET_VOD_CACHE_TIME_CHANGE = 1004;

        public static final int MET_AUDIO_CAPTURE_ERROR = 145;

        public static final int MET_LIVE_STREAM_LINE_INFO = 504;

        public static final int MET_VIDEO_STREAM_CLOSED = 110;

        public static final int MET_FLV_OVER_HTTP_STATUS = 140;

        public static final int MET_VIDEO_NOTIFY_BROADCAST_GROUP = 157;

        public static final int MET_LIVE_SUBSCRIBE_STATUS = 501;

        public static final int MET_VIDEO_STREAM_ARRIVED = 109;

        public static final int MET_RTMP_CLIENT_STATUS = 186;

        public static final int MET_CHAT_TEXT = 133;

        public static final int MET_LIVE_SDK_AUTH_RES_NOTIFY = 506;

        public static final int MET_VOD_TOTAL_TIME = 1002;

        public static final int MET_AUDIO_STATE = 116;

        public static final int MET_AUDIO_SPEAKER_STOP_MIC = 134;

        public static final int MET_VOD_STATE_CHANGE = 1000;

        public static final int MET_AUDIO_CAPTURE_VOLUME = 160;

        public static final int MET_AUDIO_RENDER_VOLUME = 155;

        public static final int MET_META_DATA = 100;

        public static final int MET_ANCHOR_BROADCAST_DATA = 143;

        public static final int MET_VIDEO_LINK_STATUS = 108;

        public static final int MET_VIDEO_PUBLISH_STATUS = 128;

        public static final int MET_VIDEO_SIZE = 154;

        public static final int MET_UNINSTALL_SDK = 184;

        public static final int MET_LIVE_AUDIO_STREAM_STATUS = 502;

        public static final int MET_RTMP_SERVER_STATUS = 185;

        public static final int MET_LIVE_STREAM_SEI_DATA = 505;

        public static final int MET_PER_SEC_VIDEO_P2P_STAT = 144;

        public static final int MET_VOD_ERROR = 1007;

        public static final int MET_AUDIO_STREAM_STARTED = 105;

        public static final int MET_AUDIO_RENDER_PTS = 193;

        public static final int MET_AUDIO_ENCODE_DATA_INFO = 192;

        public static final int MET_VIDEO_STREAM_STARTED = 118;

        public static final int MET_VIDEO_ENCODED_FRAME = 188;

        public static final int MET_VIDEO_DL_LOSS_RATE = 111;

        public static final int MET_VIDEO_FRAME_LOSS = 103;

        public static final int MET_REQUEST_I_FRAME = 164;

        public static final int MET_NO_VIDEO = 101;

        public static final int MET_MEDIA_SIGNAL_PING = 152;

        public static final int MET_SERVER_RECORD_RES = 149;

        public static final int MET_AUDIO_BEAT_TRACKER_START_FIVE = 181;

        public static final int MET_MEDIA_STAT = 153;

        public static final int MET_VOD_VIDEO_SIZE = 1005;

        public static final int MET_VIDEO_NOTIFY_STREAM_CONFIG = 158;

        public static final int MET_MEDIA_SDK_READY = 127;

        public static final int MET_PUBLISHER_PTS_ADJUST_VAL = 166;

        public static final int MET_AUDIO_DIAGNOSE_RESULT = 161;

        public static final int MET_AUDIO_LINK_STATUS = 104;

        public static final int MET_VIDEO_DECODER = 130;

        public static final int MET_NOTIFY_FORWARD_STATUS = 163;

        public static final int MET_RTMP_META_DATA = 187;

        public static final int MET_VIDEO_RENDER_STATUS = 117;

        public static final int MET_SIGNAL_BROADCAST = 148;

        public static final int MET_APP_UPLINK_FLOW = 151;

        public static final int MET_LIVE_VIDEO_STREAM_STATUS = 503;

        public static final int MET_AUDIO_MIC_CAPTURE_DATA = 191;

        public static final int MET_LIVE_PUBLISH_STATUS = 500;

        public static final int MET_VOD_VIDEO_STREAM_STATUS = 1006;

        public static final int MET_RTMP_STREAM_RES = 156;


    }

    /**
     * Two command codes, 1 and 2, kept in their own class apart from the evtType numbers, which
     * start at 100.
     */
    public static class MediaInnerCommandType {
        public static final int kMediaCmd_StopVideoPublish = 1;

        public static final int kMediaCmd_StopAudioPublish = 2;
    }

    /**
     * Playback frame counters for one speaker's audio, tagged MET_NOTIFY_AUDIO_QUALITY (132). The
     * constructor is package-private, so only code in com.norletix.video can create one.
     */
    public static class MEAudioPlayStateNotify extends MediaBaseEvent {
        public long sid = 0;
        public long subSid = 0;
        public long speakerUid = 0;
        public int playFrameCount = 0;
        public int lossFrameCount = 0;
        public int discardFrameCount = 0;
        public int duration = 0;

        MEAudioPlayStateNotify() {
            mEvtType = evtType.MET_NOTIFY_AUDIO_QUALITY;
        }

        public String toString() {
            return "uid: " + sid + " subsid: " + subSid +
                    " speakerid: " + speakerUid +
                    " playframecnt: " + playFrameCount +
                    " lossframecnt: " + lossFrameCount +
                    " discardframecnt: " + discardFrameCount +
                    " duration: " + duration;
        }

        /**
         * The pops take no argument, so they read from whatever super.unmarshall(data) prepared,
         * which is why that call must come first. The layout is three popInt2Long values (sid,
         * subSid, speakerUid) followed by four popInt values (play, loss and discard counts, then
         * duration). Swapping two lines swaps which value lands in which field.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            sid = popInt2Long();
            subSid = popInt2Long();
            speakerUid = popInt2Long();
            playFrameCount = popInt();
            lossFrameCount = popInt();
            discardFrameCount = popInt();
            duration = popInt();
        }
    }

    /**
     * Audio link figures: rtt, sent and received counts for each direction, and a state code, all
     * plain ints read in declaration order. The constructor is package-private.
     */
    public static class METAudioLinkStatics extends MediaBaseEvent {
        /**
         * State codes. The values 1, 2 and 4 are separate bits, so a combined value such as 6
         * would carry both loss bits. unmarshall stores state exactly as read, and nothing in this
         * class tests these flags.
         */
        static final int kAudioNormal = 0;
        static final int kAudioRttBad = 1;
        static final int kAudioUpLinkLoss = 2;
        static final int kAudioDownlinkLoss = 4;
        public int rtt = 0;
        public int uplinkSent = 0;
        public int uplinkRecv = 0;
        public int downlinkSent = 0;
        public int downlinkRecv = 0;
        public int state = 0;

        METAudioLinkStatics() {
            mEvtType = evtType.MET_AUDIO_LINK_STATICS;
        }

        public String toString() {
            return "rtt: " + rtt + " uplinkSent: " + uplinkSent + " uplinkRecv: " + uplinkRecv +
                    " downlinkSent: " + downlinkSent + " downlinkRecv: " + downlinkRecv + " state: " + state;
        }

        /**
         * Reads six popInt values in the order rtt, uplinkSent, uplinkRecv, downlinkSent,
         * downlinkRecv, state. Nothing here checks how the sent and received counts relate to each
         * other.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            rtt = popInt();
            uplinkSent = popInt();
            uplinkRecv = popInt();
            downlinkSent = popInt();
            downlinkRecv = popInt();
            state = popInt();
        }
    }

    /**
     * A batch of chat lines. Each ChatTextItem keeps its text as raw bytes, and no character
     * decoding is done in this class.
     */
    public static class METChatText extends MediaBaseEvent {
        public List<ChatTextItem> mTextItems = new ArrayList<ChatTextItem>();

        METChatText() {
            mEvtType = evtType.MET_CHAT_TEXT;
        }

        /**
         * Prints the item count, then each item's numeric fields in parentheses. The text bytes
         * never appear, because ChatTextItem.toString leaves them out.
         */
        public String toString() {
            String ret = "textItemCnt: " + mTextItems.size() + " ";
            for (int i = 0; i < mTextItems.size(); ++i) {
                ret += "(" + mTextItems.get(i).toString() + "); ";
            }
            return ret;
        }

        /**
         * Reads a count, then that many five-field records: uid and sid via popInt2Long, color and
         * height via popInt, and text via popBytes32. A count of zero or less runs no iteration.
         * Items are appended without clearing mTextItems, so a second unmarshall on the same
         * object keeps the earlier items.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            int cnt = popInt();
            for (int i = 0; i < cnt; ++i) {
                // A fresh item for each record, so no two list entries share one object.
                ChatTextItem item = new ChatTextItem();
                item.uid = popInt2Long();
                item.sid = popInt2Long();
                item.color = popInt();
                item.height = popInt();
                item.text = popBytes32();
                mTextItems.add(item);
            }
        }

    }

    /**
     * Plain record for one chat line. text stays null until METChatText.unmarshall assigns it.
     */
    public static class ChatTextItem {
        public long uid=0,sid=0;
        public int color=0,height=0;
        public byte[] text;
        public String toString() {
            return "uid: " + uid + " sid: " + sid + " color: " +  color + " height: " + height;
        }
    }

    /**
     * A single status code for video publishing, read with one popInt after the base part.
     */
    public static class METVideoPublishStatus extends MediaBaseEvent {
        public int status = 0;

        public METVideoPublishStatus() {
            mEvtType = evtType.MET_VIDEO_PUBLISH_STATUS;
        }

        public String toString() {
            return "status: " + status;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            status = popInt();
        }

    }

    /**
     * Uplink lossRate and rtt, read in that order as two popInt values.
     */
    public static class METVideoUplinkLossRate extends MediaBaseEvent {
        public int lossRate = 0;
        public int rtt = 0;

        public METVideoUplinkLossRate() {
            mEvtType = evtType.MET_VIDEO_UPLINK_LOSS_RATE;
        }

        public String toString() {
            return "lossRate: " + lossRate + ", rtt: " + rtt;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            lossRate = popInt();
            rtt = popInt();
        }

    }

    /**
     * Link status for one user with publishId, flvId, a status code and the flvIp string. toString
     * prints flvIp twice.
     */
    public static class METFlvOverHttpLinkStatus extends MediaBaseEvent {
        public long uid = 0;
        public int publishId = 0;
        public int flvId = 0;
        public int status = 0;
        public String flvIp = "";

        public METFlvOverHttpLinkStatus() {
            mEvtType = evtType.MET_FLV_OVER_HTTP_STATUS;
        }

        public String toString() {
            return "uid: " + uid + ", status: " + status + ", flvIp:" + flvIp + ", publishId:" + publishId + ", flvId:" + flvId + ", flvIp:" + flvIp;
        }

        /**
         * The order is uid via popInt2Long, then publishId, flvId and status via popInt. flvIp
         * comes last through popString32 and is the only variable-length field.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
            publishId = popInt();
            flvId = popInt();
            status = popInt();
            flvIp = popString32();
        }

    }

    /**
     * Ids plus two maps keyed by int, one holding int values and one holding string values. The
     * constructor is package-private.
     */
    public static class METAnchorBroadcastData extends MediaBaseEvent {
        public long uid = 0;
        public long userGroupId = 0;
        public long streamId = 0;
        public Map<Integer, Integer> intDatas = new HashMap<Integer, Integer>();
        public Map<Integer, String> strDatas = new HashMap<Integer, String>();

        METAnchorBroadcastData() {
            mEvtType = evtType.MET_ANCHOR_BROADCAST_DATA;
        }

        /**
         * Int entries print as key:value and string entries as key:"value", each followed by a
         * comma. HashMap iteration order is unspecified, so entries may appear in a different
         * order from run to run.
         */
        public String toString() {
            String ret = "uid:" + uid + " userGroupId:" + userGroupId + " streamId:" + streamId;
            for (Map.Entry<Integer, Integer> entry : intDatas.entrySet()) {
                ret += " " + entry.getKey() + ":" + entry.getValue() + ",";
            }
            for (Map.Entry<Integer, String> entry : strDatas.entrySet()) {
                ret += " " + entry.getKey() + ":\"" + entry.getValue() + "\",";
            }
            return ret;
        }

        /**
         * uid is read through popInt2Long, while userGroupId and streamId are read through
         * popInt64. The two fields are then replaced by what popMap returns, the int map first and
         * the string map second, using the key and value classes passed in.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
            userGroupId = popInt64();
            streamId = popInt64();
            intDatas.clear();
            strDatas.clear();
            intDatas = popMap(Integer.class, Integer.class);
            strDatas = popMap(Integer.class, String.class);
        }

    }

    /**
     * Per-second statistics for one appId, with the items in an int-to-int map read by popMap.
     */
    public static class METPerSecVideoP2PStat extends MediaBaseEvent {
        public int appId = 0;
        public Map<Integer, Integer> statItems = new HashMap<Integer, Integer>();

        METPerSecVideoP2PStat() {
            mEvtType = evtType.MET_PER_SEC_VIDEO_P2P_STAT;
        }

        /**
         * Only appId appears in the text. statItems is not printed, so log lines built from this
         * show no map entries.
         */
        public String toString() {
            String ret = "appid:" + appId;
            return ret;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            statItems = popMap(Integer.class, Integer.class);
        }
    }

    /**
     * Audio capture error report with a user id and an errorType code, tagged
     * MET_AUDIO_CAPTURE_ERROR (145). uid is read first through popInt2Long.
     */
    public static class METAudioCapture extends MediaBaseEvent {
        public long uid = 0;
        public int errorType = 0;

        public METAudioCapture() {
            mEvtType = evtType.MET_AUDIO_CAPTURE_ERROR;
        }

        public String toString() {
            return "uid: " + uid + "errorType: " + errorType;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
            errorType = popInt();

        }

    }

    /**
     * One int adjustment value, read with popInt after the base part.
     */
    public static class METPublisherPtsAdjustVal extends MediaBaseEvent {
        public int adjustVal = 0;

        public METPublisherPtsAdjustVal() {
            mEvtType = evtType.MET_PUBLISHER_PTS_ADJUST_VAL;
        }

        public String toString() {
            return "adjustVal: " + adjustVal;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            adjustVal = popInt();
        }

    }

    /**
     * A single lowDelayMode int. The constructor is package-private.
     */
    public static class METLowDelayEncodeMode extends MediaBaseEvent {
        public int lowDelayMode = 0;

        METLowDelayEncodeMode() {
            mEvtType = evtType.MET_NOTIFY_LOW_DELAY_ENCODE_MODE;
        }

        public String toString() {
            return "lowDelayMode " + lowDelayMode;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            lowDelayMode = popInt();
        }
    }


    /**
     * Carries no fields of its own, so the type code alone is the message. unmarshall only runs
     * the base part, and toString returns an empty string.
     */
    public static class METRequestIFrame extends MediaBaseEvent {
        METRequestIFrame() {
            mEvtType = evtType.MET_REQUEST_I_FRAME;
        }

        public String toString() {
            return "";
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
        }
    }

    /**
     * String-to-string map. toString joins the entries as "key: value, " with a trailing separator
     * and returns an empty string for an empty map.
     */
    public static class METRtmpPublishInfo extends MediaBaseEvent {
        public Map<String, String> info = new HashMap<String, String>();

        METRtmpPublishInfo() {
            mEvtType = evtType.MET_RTMP_PUBLISH_INFO;
        }

        public String toString() {
            String ret = "";
            for (Map.Entry<String, String> entry : info.entrySet()) {
                ret += entry.getKey() + ": " + entry.getValue() + ", ";
            }
            return ret;
        }

        /**
         * After clear(), the field is pointed at the map popMap returns, so info afterwards refers
         * to that result.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            info.clear();
            info = popMap(String.class, String.class);
        }
    }

    /**
     * appId then status, each read with popInt. The constructor is package-private.
     */
    public static class METRtmpPublishStatus extends MediaBaseEvent {
        public int appId = 0;
        public int status = 0;

        METRtmpPublishStatus() {
            mEvtType = evtType.MET_RTMP_PUBLISH_STATUS;
        }

        public String toString() {
            return "appId: " + appId + " status: " + status;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            status = popInt();
        }

    }

    public static class METForwardStatus extends MediaBaseEvent {
        public int status = 0;
        public int appId = 0;
        public int publishId = 0;
        public long subSid = 0;

        METForwardStatus() {
            mEvtType = evtType.MET_NOTIFY_FORWARD_STATUS;
        }

        public String toString() {
            return "appId: " + appId + " status: " + status + "subSid" + subSid + "publishId" + publishId;
        }

        /**
         * The read order is status, appId, publishId, subSid, which differs from the order
         * toString prints them in. Only subSid is read through popInt2Long.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            status = popInt();
            appId = popInt();
            publishId = popInt();
            subSid = popInt2Long();
        }

    }

    public static class METAudioCapturePTS extends MediaBaseEvent {
        public long uid = 0;
        public long pts = 0;

        public METAudioCapturePTS() {
            mEvtType = evtType.MET_AUDIO_CAPTURE_PTS;
        }

        public String toString() {
            return "pts: " + pts;
        }

        /**
         * Reads a single pts value through popInt2Long after the base part.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            pts = popInt2Long();
        }
    }

    public static class METAudioRenderPTS extends MediaBaseEvent {
        public long uid = 0;
        public long pts = 0;

        public METAudioRenderPTS() {
            mEvtType = evtType.MET_AUDIO_RENDER_PTS;
        }

        public String toString() {
            return "uid: " + uid + "pts: " + pts;
        }

        /**
         * In this class uid is read before pts, and both go through popInt2Long.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
            pts = popInt2Long();
        }
    }

    /**
     * bpm and power have no initializer, so they hold Java's default 0 until unmarshall runs.
     */
    public static class METAudioBeatTrackerValue extends MediaBaseEvent {
        public int bpm;
        public int power;

        public METAudioBeatTrackerValue() {
            mEvtType = evtType.MET_AUDIO_BEAT_TRACKER_VALUE;
        }

        public String toString() {
            return "bpm: " + bpm + "; power: " + power;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            bpm = popInt();
            power = popInt();
        }
    }

    /**
     * No fields of its own. unmarshall only runs the base part, and toString returns fixed text.
     */
    public static class METAudioBeatTrackerStartFive extends MediaBaseEvent {
        public METAudioBeatTrackerStartFive() {
            mEvtType = evtType.MET_AUDIO_BEAT_TRACKER_START_FIVE;
        }

        public String toString() {
            return "Start Five.";
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
        }
    }

    public static class METDynamicBitRate extends MediaBaseEvent {
        public int appid = 0;
        public long uid = 0;
        public int bitrate = 0;

        public METDynamicBitRate() {
            mEvtType = evtType.MET_VIDEO_DYNAMIC_BITRATE;
        }

        public String toString() {
            return "appId: " + appid + " uid:" + uid + " bitrate:" + bitrate;
        }

        /**
         * The order is appid, uid, bitrate. Only uid goes through popInt2Long.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appid = popInt();
            uid = popInt2Long();
            bitrate = popInt();
        }
    }

    /**
     * appId followed by two strings read with popString32, businessId before programId.
     */
    public static class METServerRecordRes extends MediaBaseEvent {
        public int appId = 0;
        public String businessId = "";
        public String programId = "";

        public METServerRecordRes() {
            mEvtType = evtType.MET_SERVER_RECORD_RES;
        }

        public String toString() {
            return "appId: " + appId + " businessId:" + businessId + " programId:" + programId;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            businessId = popString32();
            programId = popString32();
        }
    }

    public static class METMediaSdkReady extends MediaBaseEvent {
        public long sid = 0;
        public long subsid = 0;
        public int state = 0;

        public METMediaSdkReady() {
            mEvtType = evtType.MET_MEDIA_SDK_READY;
        }

        public String toString() {
            return "sid: " + sid + " subsid: " + subsid + " state: " + state;
        }

        /**
         * sid and subsid via popInt2Long, then state via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            sid = popInt2Long();
            subsid = popInt2Long();
            state = popInt();
        }
    }

    /**
     * Message id, source, sid, subSid and an opaque byte payload. toString prints the ids but not
     * the payload bytes.
     */
    public static class MEtSignalBroadcast extends MediaBaseEvent {
        public int msgId = 0;
        public int from = 0;
        public long sid = 0;
        public long subSid = 0;
        public byte[] data;

        public MEtSignalBroadcast() {
            mEvtType = evtType.MET_SIGNAL_BROADCAST;
        }

        public String toString() {
            return "msgId: " + msgId + " from: " + from + " sid: " + sid + " subSid: " + subSid;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            msgId = popInt();
            from = popInt();
            sid = popInt2Long();
            subSid = popInt2Long();
            // The parameter named data hides the field, so this.data is required here. A bare data
            // = popBytes32() would rebind the parameter and leave the field null.
            this.data = popBytes32();
        }
    }

    /**
     * Publisher metadata for one stream, with metaDatas keyed by Byte.
     */
    public static class METVideoMetaData extends MediaBaseEvent {

        public int publishId = 0;
        public long streamId = 0;
        public long userGroupId = 0;
        public Map<Byte, Integer> metaDatas = new HashMap<Byte, Integer>();

        public METVideoMetaData() {
            mEvtType = evtType.MET_VIDEO_PUBLISHER_META_DATA;
        }

        public String toString() {
            String ret = "publishId: " + publishId + " streamId: " + streamId + " userGroupId: " + userGroupId + " metaDatas: (";
            for (Map.Entry<Byte, Integer> entry : metaDatas.entrySet()) {
                ret += " " + entry.getKey() + ":" + entry.getValue() + ",";
            }
            ret += ")";
            return ret;
        }

        /**
         * publishId is read with popInt, but streamId and userGroupId come through popInt64.
         * Byte.class and Integer.class give popMap the key and value types of the map.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            publishId = popInt();
            streamId = popInt64();
            userGroupId = popInt64();
            metaDatas = popMap(Byte.class, Integer.class);
        }

    }

    /**
     * The one event in this file that is written as well as read. marshall pushes stamp and
     * unmarshall pops it back, so both directions agree on a single int after the base part.
     */
    public static class METMedia2SignalPing extends MediaBaseEvent {
        public int stamp = 0;

        public METMedia2SignalPing() {
            mEvtType = evtType.MET_MEDIA_SIGNAL_PING;
        }

        /**
         * pushInt(stamp) runs before super.marshall(), and the array that call returns is passed
         * back unchanged.
         */
        public byte[] marshall() {
            pushInt(stamp);
            return super.marshall();
        }

        public String toString() {
            return "stamp: " + stamp;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            stamp = popInt();
        }
    }

    public static class METAudioStreamStarted extends MediaBaseEvent {
        public long uid = 0;

        public METAudioStreamStarted() {
            mEvtType = evtType.MET_AUDIO_STREAM_STARTED;
        }

        public String toString() {
            return "uid: " + uid;
        }

        /**
         * The only field is a user id, read through popInt2Long.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
        }
    }

    public static class METAudioLinkStatus extends MediaBaseEvent {
        public int logined = MET_CONNECT;
        /**
         * port is a signed short. If its 16 bits encode 50000, it is held and printed as -15536
         * (50000 − 65536).
         */
        public short port = 0;
        public String ip = "";

        public METAudioLinkStatus() {
            mEvtType = evtType.MET_AUDIO_LINK_STATUS;
        }

        public String toString() {
            return "logined: " + logined + " ip: " + ip + " port: " + port;
        }

        /**
         * The order is logined via popInt, port via popShort, then ip via popString32.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            logined = popInt();
            port = popShort();
            ip = popString32();
        }
    }

    /**
     * Per-stream frame counters. duration is read but left out of toString, and the text labels
     * netLossCnt as "lossCnt".
     */
    public static class METVideoFrameLoss extends MediaBaseEvent {
        public long streamId = 0;
        public int duration = 0;
        public int frameRate = 0;
        public int playCnt = 0;
        public int netLossCnt = 0;
        public int discardCnt = 0;

        public METVideoFrameLoss() {
            mEvtType = evtType.MET_VIDEO_FRAME_LOSS;
        }

        public String toString() {
            return "streamId: " + streamId + " frameRate " + frameRate + " playCnt: " + playCnt + " lossCnt: " + netLossCnt + " discardCnt " + discardCnt;
        }

        /**
         * streamId comes first and is the only popInt64 field. The five int counters follow in
         * declaration order.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            duration = popInt();
            frameRate = popInt();
            playCnt = popInt();
            netLossCnt = popInt();
            discardCnt = popInt();

        }

    }

    public static class METDecodeSlow extends MediaBaseEvent {
        public long streamId = 0;
        public int bitRate = 0;
        public int frameRate = 0;
        public int decodeRate = 0;
        public int width = 0;
        public int height = 0;

        public METDecodeSlow() {
            mEvtType = evtType.MET_DECODE_SLOW;
        }

        public String toString() {
            return "streamId: " + streamId + " bitRate: " + bitRate +
                    " frameRate: " + frameRate +
                    " decodeRate: " + decodeRate +
                    " width " + width +
                    " height " + height;
        }

        /**
         * Decode report for one stream: streamId via popInt64, then bitRate, frameRate,
         * decodeRate, width and height as ints.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            bitRate = popInt();
            frameRate = popInt();
            decodeRate = popInt();
            width = popInt();
            height = popInt();
        }
    }

    public static class METNoVideo extends MediaBaseEvent {
        public long streamId = 0;
        public int reason = 0;

        public METNoVideo() {
            mEvtType = evtType.MET_NO_VIDEO;
        }

        public String toString() {
            return "streamId: " + streamId + " reason: " + reason;
        }

        /**
         * streamId via popInt64, then a reason code via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            reason = popInt();
        }
    }

    public static class METMetaData extends MediaBaseEvent {
        public long streamId = 0;
        public int bitRate = 0;
        public int frameRate = 0;

        public METMetaData() {
            mEvtType = evtType.MET_META_DATA;
        }

        public String toString() {
            return "streamId: " + streamId + " bitRate: " + bitRate + " frameRate: " + frameRate;
        }

        /**
         * streamId via popInt64, then bitRate and frameRate as ints.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            bitRate = popInt();
            frameRate = popInt();
        }
    }


    public static class METAudioStreamStopped extends MediaBaseEvent {
        public long uid = 0;

        public METAudioStreamStopped() {
            mEvtType = evtType.MET_AUDIO_STREAM_STOPPED;
        }

        public String toString() {
            return "uid: " + uid;
        }

        /**
         * Same layout as METAudioStreamStarted: a single uid through popInt2Long. Only the type
         * code tells the two apart.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
        }
    }

    public static class METAudioState extends MediaBaseEvent {
        public long sid = 0;
        public long subSid = 0;
        public int state = 0;

        public METAudioState() {
            mEvtType = evtType.MET_AUDIO_STATE;
        }

        public String toString() {
            return "sid: " + sid + " subSid: " + subSid +
                    " state: " + state;
        }

        /**
         * sid and subSid via popInt2Long, then state via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            sid = popInt2Long();
            subSid = popInt2Long();
            state = popInt();
        }
    }

    /**
     * A module number, a message id and an opaque byte payload. toString prints only the two ints.
     */
    public static class METMediaToSignal extends MediaBaseEvent {
        public int module = 0;
        public int msgId = 0;
        public byte[] data;

        public METMediaToSignal() {
            mEvtType = evtType.MET_MEDIA_TO_SIGNAL;
        }

        public String toString() {
            return "module: " + module + " msgId: " + msgId;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            module = popInt();
            msgId = popInt();
            // this.data is needed because the parameter named data hides the field. Without it,
            // the assignment would go to the parameter.
            this.data = popBytes32();
        }
    }


    public static class METVideoDLLossRate extends MediaBaseEvent {
        public int appId = 0;
        public long uid = 0;
        public int plr = 0;

        public METVideoDLLossRate() {
            mEvtType = evtType.MET_VIDEO_DL_LOSS_RATE;
        }

        public String toString() {
            return "appId: " + appId + " uid: " + uid + " plr: " + plr;
        }

        /**
         * appId, then uid via popInt2Long, then plr via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            uid = popInt2Long();
            plr = popInt();
        }
    }

    public static class METVideoStreamClosed extends MediaBaseEvent {
        public long userGroupId = 0;
        public long streamId = 0;

        public METVideoStreamClosed() {
            mEvtType = evtType.MET_VIDEO_STREAM_CLOSED;
        }

        public String toString() {
            return "userGroupId: " + userGroupId + " streamId: " + streamId;
        }

        /**
         * Both ids are read through popInt64, userGroupId first.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            userGroupId = popInt64();
            streamId = popInt64();
        }
    }

    public static class METVideoSizeInfo extends MediaBaseEvent {
        public long userGroupId = 0;
        public long streamId = 0;
        public int width = 0;
        public int height = 0;

        public METVideoSizeInfo() {
            mEvtType = evtType.MET_VIDEO_SIZE;
        }

        public String toString() {
            return "userGroupId: " + userGroupId + " streamId: " + streamId + " width: " + width + " height: " + height;
        }

        /**
         * userGroupId and streamId via popInt64, then width and height as ints.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            userGroupId = popInt64();
            streamId = popInt64();
            width = popInt();
            height = popInt();
        }
    }

    public static class METVideoDecoderInfo extends MediaBaseEvent {
        public long userGroupId = 0;
        public long streamId = 0;
        public int type = 0;
        public int codecId = 0;

        public METVideoDecoderInfo() {
            mEvtType = evtType.MET_VIDEO_DECODER;
        }

        public String toString() {
            return "userGroupId: " + userGroupId + " streamId: " + streamId + " type: " + type + " codecId:" + codecId;
        }

        /**
         * Two popInt64 ids, then type and codecId as ints.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            userGroupId = popInt64();
            streamId = popInt64();
            type = popInt();
            codecId = popInt();
        }
    }

    /**
     * Same fields as METVideoMetaData but read in a different order: userGroupId, streamId,
     * publishId, then the Byte-keyed map. The two unmarshall methods are not interchangeable.
     */
    public static class METVideoStreamArrived extends MediaBaseEvent {

        public long userGroupId = 0;
        public long streamId = 0;
        public int publishId = 0;
        public Map<Byte, Integer> metaDatas = new HashMap<Byte, Integer>();

        public METVideoStreamArrived() {
            mEvtType = evtType.MET_VIDEO_STREAM_ARRIVED;
        }

        public String toString() {
            String ret = "userGroupId: " + userGroupId + " streamId: " + streamId + " publishId: " + publishId + " metaDatas: (";
            for (Map.Entry<Byte, Integer> entry : metaDatas.entrySet()) {
                ret += " " + entry.getKey() + ":" + entry.getValue() + ",";
            }
            ret += ")";
            return ret;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            userGroupId = popInt64();
            streamId = popInt64();
            publishId = popInt();
            metaDatas = popMap(Byte.class, Integer.class);
        }

    }

    public static class METVideoLinkStatus extends MediaBaseEvent {
        public int appId = 0;
        public int logined = MET_CONNECT;
        public short port = 0;
        public int channelId = 0;
        public String ip = "";

        public METVideoLinkStatus() {
            mEvtType = evtType.MET_VIDEO_LINK_STATUS;
        }

        public String toString() {
            return "appId: " + appId + " logined: " + logined + " ip: " + ip + " port: " + port + " channelId: " + channelId;
        }

        /**
         * Like METAudioLinkStatus, but with appId first and a channelId between port and ip:
         * appId, logined, port (popShort), channelId, ip (popString32).
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            logined = popInt();
            port = popShort();
            channelId = popInt();
            ip = popString32();
        }
    }

    public static class METAudioRenderVolume extends MediaBaseEvent {
        public long uid = 0;
        public int volume = 0;

        public METAudioRenderVolume() {
            mEvtType = evtType.MET_AUDIO_RENDER_VOLUME;
        }

        public String toString() {
            return "uid: " + uid + "volume: " + volume;
        }

        /**
         * uid via popInt2Long, then volume via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
            volume = popInt();
        }

    }

    public static class METAudioCaptureVolume extends MediaBaseEvent {
        public int volume = 0;

        public METAudioCaptureVolume() {
            mEvtType = evtType.MET_AUDIO_CAPTURE_VOLUME;
        }

        public String toString() {
            return "volume: " + volume;
        }

        /**
         * A single volume int with no user id, unlike METAudioRenderVolume.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            volume = popInt();
        }

    }

    public static class METAudioDiagnoseRes extends MediaBaseEvent {
        public Map<Byte, Integer> mapDiagnoseRes = new HashMap<Byte, Integer>();

        public METAudioDiagnoseRes() {
            mEvtType = evtType.MET_AUDIO_DIAGNOSE_RESULT;
        }

        public String toString() {
            String ret = "mapDiagnoseRes: (";
            for (Map.Entry<Byte, Integer> entry : mapDiagnoseRes.entrySet()) {
                ret += " " + entry.getKey() + ":" + entry.getValue() + ",";
            }
            ret += ")";
            return ret;
        }

        /**
         * After the base part, the whole payload is one Byte-to-Integer map.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            mapDiagnoseRes = popMap(Byte.class, Integer.class);
        }
    }

    public static class METVideoStreamStarted extends MediaBaseEvent {
        public long groupId = 0;
        public long streamId = 0;

        public METVideoStreamStarted() {
            mEvtType = evtType.MET_VIDEO_STREAM_STARTED;
        }

        public String toString() {
            return "groupId: " + groupId + " streamId: " + streamId;
        }

        /**
         * groupId and streamId, both via popInt64.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            groupId = popInt64();
            streamId = popInt64();
        }
    }

    public static class METVideoRenderStatus extends MediaBaseEvent {
        public int state = 0;

        public METVideoRenderStatus() {
            mEvtType = evtType.MET_VIDEO_RENDER_STATUS;
        }

        public String toString() {
            return "state: " + state;
        }

        /**
         * One state int.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            state = popInt();
        }
    }

    /**
     * Each MET_VOD_ event class starts its payload with a url read by popString16, while strings
     * in other events here use popString32 or popString16 as each class shows. toString joins
     * labels without spaces, such as "url: xstate: 1".
     */
    public static class METVodStateChange extends MediaBaseEvent {
        public String url = "";
        public int state = 0;

        public METVodStateChange() {
            mEvtType = evtType.MET_VOD_STATE_CHANGE;
        }

        public String toString() {
            return "url: " + url + "state: " + state;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            state = popInt();
        }
    }

    public static class METVodBufferingChange extends MediaBaseEvent {
        public String url = "";
        public int percent = 0;

        public METVodBufferingChange() {
            mEvtType = evtType.MET_VOD_BUFFERING_CHANGE;
        }

        public String toString() {
            return "url: " + url + "percent: " + percent;
        }

        /**
         * url, then percent via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            percent = popInt();
        }
    }

    public static class METVodTotalTime extends MediaBaseEvent {
        public String url = "";
        public int totalTime = 0;

        public METVodTotalTime() {
            mEvtType = evtType.MET_VOD_TOTAL_TIME;
        }

        public String toString() {
            return "url: " + url + "totalTime: " + totalTime;
        }

        /**
         * url, then totalTime via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            totalTime = popInt();
        }
    }

    public static class METVodPlayedTimeChange extends MediaBaseEvent {
        public String url = "";
        public int playedTime = 0;

        public METVodPlayedTimeChange() {
            mEvtType = evtType.MET_VOD_PLAYED_TIME_CHANGE;
        }

        public String toString() {
            return "url: " + url + "playedTime: " + playedTime;
        }

        /**
         * url, then playedTime via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            playedTime = popInt();
        }
    }

    public static class METVodCacheTimeChange extends MediaBaseEvent {
        public String url = "";
        public int cacheTime = 0;

        public METVodCacheTimeChange() {
            mEvtType = evtType.MET_VOD_CACHE_TIME_CHANGE;
        }

        public String toString() {
            return "url: " + url + "cacheTime: " + cacheTime;
        }

        /**
         * url, then cacheTime via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            cacheTime = popInt();
        }
    }

    public static class METVodVideoSize extends MediaBaseEvent {
        public String url = "";
        public int width = 0;
        public int height = 0;

        public METVodVideoSize() {
            mEvtType = evtType.MET_VOD_VIDEO_SIZE;
        }

        public String toString() {
            return "url: " + url + "width: " + width + "height: " + height;
        }

        /**
         * url, then width and height as ints.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            width = popInt();
            height = popInt();
        }
    }

    public static class METVodVideoStreamStatus extends MediaBaseEvent {
        public String url = "";
        public int status = 0;
        public long uid = 0;
        public long groupId = 0;
        public long streamId = 0;

        public METVodVideoStreamStatus() {
            mEvtType = evtType.MET_VOD_VIDEO_STREAM_STATUS;
        }

        public String toString() {
            return "url: " + url + "status:" + status + "uid: " + uid + "groupId: " + groupId + "streamId: " + streamId;
        }

        /**
         * url, then status via popInt, uid via popInt2Long, and groupId and streamId via popInt64.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            status = popInt();
            uid = popInt2Long();
            groupId = popInt64();
            streamId = popInt64();
        }
    }

    public static class METVodError extends MediaBaseEvent {
        public String url = "";
        public int errorCode = 0;
        public int statusCode = 0;

        public METVodError() {
            mEvtType = evtType.MET_VOD_ERROR;
        }

        public String toString() {
            return "url: " + url + "errorCode: " + errorCode + "statusCode: " + statusCode;
        }

        /**
         * url, then errorCode before statusCode, both as ints.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            url = popString16();
            errorCode = popInt();
            statusCode = popInt();
        }
    }

    public static class METMediaStat extends MediaBaseEvent {
        /**
         * Values that statType may hold. unmarshall stores the value read without checking it
         * against these.
         */
        public static final int ST_VIWER_20S_STAT = 0;
        public static final int ST_PUBLISHER_20S_STAT = 1;
        public static final int ST_VIEW_LOSS_NOTIFY = 2;
        public static final int ST_PUBLISHER_LOSS_NOTIFY = 3;
        public int statType = 0;
        public long uid = 0;
        public Map<Integer, Integer> statMap = new HashMap<Integer, Integer>();
        public Map<Long, StreamStat> streamMap = new HashMap<Long, StreamStat>();

        public METMediaStat() {
            mEvtType = evtType.MET_MEDIA_STAT;
        }

        public String toString() {
            String ret = "statType " + statType + " uid " + uid + " statMap(";
            for (Map.Entry<Integer, Integer> entry : statMap.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue() + " ";
            }
            ret += ") streamMap(";
            for (Map.Entry<Long, StreamStat> entry : streamMap.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue().toString() + " ";
            }
            ret += ") ";
            return ret;
        }

        /**
         * After statType, uid and the flat statMap, reads a count, then that many pairs of a
         * popInt64 key and an int-to-int map. streamMap is not cleared first, so a repeated
         * unmarshall keeps older keys. A key seen twice keeps only the later map, so keys 7 then 7
         * leave a single entry. A count of zero or less adds nothing.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            statType = popInt();
            uid = popInt2Long();
            statMap = popMap(Integer.class, Integer.class);
            int cnt = popInt();
            for (int i = 0; i < cnt; ++i) {
                StreamStat ss = new StreamStat();
                long streamKey = popInt64();
                ss.dataMap = popMap(Integer.class, Integer.class);
                streamMap.put(streamKey, ss);
            }
        }
    }

    /**
     * Holds one stream's int-to-int stats. METMediaStat.unmarshall replaces dataMap with the map
     * read for that stream.
     */
    public static class StreamStat {
        public Map<Integer, Integer> dataMap = new HashMap<Integer, Integer>();

        public String toString() {
            String ret = "dataMap[";
            for (Map.Entry<Integer, Integer> entry : dataMap.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue() + " ";
            }
            ret += "] ";
            return ret;
        }
    }

    /**
     * statMap has no initializer and toString iterates it directly, so it must be assigned before
     * toString is called. This class does not extend MediaBaseEvent and carries no type code.
     */
    public static class METStreamStat {
        public Map<Integer, Integer> statMap;

        public String toString() {
            String ret = "";
            for (Map.Entry<Integer, Integer> entry : statMap.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue() + " ";
            }
            return ret;
        }
    }

    /**
     * One stream's entry in METMediaNotifyStreamConfig: subSid, appId and the channel configs
     * keyed by channel id. It is filled only by that class's unmarshall.
     */
    public static class SpeakerStreamConfig {
        public long subSid = 0;
        public int appId = 0;
        public Map<Integer, ChannelConfig> channelConfigs = new HashMap<Integer, ChannelConfig>();

        public String toString() {
            String ret = " subSid " + subSid + " appId " + appId + " channelConfigs[";
            for (Map.Entry<Integer, ChannelConfig> entry : channelConfigs.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue().toString() + " ";
            }
            ret += "]";
            return ret;
        }
    }

    /**
     * hasVideo is an int stored as read, next to an int-to-int metadata map.
     */
    public static class ChannelConfig {
        public int hasVideo = 0;
        public Map<Integer, Integer> metaData = new HashMap<Integer, Integer>();

        public String toString() {
            String ret = " hasVideo " + hasVideo + " metaData[";
            for (Map.Entry<Integer, Integer> entry : metaData.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue() + " ";
            }
            ret += "]";
            return ret;
        }
    }

    public static class METMediaNotifyStreamConfig extends MediaBaseEvent {
        public Map<Long, SpeakerStreamConfig> streamKeyToConfig = new HashMap<Long, SpeakerStreamConfig>();

        METMediaNotifyStreamConfig() {
            mEvtType = evtType.MET_VIDEO_NOTIFY_STREAM_CONFIG;
        }

        public String toString() {
            String ret = "streamKeyToConfig[";
            for (Map.Entry<Long, SpeakerStreamConfig> entry : streamKeyToConfig.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue().toString() + " ";
            }
            ret += "]";
            return ret;
        }

        /**
         * Two-level layout: an outer count, then for each stream a popInt64 key, subSid, appId and
         * an inner count of (channelId, hasVideo, metaData map) records. Every level builds fresh
         * objects. A repeated channelId or stream key overwrites the earlier entry in its map. A
         * count of zero or less leaves that level empty.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);

            int s1Cnt = popInt();
            for (int i = 0; i < s1Cnt; ++i) {
                long streamKey = popInt64();
                SpeakerStreamConfig ssc = new SpeakerStreamConfig();
                ssc.subSid = popInt2Long();
                ssc.appId = popInt();
                int s2Cnt = popInt();
                for (int j = 0; j < s2Cnt; ++j) {
                    int channelId = popInt();
                    ChannelConfig cc = new ChannelConfig();
                    cc.hasVideo = popInt();
                    cc.metaData = popMap(Integer.class, Integer.class);
                    ssc.channelConfigs.put(channelId, cc);
                }
                // The config is stored only after all its channels have been read, so the map
                // never holds an entry built from part of a record.
                streamKeyToConfig.put(streamKey, ssc);
            }
        }
    }

    public static class METAudioSpeakerStopMic extends MediaBaseEvent {
        public long uid = 0;
        public long sid = 0;

        public METAudioSpeakerStopMic() {
            mEvtType = evtType.MET_AUDIO_SPEAKER_STOP_MIC;
        }

        public String toString() {
            return "uid: " + uid + " sid: " + sid;
        }

        /**
         * uid read before sid, both via popInt2Long.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            uid = popInt2Long();
            sid = popInt2Long();
        }
    }

    /**
     * isNewBroadCastGroup is an int rather than a boolean and is stored as read. The constructor
     * is package-private.
     */
    public static class METMediaNotifyBroadcastGroup extends MediaBaseEvent {
        public int appId = 0;
        public int isNewBroadCastGroup = 0;

        METMediaNotifyBroadcastGroup() {
            mEvtType = evtType.MET_VIDEO_NOTIFY_BROADCAST_GROUP;
        }

        public String toString() {
            return "appId: " + appId + " isNewBroadCastGroup: " + isNewBroadCastGroup;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            isNewBroadCastGroup = popInt();
        }
    }

    public static class METRtmpStreamRes extends MediaBaseEvent {
        public int appId = 0;
        public short status = 0;
        public Map<String, Integer> resCode = new HashMap<String, Integer>();

        public METRtmpStreamRes() {
            mEvtType = evtType.MET_RTMP_STREAM_RES;
        }

        public String toString() {
            String ret = "appId " + appId + " status " + status + " resCode(";
            for (Map.Entry<String, Integer> entry : resCode.entrySet()) {
                ret += entry.getKey() + ":" + entry.getValue() + " ";
            }
            ret += ") ";
            return ret;
        }

        /**
         * appId via popInt, status as a short via popShort, then a String-to-Integer map of result
         * codes.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            status = popShort();
            resCode = popMap(String.class, Integer.class);
        }
    }

    public static class METRtmpMetaData extends MediaBaseEvent {
        public long streamId = 0;
        public Map<Integer, Integer> metaData = new HashMap<Integer, Integer>();

        public METRtmpMetaData() {
            mEvtType = evtType.MET_RTMP_META_DATA;
        }

        public String toString() {
            String ret = "streamId: " + streamId + " metaData: (";
            for (Map.Entry<Integer, Integer> entry : metaData.entrySet()) {
                ret += " " + entry.getKey() + ":" + entry.getValue() + ",";
            }
            ret += ")";
            return ret;
        }

        /**
         * streamId via popInt64, then an int-to-int metadata map.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            metaData = popMap(Integer.class, Integer.class);
        }
    }

    public static class METRtmpClientStatus extends MediaBaseEvent {
        public long streamId = 0;
        public int status = 0;
        public Map<String, String> extraInfo = new HashMap<String, String>();

        public METRtmpClientStatus() {
            mEvtType = evtType.MET_RTMP_CLIENT_STATUS;
        }

        public String toString() {
            String ret = "streamId: " + streamId + " status: " + status + " extraInfo: (";
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                ret += " " + entry.getKey() + ":" + entry.getValue() + ",";
            }
            ret += ")";
            return ret;
        }

        /**
         * streamId, status, then a String-to-String map of extra details.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            status = popInt();
            extraInfo = popMap(String.class, String.class);
        }
    }

    public static class METRtmpServerStatus extends MediaBaseEvent {
        public short port = 0;
        public int status = 0;

        public METRtmpServerStatus() {
            mEvtType = evtType.MET_RTMP_SERVER_STATUS;
        }

        public String toString() {
            return " port: " + port + " status: " + status;
        }

        /**
         * port comes first via popShort, then status. In METAudioLinkStatus the status int is read
         * before the port.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            port = popShort();
            status = popInt();
        }
    }

    public static class METVideoPlayDelay extends MediaBaseEvent {
        public int playDelay = 0;
        public long streamId = 0;

        public METVideoPlayDelay() {
            mEvtType = evtType.MET_VIDEO_PLAY_DELAY;
        }

        public String toString() {
            return "streamId: " + streamId + " playDelay: " + playDelay;
        }

        /**
         * playDelay is read before streamId, the reverse of the order toString prints them in.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            playDelay = popInt();
            streamId = popInt64();
        }
    }

    public static class METUninstallSDK extends MediaBaseEvent {
        public Map<Integer, Integer> appConfigs = new HashMap<Integer, Integer>();

        public METUninstallSDK() {
            mEvtType = evtType.MET_UNINSTALL_SDK;
        }

        public String toString() {
            String ret = " appConfigs: (";
            for (Map.Entry<Integer, Integer> entry : appConfigs.entrySet()) {
                ret += " " + entry.getKey() + ":" + entry.getValue() + ",";
            }
            ret += ")";
            return ret;
        }

        /**
         * After the base part, the whole payload is one int-to-int map.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appConfigs = popMap(Integer.class, Integer.class);
        }
    }

    /**
     * Same layout as METLivePublishStatus: streamName via popString16, then status. Only the type
     * code tells them apart. The constructor is package-private.
     */
    public static class METLiveSubscribeStatus extends MediaBaseEvent {
        public String streamName = "";
        public int status = 0;

        METLiveSubscribeStatus() {
            mEvtType = evtType.MET_LIVE_SUBSCRIBE_STATUS;
        }

        public String toString() {
            return "streamName " + streamName + " status " + status;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamName = popString16();
            status = popInt();
        }
    }

    public static class METLivePublishStatus extends MediaBaseEvent {
        public String streamName = "";
        public int status = 0;

        METLivePublishStatus() {
            mEvtType = evtType.MET_LIVE_PUBLISH_STATUS;
        }

        public String toString() {
            return "streamName " + streamName + " status " + status;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamName = popString16();
            status = popInt();
        }
    }

    /**
     * actualUids is null until unmarshall assigns it.
     */
    public static class METLiveAudioStreamStatus extends MediaBaseEvent {
        public int appId = 0;
        public long uid = 0;
        public String streamName = "";
        public int status = 0;
        public long[] actualUids;

        public METLiveAudioStreamStatus() {
            mEvtType = evtType.MET_LIVE_AUDIO_STREAM_STATUS;
        }

        /**
         * Reads actualUids.length, so unmarshall (or an assignment to actualUids) has to run
         * before this. Each uid is appended followed by a space.
         */
        public String toString() {
            String ret = "appId: " + appId + " streamName:" + streamName + " status:" + status + " uid:" + uid;
            for (int i = 0; i < actualUids.length; i++) {
                ret += actualUids[i] + " ";
            }

            return ret;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            streamName = popString16();
            status = popInt();
            uid = popInt2Long();
            // The array comes from popIntArray2Long as the last field, after appId, streamName,
            // status and uid.
            actualUids = popIntArray2Long();
        }
    }

    public static class METLiveVideoStreamStatus extends MediaBaseEvent {
        public int appId = 0;
        public String streamName = "";
        public int status = 0;
        public long streamId = 0;

        public METLiveVideoStreamStatus() {
            mEvtType = evtType.MET_LIVE_VIDEO_STREAM_STATUS;
        }

        public String toString() {
            String ret = "appId: " + appId + " streamName:" + streamName + " status:" + status + " streamId:" + streamId;
            return ret;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            streamName = popString16();
            status = popInt();
            // streamId is the last field, read through popInt64.
            streamId = popInt64();
        }
    }

    /**
     * A stream's SEI payloads. The pts and renderStamp ints are read before the list, and data
     * holds one byte array for each payload.
     */
    public static class METLiveStreamSeiData extends MediaBaseEvent {

        public long streamId = 0;
        public List<byte[]> data = new ArrayList<byte[]>();

        public int pts = 0;
        public int renderStamp = 0;

        public METLiveStreamSeiData() {
            mEvtType = evtType.MET_LIVE_STREAM_SEI_DATA;
        }

        @Override
        public String toString() {
            String ret = "sei: " + "METLiveStreamSeiData streamId: " + streamId + ", pts:" + pts + " renderStamp:" + renderStamp;
            // Shows only the list size and the first payload: its byte count and its hex form. The
            // hex length is always twice the byte count, so a 3-byte payload shows size 3 and a
            // 6-character hex string. An empty list skips that part.
            ret += ", datasize:" + data.size();
            if (!data.isEmpty()) {
                String hexString = bytesToHexString(data.get(0));
                ret += ", data[0].size:" + data.get(0).length + ", data[0], size:" + hexString.length() + ", data:" + bytesToHexString(data.get(0));
            }
            return ret;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            streamId = popInt64();
            pts = popInt();
            renderStamp = popInt();
            // The count sets how many popBytes32 calls follow. Zero or a negative count adds
            // nothing, and the list is not cleared first, so repeated calls append.
            int size = popInt();
            for (int i = 0; i < size; ++i) {
                // this. is needed on the list below because the parameter named data hides the
                // List field.
                byte[] msg = this.popBytes32();
                this.data.add(msg);
            }
        }
    }

    /**
     * The constructor sets an empty name and an empty list, so unmarshall can add lines straight
     * away.
     */
    public static class StreamLineInfo {
        public StreamLineInfo() {
            streamName = "";
            lines = new ArrayList<Integer>();
        }

        public String streamName;
        public List<Integer> lines;

        @Override
        public String toString() {
            return "StreamLineInfo{" +
                    "streamName='" + streamName + '\'' +
                    ", lines=" + lines +
                    '}';
        }
    }

    public static class METLiveStreamLineInfo extends MediaBaseEvent {


        public int curLineSeq = 0;
        /**
         * Maps appId to that app's stream lines. A repeated appId replaces the earlier list.
         */
        public Map<Integer, List<StreamLineInfo>> appidToStreamLine = new HashMap<Integer, List<StreamLineInfo>>();
        public int lineFrom = 0;

        public METLiveStreamLineInfo() {
            mEvtType = evtType.MET_LIVE_STREAM_LINE_INFO;
        }

        @Override
        public String toString() {
            String ret = "curLineSeq: " + curLineSeq + " lineFrom:" + lineFrom + " size:" + appidToStreamLine.size();
            return ret;
        }

        /**
         * Reads curLineSeq, then an app count. For each app it reads an appId and a stream count,
         * and for each stream a popString16 name and a count of int lines. lineFrom comes last and
         * is read only after every nested record has been consumed. Any count of zero or less
         * skips its level.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            curLineSeq = popInt();
            int appSize = popInt();
            for (int i = 0; i < appSize; ++i) {
                int appId = popInt();
                int innerSize = popInt();
                List<StreamLineInfo> listStreamLineInfo = new ArrayList<StreamLineInfo>();
                for (int j = 0; j < innerSize; ++j) {
                    StreamLineInfo streamLineInfo = new StreamLineInfo();
                    streamLineInfo.streamName = popString16();
                    int num = popInt();
                    for (int k = 0; k < num; ++k) {
                        int line = popInt();
                        streamLineInfo.lines.add(line);
                    }
                    listStreamLineInfo.add(streamLineInfo);
                }
                appidToStreamLine.put(appId, listStreamLineInfo);
            }

            lineFrom = popInt();
        }
    }


    public static class METLiveSdkAuthResNotify extends MediaBaseEvent {
        public int appId = 0;
        public long uid = 0;

        public int sdkAuthResult = 0;

        public METLiveSdkAuthResNotify() {
            mEvtType = evtType.MET_LIVE_SDK_AUTH_RES_NOTIFY;
        }

        public String toString() {
            String ret = "appId: " + appId + " uid:" + uid + " SdkAuthResult:" + sdkAuthResult;
            return ret;
        }

        /**
         * appId, then uid via popInt2Long, then sdkAuthResult via popInt.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            appId = popInt();
            uid = popInt2Long();
            sdkAuthResult = popInt();
        }
    }

    /**
     * frame is created once in the constructor, and unmarshall writes into that same object. Code
     * holding event.frame therefore sees its fields change if the event is unmarshalled again.
     */
    public static class METVideoEncodedFrame extends MediaBaseEvent {

        public VideoEncodedFrame frame;

        public METVideoEncodedFrame() {
            frame = new VideoEncodedFrame();
            mEvtType = evtType.MET_VIDEO_ENCODED_FRAME;
        }

        /**
         * Ten popInt reads fill the header from m_codeId to m_pts in field order. Then popInt64
         * gives m_streamId, and two popBytes32 calls give m_spspps and then m_video.
         */
        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            frame.m_codeId = popInt();
            frame.m_frameType = popInt();
            frame.m_source = popInt();
            frame.m_frameId = popInt();
            frame.m_recvStamp = popInt();
            frame.m_pushDecodeStamp = popInt();
            frame.m_width = popInt();
            frame.m_heigth = popInt();
            frame.m_dts = popInt();
            frame.m_pts = popInt();
            frame.m_streamId = popInt64();
            frame.m_spspps = popBytes32();
            frame.m_video = popBytes32();
        }

    }

    /**
     * The byte arrays stay null until METVideoEncodedFrame.unmarshall fills them, and the ints
     * start at 0.
     */
    public static class VideoEncodedFrame {
        public int m_codeId = 0;
        public int m_frameType = 0;
        public int m_source = 0;
        public int m_frameId = 0;
        public int m_recvStamp = 0;
        public int m_pushDecodeStamp = 0;
        public int m_width = 0;
        public int m_heigth = 0;
        public int m_dts = 0;
        public int m_pts = 0;
        public long m_streamId = 0;

        public byte[] m_spspps = null;
        public byte[] m_video = null;

        /**
         * Codec id values. 3 is not assigned here, so the values jump from 2 to 4.
         */
        public static class VideoCodeId {
            public static final int VideoCodecUnknow = 0;
            public static final int VideoCodecPicture = 1;
            public static final int VideoCodecH264 = 2;
            public static final int VideoCodecVP8 = 4;
            public static final int VideoCodecH265 = 5;
        };

        /**
         * Frame type values 0 to 9, plus 255 for an unknown frame.
         */
        public static class VideoFrameType {
            public static final int VideoIFrame = 0;
            public static final int VideoPFrame = 1;
            public static final int VideoBFrame = 2;
            public static final int VideoPFrameSEI = 3;
            public static final int VideoIDRFrame = 4;
            public static final int VideoSPSFram = 5;
            public static final int VideoPPSFrame = 6;
            public static final int VideoHeaderFrame = 7;
            public static final int VideoEncodedDataFrame = 8;
            public static final int VideoH265HeadFrame = 9;
            public static final int VideoUnknowFrame = 255;
        };

        /**
         * Arrays.toString prints every byte as a signed decimal, so a large m_video gives a very
         * long string. A null array prints as "null".
         */
        @Override
        public String toString() {
            return "VideoEncodedFrame{" +
                    "m_codeId=" + m_codeId +
                    ", m_frameType=" + m_frameType +
                    ", m_source=" + m_source +
                    ", m_frameId=" + m_frameId +
                    ", m_recvStamp=" + m_recvStamp +
                    ", m_pushDecodeStamp=" + m_pushDecodeStamp +
                    ", m_width=" + m_width +
                    ", m_heigth=" + m_heigth +
                    ", m_dts=" + m_dts +
                    ", m_pts=" + m_pts +
                    ", m_streamId=" + m_streamId +
                    ", m_spspps=" + Arrays.toString(m_spspps) +
                    ", m_video=" + Arrays.toString(m_video) +
                    '}';
        }
    }

    /**
     * dataSize, sampleRate and channel are read as separate ints before the bytes. Nothing here
     * checks dataSize against data.length.
     */
    public static class METAudioMicCaptureData extends MediaBaseEvent {
        public int dataSize = 0;
        public int sampleRate;
        public int channel;
        public byte[] data;

        public METAudioMicCaptureData() {
            mEvtType = evtType.MET_AUDIO_MIC_CAPTURE_DATA;
        }

        public String toString() {
            return "dataSize: " + dataSize + " sampleRate:" + sampleRate + " channel:" + channel;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            dataSize = popInt();
            sampleRate = popInt();
            channel = popInt();
            // this.data is required because the parameter named data hides the field.
            this.data = popBytes32();
        }
    }

    /**
     * Five ints (dataSize, sampleRate, channel, bitrate, timestamp) followed by the encoded bytes.
     * toString prints the ints only.
     */
    public static class METAudioEncodeDataInfo extends MediaBaseEvent {
        public int dataSize = 0;
        public int sampleRate;
        public int channel;
        public int bitrate;
        public int timestamp;
        public byte[] data;

        public METAudioEncodeDataInfo() {
            mEvtType = evtType.MET_AUDIO_ENCODE_DATA_INFO;
        }

        public String toString() {
            return "dataSize: " + dataSize + " sampleRate:" + sampleRate + " channel:" + channel + " bitrate: " +
                    bitrate + " timestamp: " + timestamp;
        }

        public void unmarshall(byte[] data) {
            super.unmarshall(data);
            dataSize = popInt();
            sampleRate = popInt();
            channel = popInt();
            bitrate = popInt();
            timestamp = popInt();
            // this.data is needed for the same reason as in METAudioMicCaptureData: the parameter
            // named data hides the field.
            this.data = popBytes32();
        }
    }

}
