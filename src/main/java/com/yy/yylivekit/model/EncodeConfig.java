/*
 * Holds encoder settings: stream names by stream type, frame rate range, hardware-encode
 * blacklist, resolution switch interval, per-quality encode metadata, and a meta return code with
 * an auth map. The constructor sets fallback values. applyConfig replaces the blacklist, interval
 * and encode metadata by parsing built-in JSON through JsonUtils. Given a channel and a nonzero
 * session id, it also writes the audio, video and game-audio stream names. Fields are public and
 * mutable, so readers see whatever the last applyConfig call left.
 */
package com.yy.yylivekit.model;

import android.util.SparseArray;

import com.yy.yylivekit.utils.JsonUtils;

import java.util.Collections;
import java.util.Map;

public class EncodeConfig {
    /**
     * 流类型 -> 流名称
     */
    public SparseArray streamNames;
    /**
     * 帧率范围
     */
    public FpsRange fpsRange;
    /**
     * 硬编黑名单
     */
    public HardwareEncodeBlacklist blacklist;
    /**
     * 分辨率切换间隔时间
     */
    public Integer modifyInterval;
    /**
     * 各清晰度对应的编码参数，默认为空
     */
    public Map<VideoQuality, LiveMeta.EncodeMeta> encodeMetaMap;
    /**
     * 直播元信息的返回码
     */
    public int code;
    /**
     * 直播元信息带回的鉴权信息
     */
    public Map auths;

    public EncodeConfig() {
        // Sized for the three stream types that applyConfig fills: 1 audio, 2 video, 3 game audio.
        streamNames = new SparseArray(3);
        fpsRange = new FpsRange(6L, 30L);
        // Empty sets make isBlacklisted false for every item until applyConfig swaps in the parsed
        // list.
        blacklist = new HardwareEncodeBlacklist(Collections.emptySet(), Collections.emptySet());
        modifyInterval = 10;
        // Immutable empty map until applyConfig runs; code and auths keep their Java defaults of 0
        // and null here.
        encodeMetaMap = Collections.emptyMap();
    }

    public void applyConfig(Channel channel, long sessionId) {
        // Built-in blacklist JSON: an "anchor" object that holds a blackCodec list of encoder
        // names and a blackModel list of device models.
        String defBlacklist = "{\"anchor\":{\"blackCodec\":[\"OMX.IMG.TOPAZ.VIDEO.Encoder\"],\"blackModel\":[\"SM-N9006\",\"SM-N900\",\"Moto X Pro\",\"HM 2A\",\"Lenovo A938t\",\"HUAWEI P7-L09\",\"HUAWEI P7-L07\",\"L39u\",\"Lenovo A788t\",\"Coolpad 8720L\",\"Coolpad 8705\",\"vivo X5Pro D\",\"SCL-CL00\",\"GT-I9300\",\"HS-X8T\",\"vivo V3M A\",\"vivo X5L\"]}}";
        this.blacklist = JsonUtils.parseHardwareEncodeBlacklist(defBlacklist);
        // Built-in stream config: interval 10 and two resolution2 entries. Key 1 is 368x640 at
        // rate 800. Key 2 is 544x960 at rate 1200 and is marked isDefault. Each entry has
        // modifyConfig bounds, such as rate 200 to 800 and 15 to 24 fps for key 1.
        String defStreamConfigStr = "{\"anchor\":{\n" +
                "    \"entEncode\":1,\n" +
                "    \"bframeswitch\": 0,\n" +
                "    \"resolutionModifyInterval\":10,\n" +
                "    \"resolution2\":[\n" +
                "        {\n" +
                "            \"key\":1,\n" +
                "            \"width\":368,\n" +
                "            \"height\":640,\n" +
                "            \"codeRate\":800,\n" +
                "            \"currate\":800,\n" +
                "            \"frameRate\":24,\n" +
                "            \"isDefault\":0,\n" +
                "            \"meiyan\":\"\",\n" +
                "            \"encode_id\":200,\n" +
                "            \"param\":\"\",\n" +
                "            \"modifyConfig\":[\n" +
                "                {\n" +
                "                    \"width\":368,\n" +
                "                    \"height\":640,\n" +
                "                    \"minCodeRate\":200,\n" +
                "                    \"maxCodeRate\":800,\n" +
                "                    \"minFrameRate\":15,\n" +
                "                    \"maxFrameRate\":24\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        {\n" +
                "            \"key\":2,\n" +
                "            \"width\":544,\n" +
                "            \"height\":960,\n" +
                "            \"codeRate\":1200,\n" +
                "            \"currate\":1200,\n" +
                "            \"frameRate\":24,\n" +
                "            \"isDefault\":1,\n" +
                "            \"meiyan\":\"\",\n" +
                "            \"encode_id\":200,\n" +
                "            \"param\":\"\",\n" +
                "            \"modifyConfig\":[\n" +
                "                {\n" +
                "                    \"width\":368,\n" +
                "                    \"height\":640,\n" +
                "                    \"minCodeRate\":200,\n" +
                "                    \"maxCodeRate\":1000,\n" +
                "                    \"minFrameRate\":15,\n" +
                "                    \"maxFrameRate\":24\n" +
                "                },\n" +
                "                {\n" +
                "                    \"width\":544,\n" +
                "                    \"height\":960,\n" +
                "                    \"minCodeRate\":600,\n" +
                "                    \"maxCodeRate\":1200,\n" +
                "                    \"minFrameRate\":15,\n" +
                "                    \"maxFrameRate\":24\n" +
                "                }\n" +
                "            ]\n" +
                "        }\n" +
                "    ]\n" +
                "}}";
        // The blacklist must be parsed before this line because it is passed into the
        // stream-config parse.
        Map<String, Object> map = JsonUtils.parseEncodeMeta(defStreamConfigStr, blacklist);
        // The result map must hold an Integer under "modifyInterval" and a VideoQuality map under
        // "encodeMetaMap"; values of other types fail these casts.
        this.modifyInterval = (Integer) map.get("modifyInterval");
        encodeMetaMap = (Map<VideoQuality, LiveMeta.EncodeMeta>) map.get("encodeMetaMap");
        // With no channel or a zero session id, the encoding fields are already updated but
        // streamNames keeps its earlier contents.
        if (channel == null || sessionId == 0){
            return;
        }
        // For top 100, sub 200 and session 5 this gives audio "A_100_200_5_0_0", video
        // "V_100_200_5_0_0" and game audio "G_100_200_0", which has no session. put replaces any
        // earlier name stored under the same key.
        String audioStreamName = "A_" + channel.top + "_" + channel.sub + "_" + sessionId + "_0_0";
        String videoStreamName = "V_" + channel.top + "_" + channel.sub + "_" + sessionId + "_0_0";
        String gameAudioStreamName = "G_" + channel.top + "_" + channel.sub + "_0";
        streamNames.put(2, videoStreamName);
        streamNames.put(1, audioStreamName);
        streamNames.put(3, gameAudioStreamName);
    }
}
