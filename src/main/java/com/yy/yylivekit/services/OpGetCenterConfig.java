/*
 * Asks the config service (service type 0xCF2, subtype 1) for the settings under a room tag that
 * the receiver supplies. The reply is decoded into a string map and handed back to that receiver.
 * Terminal type and routing id both come from the client type, passed through the shared remap
 * table. CodeRateConfigParser is one such receiver. It turns the map into YLKMediaConfigs: default
 * H.264 and H.265 bitrate levels, per-channel overrides and an H.265 support value.
 */
package com.yy.yylivekit.services;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.duowan.mobile.utils.NetworkUtils;
import com.yy.yylivekit.Env;
import com.yy.yylivekit.YLKLive;
import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.yylivekit.model.Channel;
import com.yy.yylivekit.model.YLKMediaConfigs;
import com.yy.yylivekit.services.core.Int64;
import com.yy.yylivekit.services.core.MapReader;
import com.yy.yylivekit.services.core.MapWriter;
import com.yy.yylivekit.services.core.OpRequest;
import com.yy.yylivekit.services.core.PackBuffer;
import com.bratevik.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpGetCenterConfig implements Service.Operation {
    /**
     * Supplies the room tag that is written first in the request, and receives the decoded config
     * map.
     */
    public interface ConfigReceiver {
        String getRoomTag();
        void onConfigData(Map<String, String> configData);
    }
    private final ConfigReceiver callback;
    private final Context context;

    public OpGetCenterConfig(Context context, ConfigReceiver callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void encodeRequest(OpRequest encoder) {
        // Fields are written by position, so their order and types form the wire layout. The
        // layout is: room tag, an Int64 of 0, "all", app version, "android", OS release,
        // "official", network type as decimal text, operator, device model, then an empty string
        // map. Reordering or dropping one field shifts every later field.
        encoder.writeString(callback.getRoomTag());
        encoder.writeInt64(new Int64(0));
        encoder.writeString("all");
        encoder.writeString(Env.getInstance().getModel().appVer);
        encoder.writeString("android");
        encoder.writeString(Build.VERSION.RELEASE);
        encoder.writeString("official");
        encoder.writeString(String.valueOf(NetworkUtils.getNetworkType(context)));
        encoder.writeString(NetworkUtils.getOperator());
        encoder.writeString(Build.MODEL);
        MapWriter.writeStringMap(encoder, new HashMap<String, String>());
    }

    @Override
    public int getTerminalType() {
        // The client type passes through unchanged unless the remap table has an entry for it.
        // With the table's single entry, 22014 becomes 60035, and any other value, say 100, stays
        // 100.
        int terminal = YLKLive.getInstance().getClientType();
        Integer remapTerminal = codeRemapTable.get(terminal);
        if (remapTerminal != null) {
            terminal = remapTerminal.intValue();
        }
        return terminal;
    }

    @Override
    public int getRoutingId() {
        // This is the same lookup as getTerminalType, so the routing id and the terminal type
        // always come out equal.
        int routingId = YLKLive.getInstance().getClientType();
        Integer remapRouting = codeRemapTable.get(routingId);
        if (remapRouting != null) {
            routingId = remapRouting.intValue();
        }
        return routingId;
    }

    @Override
    public Service.Operation.PackType type() {
        return Service.Operation.PackType.Normal;
    }

    @Override
    public void onResponse(int code, PackBuffer reader) {
        // 跳过配置表之前的字段
        reader.readUint32();
        reader.readString();
        reader.readInt64();
        reader.readString();
        // Each reply builds a fresh map, so the receiver may keep the one it is given.
        Map<String, String> configData = new HashMap<>();
        MapReader.readStringMap(reader, configData);
        callback.onConfigData(configData);
    }

    /**
     * Static and shared by every instance; it is filled once, when the class initializes.
     */
    private final static SparseArray<Integer> codeRemapTable = new CodeRemapTable();

    @Override
    public int getServiceType() {
        return 0xCF2;
    }

    @Override
    public int getSubType() {
        return 0x01;
    }

    @Override
    public Channel getChannel() {
        // No channel is given, so sendRequest sends this request with top and sub ids of 0.
        return null;
    }

    /**
     * Receiver that asks for the "mobyy-room" tag and turns the config map into YLKMediaConfigs
     * for the callback given at construction.
     */
    public static class CodeRateConfigParser implements ConfigReceiver {
        public interface CodeRateCallback {
            void onCodeRates(YLKMediaConfigs ret);
        }

        private CodeRateCallback callback;
        private final String h264Key = "h264";
        private final String h265Key = "h265";

        public CodeRateConfigParser(CodeRateCallback callback) {
            this.callback = callback;
        }

        /**
         * 解析特殊频道的码率档位配置
         */
        private Map<Channel, Map<String, List<Integer>>> parseSpecialChannelRates(String specialCodeRateRangeArrayString) {
            Map<Channel, Map<String, List<Integer>>> ret = new HashMap<>();
            // A null or empty string yields an empty map, not null.
            if (FP.empty(specialCodeRateRangeArrayString)) {
                return ret;
            }
            try {
                // Expected shape: an array of objects. Each object has "h264" and "h265" strings
                // that themselves hold JSON objects, plus a "channels" array of {cid, sid}
                // objects.
                JSONArray specialCodeRateRangeArray = new JSONArray(specialCodeRateRangeArrayString);
                for (int i = 0; i < specialCodeRateRangeArray.length(); ++i) {
                    JSONObject item = (JSONObject)specialCodeRateRangeArray.get(i);

                    String codeRateDescH264 = item.getString(h264Key);
                    String codeRateDescH265 = item.getString(h265Key);

                    // The level descriptions are JSON text inside a string, hence the second
                    // parse. For example, "{\"standard\":800,\"high\":1200,\"super\":2000}"
                    // becomes [800, 1200, 2000].
                    JSONObject codeRateMapH264 = new JSONObject(codeRateDescH264);
                    List<Integer> codeLevelH264 = parseCodeRateLevels(codeRateMapH264);

                    JSONObject codeRateMapH265 = new JSONObject(codeRateDescH265);
                    List<Integer> codeLevelH265 = parseCodeRateLevels(codeRateMapH265);

                    // One map instance is shared by every channel listed in this item.
                    Map<String, List<Integer>> codeLevelMap = new HashMap<>();
                    codeLevelMap.put(h264Key, codeLevelH264);
                    codeLevelMap.put(h265Key, codeLevelH265);

                    JSONArray channels = item.optJSONArray("channels");
                    // For an item without "channels", optJSONArray returns null, and the exception
                    // that follows ends the parse.
                    for (int j = 0; j < channels.length(); ++j) {
                        JSONObject channel = (JSONObject)channels.get(j);
                        // A missing cid or sid is read as 0.
                        long cid = channel.optLong("cid");
                        long sid = channel.optLong("sid");
                        ret.put(new Channel(cid, sid), codeLevelMap);
                    }

                }
            } catch (Throwable e) {
                // Any failure stops parsing at that point; channels already put stay in the
                // returned map.
                YYSdkLogger.error("OpGetCenterConfig", "[parse] parseSpecialChannelCodeRateRange throwable " + e);
            }
            return ret;
        }

        @Override
        public void onConfigData(Map<String, String> configData) {
            // Either key may be absent; both parsers then return empty maps rather than throwing.
            String specialCodeRateRangeArrayString = configData.get("specialChannelCodeRateRange");
            String codeRateDesc = configData.get("codeRateLevelDefinition");

            Map<Channel, Map<String, List<Integer>>> specialMap = parseSpecialChannelRates(specialCodeRateRangeArrayString);
            Map<String, List<Integer>> codeRateMap = parseDefaultCodeRates(codeRateDesc);
            int h265Support = parseH265Support(configData);
            List<Integer> codeRatesH264 = codeRateMap.get(h264Key);
            List<Integer> codeRatesH265 = codeRateMap.get(h265Key);

            // If parsing the defaults failed, both lists are null and are logged as empty.
            YYSdkLogger.info("YLK", "OpGetCenterConfig h264档位: {" + (codeRatesH264 == null ? "" : TextUtils.join(",", codeRatesH264)) + "}");
            YYSdkLogger.info("YLK", "OpGetCenterConfig h265档位: {" + (codeRatesH265 == null ? "" : TextUtils.join(",", codeRatesH265)) + "}");
            YYSdkLogger.info("YLK", "OpGetCenterConfig h265 supported:" + h265Support);
            YYSdkLogger.info("YLK", "OpGetCenterConfig specialConfig:" + specialMap);

            // Both lists are null when the default definition failed to parse, and they are passed
            // on as null.
            YLKMediaConfigs configs = new YLKMediaConfigs(codeRateMap.get(h264Key), codeRateMap.get(h265Key), h265Support,
                    specialMap);
            callback.onCodeRates(configs);
        }

        private Map<String, List<Integer>> parseDefaultCodeRates(String codeRateDesc) {
            Map<String,List<Integer>> codeLevelsMap = new HashMap<>();
            try {
                // Both nested objects are parsed before either put, and parseCodeRateLevels cannot
                // throw here. So the map ends up with both keys or with neither.
                JSONObject codeRateMap = new JSONObject(codeRateDesc);
                String h264Levels = codeRateMap.getString(h264Key);
                String h265Levels = codeRateMap.getString(h265Key);
                JSONObject h264Map = new JSONObject(h264Levels);
                JSONObject h265Map = new JSONObject(h265Levels);
                codeLevelsMap.put(h264Key, parseCodeRateLevels(h264Map));
                codeLevelsMap.put(h265Key, parseCodeRateLevels(h265Map));

            } catch (Throwable e) {
                YYSdkLogger.error("OpGetCenterConfig", "[parse] parseDefaultCodeRateRangeConfig throwable " + e);
            }
            return codeLevelsMap;
        }

        private int parseH265Support(Map<String, String> configData) {
            // An absent or empty "h265Support_ver2" gives 0. Otherwise the text is parsed as a
            // decimal int, and non-numeric text throws NumberFormatException out of onConfigData.
            int supported = 0;
            String h265Support = configData.get("h265Support_ver2");
            if (!FP.empty(h265Support)) {
                supported = Integer.valueOf(h265Support).intValue();
            }
            return supported;
        }

        private List<Integer> parseCodeRateLevels(JSONObject codeLevel) {
            // Always three entries, in the order standard, high, super. optInt turns a missing or
            // non-numeric value into 0, so {"standard":800,"super":2000} gives [800, 0, 2000].
            List<Integer> ret = new ArrayList<>();

            String[] levels = {"standard", "high", "super"};
            for (String key : levels) {
                ret.add(codeLevel.optInt(key));
            }
            return ret;
        }

        @Override
        public String getRoomTag() {
            return "mobyy-room";
        }
    }
}
