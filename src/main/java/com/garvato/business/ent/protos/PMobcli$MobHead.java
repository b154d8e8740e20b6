/*
 * Holds the head of a mobile protocol packet: a service number, a command number and a map of
 * extra string headers keyed by Uint16 ids from KeyEnum. Setter methods fill well-known headers
 * through putHeader. marshall and unmarshall write and read the three parts in one fixed order, so
 * a head built with setters can be pushed into a Pack and restored from an Unpack. AppData also
 * serves as an environment flag: a value ending in "-T" marks a non-production packet.
 */
package com.garvato.business.ent.protos;

import android.annotation.SuppressLint;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http2.TraceIdFetch;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Marshallable;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 移动网络协议基本封包。
 */
@SuppressLint("UseSparseArrays")
public class PMobcli$MobHead implements Marshallable {
    /**
     * 业务服务号
     */
    public Uint16 maxType = new Uint16(0);

    /**
     * 命令号
     */
    public Uint16 minType = new Uint16(0);

    /**
     * 额外头部属性，目前 <keyvalue: 属性ID + 属性值> 的存在
     */
    public Map<Uint16, String> extraHeaders = new HashMap<Uint16, String>();

    /**
     * Stores the subcid as its decimal text, so 42 is sent as "42".
     */
    public void setSubcid(long subcid) {
        this.putHeader(KeyEnum.Subcid_Key.getValue(), String.valueOf(subcid));
    }

    /**
     * Returns null until a trace id header is present, for example after fillTraceId.
     */
    public String getTraceId() {
        return getHeader(KeyEnum.TRACE_ID_KEY.getValue());
    }

    public void setContentType(String type) {
        this.putHeader(KeyEnum.CONTENT_TYPE_KEY.getValue(), type);
    }

    /**
     * Stores a fresh random UUID as AppData with no "-T" suffix, so isProduction then returns
     * true. It overwrites any earlier AppData.
     */
    public void generateAppData() {
        String uniqueID = UUID.randomUUID().toString();
        putHeader(KeyEnum.AppData_Key.getValue(), String.valueOf(uniqueID));
    }

    public void setDeviceId() {
        // The device id comes from the Hiido SDK, which is given the application context held by
        // BasicConfig.
        putHeader(KeyEnum.Deviceid_Key.getValue(), HiidoSDK.instance().getHdid(BasicConfig.getInstance().getAppContext()));
    }

    public void setPlatform() {
        // The ordinal of Android_Platform, 1, is stored as the string "1".
        putHeaderInt(KeyEnum.Platform_Key.getValue(), PlatformEnum.Android_Platform.getValue());
    }

    public void fillTraceId() {
        // Takes a new trace id from TraceIdFetch on each call and replaces the previous one.
        this.putHeader(KeyEnum.TRACE_ID_KEY.getValue(), TraceIdFetch.fetchUUID());
    }

    /**
     * 设置版本信息
     */
    public void setVersion() {
        putHeader(KeyEnum.Version_Key.getValue(), VersionUtil.getVersionNameWithoutSnap());
    }

    /**
     * 编码到Pack中
     *
     * @param pack 存储编码信息
     */
    @Override
    public void marshall(Pack pack) {
        // Wire order is maxType, minType, then the header map; unmarshall must pop in the same
        // order.
        pack.push(maxType).push(minType);
        MarshalContainer.marshalMapUint16String(pack, extraHeaders);
    }

    /**
     * 从Unpack拆解信息到数据结构中
     *
     * @param unpack 存储编码信息
     */
    @Override
    public void unmarshall(Unpack unpack) {
        // Fields are read in the order marshall wrote them, and the header entries go into the
        // existing extraHeaders map instance.
        this.maxType = unpack.popUint16();
        this.minType = unpack.popUint16();
        UnmarshalContainer.unmarshalMapUint16String(unpack, this.extraHeaders);
    }

    /**
     * A pushed packet carries minType 3 (a reply carries 2).
     */
    public boolean isPush() {
        return minType.intValue() == 3;
    }

    public void setReserved(String s) {

    }

    public void setTestEnvNameGroup(String head, int codeEnv) {
        // Joins head and codeEnv with a colon, so head "grp" with codeEnv 2 gives "grp:2".
        StringBuilder sb = new StringBuilder(head);
        sb.append(":");
        sb.append(codeEnv);
        putHeader(KeyEnum.TestEnv_ToNameGroup_Key.getValue(), sb.toString());
    }

    /**
     * app data 不以 "-T" 结尾时为正式环境
     */
    public boolean isProduction() {
        // Needs an AppData header: with none, getAppData returns null and endsWith throws
        // NullPointerException. setRandomAppData adds the suffix only when told the packet is not
        // production.
        return !getAppData().endsWith("-T");
    }

    /**
     * 添加一对属性键值
     *
     * @param key   - 属性键
     * @param value - 属性值
     */
    public void putHeader(int key, String value) {
        // A new Uint16 wraps the key on each call, so finding and replacing entries relies on
        // Uint16 comparing by value. A second put for the same key replaces the earlier value.
        extraHeaders.put(new Uint16(key), value);
    }

    /**
     * 添加一对属性键值
     *
     * @param key   - 属性键
     * @param value - 属性值
     */
    public void putHeaderInt(int key, int value) {
        this.putHeader(key, String.valueOf(value));
    }

    /**
     * 获取属性值
     *
     * @param key - 属性键
     */
    public String getHeader(int key) {
        // Returns null when no header is stored under the key.
        return extraHeaders.get(new Uint16(key));
    }

    public void setAppData(String appData) {
        this.putHeader(KeyEnum.AppData_Key.getValue(), appData);
    }

    /**
     * generate random app data value
     *
     * @param isProduction 非正式环境时追加 "-T"
     */
    public void setRandomAppData(boolean isProduction) {
        // UUID.randomUUID gives a 36-character string, so a non-production value is 38 characters
        // and ends in "-T".
        StringBuilder sb = new StringBuilder(UUID.randomUUID().toString());
        if (!isProduction) {
            sb.append("-T");
        }
        this.putHeader(KeyEnum.AppData_Key.getValue(), sb.toString());
    }

    public String getAppData() {
        return this.getHeader(KeyEnum.AppData_Key.getValue());
    }

    /**
     * 属性值ID枚举。
     */
    public enum KeyEnum {
        Invalid_Key(0),
        Subcid_Key(1),
        Platform_Key(2),
        Deviceid_Key(3),
        LoginType_Key(4),
        AppData_Key(5),
        Version_Key(6),
        Tag_MobileActName_key(7),
        Tag_MobileAct_id(8),
        Tag_MobileJsonp_key(9),
        CONTENT_TYPE_KEY(10),
        TRACE_ID_KEY(11),
        /**
         * Key values become Uint16 map keys, so each must fit in 0 to 65535. Both test-environment
         * keys, 60001 and 60003, fit.
         */
        TestEnv_ToIpPort_Key(60001),
        TestEnv_ToNameGroup_Key(60003);

        private int v = 0;

        private KeyEnum(int v) {
            this.v = v;
        }

        public int getValue() {
            return v;
        }
    }

    /**
     * 登录平台。
     */
    public enum PlatformEnum {
        Invalid_Platform,
        Android_Platform,
        IPhone_Platform,
        WPhone_Platform;

        /**
         * The sent value is the ordinal: Invalid_Platform is 0 and Android_Platform is 1.
         * Reordering or inserting constants changes what goes on the wire.
         */
        public int getValue() {
            return this.ordinal();
        }

        /**
         * Clamps out-of-range input instead of throwing: -5 gives Invalid_Platform, and 9 gives
         * WPhone_Platform, the last of the four.
         */
        public static PlatformEnum getPlatformEnum(int ordinal) {
            if (ordinal < 0) {
                ordinal = 0;
            } else if (ordinal >= PlatformEnum.values().length) {
                ordinal = PlatformEnum.values().length - 1;
            }
            return PlatformEnum.values()[ordinal];
        }
    }
}
