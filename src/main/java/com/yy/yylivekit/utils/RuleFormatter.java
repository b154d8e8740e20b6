/*
 * Builds readable strings of stream infos, visibility rules and client attributes for logging. The
 * public list methods wrap one appender call per element in brackets. Each appender writes into a
 * shared StringBuffer and writes nothing when that buffer is null. Visibility rules go through
 * appendAttr, which prints integer, string and object regions, and appendAttrMap calls appendAttr
 * again for every nested field region, so the output nests as deep as the data. Null elements
 * print as their label followed by {}, except in deviceInfoToString, which returns an empty
 * string.
 */
package com.yy.yylivekit.utils;

import com.yy.channel.proto.ClientAttribute;
import com.yy.channel.proto.FieldRegion;
import com.yy.channel.proto.IntegerRegion;
import com.yy.channel.proto.ObjectRegion;
import com.yy.channel.proto.StreamInfo;
import com.yy.channel.proto.StreamVisibilityRule;
import com.yy.channel.proto.StringRegion;
import com.yy.yylivekit.services.core.Uint32;
import com.bratevik.utils.FP;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class RuleFormatter {
    /**
     * Every element, including the last, is followed by a newline, so two infos A and B give
     * "[A\nB\n]". A null element prints StreamInfo{} on its own line.
     */
    public static String streamInfosToString(StreamInfo[] streamInfos) {
        if (FP.empty(streamInfos)) {
            return "[]";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (StreamInfo streamInfo : streamInfos) {
            appendStreamInfo(streamInfo, stringBuffer);
            stringBuffer.append("\n");
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    public static void appendStreamInfo(StreamInfo streamInfo, StringBuffer stringBuffer) {
        if (stringBuffer != null) {
            if (streamInfo != null) {
                // Fields are written in a fixed order, each after the label paired with it here.
                // To map a log line back to fields, match each label against the append beside it,
                // not against StreamInfo's field names. A null reference field prints as null.
                stringBuffer.append("StreamInfo{");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("streamName:");
                stringBuilder.append(streamInfo.title);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",appid:");
                stringBuilder.append(streamInfo.type);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",bid:");
                stringBuilder.append(streamInfo.quality);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",uid:");
                // bitrate, width and height pass through Uint32.toUInt and print as its long
                // value. The other fields are appended directly.
                stringBuilder.append(Uint32.toUInt(streamInfo.bitrate).longValue());
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",cid:");
                stringBuilder.append(Uint32.toUInt(streamInfo.width).longValue());
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",sid:");
                stringBuilder.append(Uint32.toUInt(streamInfo.height).longValue());
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",micNo:");
                stringBuilder.append(streamInfo.frameRate);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",json:");
                stringBuilder.append(streamInfo.codec);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",audioVideoGroup:");
                stringBuilder.append(streamInfo.profile);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",metadata:");
                stringBuilder.append(streamInfo.url);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",streamGroup:");
                stringBuilder.append(streamInfo.backupUrl);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",mix:");
                stringBuilder.append(streamInfo.format);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",extend:");
                stringBuilder.append(streamInfo.description);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",type:");
                stringBuilder.append(streamInfo.level);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",ver:");
                stringBuilder.append(streamInfo.size);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",gear:");
                stringBuilder.append(streamInfo.flags);
                stringBuffer.append(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                stringBuilder.append(",mixGroupNo:");
                stringBuilder.append(streamInfo.extra);
                stringBuffer.append(stringBuilder.toString());
                // The closing brace is added only in this non-null branch; the null branch writes
                // the complete StreamInfo{} token itself.
                stringBuffer.append("}");
                return;
            }
            stringBuffer.append("StreamInfo{}");
        }
    }

    /**
     * Same shape as streamInfosToString: "[]" for the empty case, otherwise one rule per line,
     * each followed by a newline, inside brackets.
     */
    public static String visibilityRulesToString(StreamVisibilityRule[] streamVisibilityRules) {
        if (FP.empty(streamVisibilityRules)) {
            return "[]";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (StreamVisibilityRule streamVisibilityRule : streamVisibilityRules) {
            appendVisibilityRule(streamVisibilityRule, stringBuffer);
            stringBuffer.append("\n");
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    public static void appendVisibilityRule(StreamVisibilityRule streamVisibilityRule, StringBuffer stringBuffer) {
        if (stringBuffer != null) {
            if (streamVisibilityRule != null) {
                stringBuffer.append("StreamVisibilityRule{");
                // allowRule, denyRule and geoRule are printed as field regions under the labels
                // type, mix and gear, and fallbackRule as an object region under json. A rule with
                // all four null prints StreamVisibilityRule{type{},mix{},gear{},json{}}.
                appendAttr(streamVisibilityRule.allowRule, stringBuffer, "type");
                stringBuffer.append(",");
                appendAttr(streamVisibilityRule.denyRule, stringBuffer, "mix");
                stringBuffer.append(",");
                appendAttr(streamVisibilityRule.geoRule, stringBuffer, "gear");
                stringBuffer.append(",");
                appendAttrMap(streamVisibilityRule.fallbackRule, stringBuffer, "json");
                stringBuffer.append("}");
                return;
            }
            stringBuffer.append("StreamVisibilityRule{}");
        }
    }

    /**
     * A null argument gives an empty string. Otherwise five label:value pairs are written, each
     * followed by a space, so the result always ends with a trailing space.
     */
    public static String deviceInfoToString(ClientAttribute clientAttribute) {
        if (clientAttribute == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder stringBuilder = new StringBuilder();
        // Each label is fixed text paired with the field appended beside it; for example, the H265
        // label carries screenHeight.
        stringBuilder.append("H265:");
        stringBuilder.append(clientAttribute.screenHeight);
        stringBuilder.append(" ");
        stringBuffer.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append("Cpu:");
        stringBuilder.append(clientAttribute.platform);
        stringBuilder.append(" ");
        stringBuffer.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append("CpuFrequency:");
        stringBuilder.append(clientAttribute.locale);
        stringBuilder.append(" ");
        stringBuffer.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append("GraphicsCard:");
        stringBuilder.append(clientAttribute.osVersion);
        stringBuilder.append(" ");
        stringBuffer.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append("DeviceMemory:");
        stringBuilder.append(clientAttribute.userAgent);
        stringBuilder.append(" ");
        stringBuffer.append(stringBuilder.toString());
        return stringBuffer.toString();
    }

    /**
     * Writes the label, then either {} or {integer...,str...,attr...}. A region with all three
     * parts null prints label{integer{},str{},attr{}}. appendAttrMap calls this with an empty
     * label, so nested regions print as key:{...}.
     */
    private static void appendAttr(FieldRegion fieldRegion, StringBuffer stringBuffer, String str) {
        if (stringBuffer != null) {
            stringBuffer.append(str);
            if (fieldRegion != null) {
                stringBuffer.append("{");
                appendParamDescriptor(fieldRegion.integerRegion, stringBuffer, "integer");
                stringBuffer.append(",");
                appendValueList(fieldRegion.rectRegion, stringBuffer, "str");
                stringBuffer.append(",");
                appendAttrMap(fieldRegion.objectRegion, stringBuffer, "attr");
                stringBuffer.append("}");
                return;
            }
            stringBuffer.append("{}");
        }
    }

    /**
     * Prints the discrete values and then the range. Values [1, 2] with no floatRegion give
     * integer{discrete:[1, 2],range:null}. A null integers prints discrete:null, and when present
     * the range text itself contains a comma (min:...,max:...).
     */
    private static void appendParamDescriptor(IntegerRegion integerRegion, StringBuffer stringBuffer, String str) {
        if (stringBuffer != null) {
            stringBuffer.append(str);
            if (integerRegion != null) {
                stringBuffer.append("{");
                String str2 = null;
                String arrays = integerRegion.integers != null ? Arrays.toString(integerRegion.integers.values) : null;
                if (integerRegion.floatRegion != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("min:");
                    stringBuilder.append(integerRegion.floatRegion.start);
                    stringBuilder.append(",max:");
                    stringBuilder.append(integerRegion.floatRegion.end);
                    str2 = stringBuilder.toString();
                }
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("discrete:");
                stringBuilder2.append(arrays);
                stringBuffer.append(stringBuilder2.toString());
                stringBuffer.append(",");
                stringBuilder2 = new StringBuilder();
                stringBuilder2.append("range:");
                stringBuilder2.append(str2);
                stringBuffer.append(stringBuilder2.toString());
                stringBuffer.append("}");
                return;
            }
            stringBuffer.append("{}");
        }
    }

    /**
     * Prints the region's values through Arrays.toString, for example str{values:[a, b]}. A null
     * values array prints values:null.
     */
    private static void appendValueList(StringRegion stringRegion, StringBuffer stringBuffer, String str) {
        if (stringBuffer != null) {
            stringBuffer.append(str);
            if (stringRegion != null) {
                stringBuffer.append("{");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("values:");
                stringBuilder.append(Arrays.toString(stringRegion.values));
                stringBuffer.append(stringBuilder.toString());
                stringBuffer.append("}");
                return;
            }
            stringBuffer.append("{}");
        }
    }

    /**
     * Writes each entry as the key, a colon and its field region through appendAttr with an empty
     * label, with a comma after every entry including the last, for example
     * attr{k:{integer{},str{},attr{}},}. Entries appear in the map's own iteration order.
     */
    private static void appendAttrMap(ObjectRegion objectRegion, StringBuffer stringBuffer, String str) {
        if (stringBuffer != null) {
            stringBuffer.append(str);
            if (objectRegion == null || FP.empty(objectRegion.regions)) {
                stringBuffer.append("{}");
                return;
            }
            stringBuffer.append("{");
            Iterator it = objectRegion.regions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                stringBuffer.append(((String) entry.getKey()) + ":");
                // Keys are cast to String and values to FieldRegion, so entries of other types
                // throw ClassCastException.
                appendAttr((FieldRegion) entry.getValue(), stringBuffer, "");
                stringBuffer.append(",");
            }
            stringBuffer.append("}");
        }
    }
}
