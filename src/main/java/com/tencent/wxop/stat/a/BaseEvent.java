/*
 * Base class for statistics events that can be serialized to JSON. The constructor captures a
 * timestamp, the session id, app identity, network info and an index; values from DeviceInfo are
 * replaced by any non-empty ones in a supplied StatConfig. toJsonString writes the shared keys and
 * then lets the subclass's fillParams add its own. getType is called during construction, before
 * subclass fields are assigned, so overrides must not depend on those fields.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.DeviceInfo;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatManager;
import com.tencent.wxop.stat.b.CommonUtil;
import com.tencent.wxop.stat.b.JsonHelper;
import com.tencent.wxop.stat.b.EventNetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent {
    /**
     * Shared by every event; it is looked up once and re-read only while it is empty.
     */
    protected static String machineId;

    protected String appKey = null;
    protected String appVersion = null;
    protected String channel = null;
    protected String customUserId = null;
    protected Context context;
    protected int index;

    /**
     * Copied from StatConfig when one is given and written as "impt":1 only when true.
     */
    protected boolean important = false;

    protected EventNetworkInfo networkInfo = null;
    protected int sessionId;
    protected long timestamp;

    private StatConfig statConfig = null;

    BaseEvent(Context context, int sessionId, StatConfig statConfig) {
        this.context = context;
        // Stored in whole seconds, for example 12345678 ms becomes 12345.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sessionId = sessionId;
        this.channel = DeviceInfo.getChannel(context);
        this.appVersion = CommonUtil.getAppVersion(context);
        this.appKey = DeviceInfo.getAppKey(context);
        // With a null config the DeviceInfo values stay, important stays false and getStatConfig
        // returns null; an empty string in the config does not override.
        if (statConfig != null) {
            this.statConfig = statConfig;
            if (CommonUtil.isNotEmpty(statConfig.getAppKey())) {
                this.appKey = statConfig.getAppKey();
            }
            if (CommonUtil.isNotEmpty(statConfig.getChannel())) {
                this.channel = statConfig.getChannel();
            }
            if (CommonUtil.isNotEmpty(statConfig.getAppVersion())) {
                this.appVersion = statConfig.getAppVersion();
            }
            this.important = statConfig.isImportant();
        }
        this.customUserId = DeviceInfo.getCustomUserId(context);
        // Network info is captured at construction, so the JSON reflects the state when the event
        // was created, not when it is serialized.
        this.networkInfo = StatManager.getInstance(context).getNetworkInfo(context);
        // Network detector events use the negated event type value as their index
        this.index = getType() != EventType.NETWORK_DETECTOR ? CommonUtil.getNetworkType(context).intValue() : -EventType.NETWORK_DETECTOR.getValue();
        // If DeviceInfo has no machine id, "0" is stored, so later events skip the lookup.
        if (!CommonUtil.isNotEmpty(machineId)) {
            machineId = DeviceInfo.getMachineId(context);
            if (!CommonUtil.isNotEmpty(machineId)) {
                machineId = "0";
            }
        }
    }

    /**
     * Any Throwable, including one from the subclass's fillParams, yields false, and the keys
     * already put stay in the object.
     */
    private boolean fillCommonParams(JSONObject jsonObject) {
        try {
            JsonHelper.put(jsonObject, "ky", this.appKey);
            jsonObject.put("et", getType().getValue());
            if (this.networkInfo != null) {
                jsonObject.put("ui", this.networkInfo.getUid());
                JsonHelper.put(jsonObject, "mc", this.networkInfo.getMcc());
                int networkType = this.networkInfo.getNetworkType();
                jsonObject.put("ut", networkType);
                // "ia" is added only when the network type is 0 and the network state is 1.
                if (networkType == 0) {
                    int networkState = CommonUtil.getNetworkState(this.context);
                    if (networkState == 1) {
                        jsonObject.put("ia", networkState);
                    }
                }
            }
            JsonHelper.put(jsonObject, "cui", this.customUserId);
            // Session environment events leave out the app version and channel keys.
            if (getType() != EventType.SESSION_ENV) {
                JsonHelper.put(jsonObject, "av", this.appVersion);
                JsonHelper.put(jsonObject, "ch", this.channel);
            }
            if (this.important) {
                jsonObject.put("impt", 1);
            }
            JsonHelper.put(jsonObject, "mid", machineId);
            jsonObject.put("idx", this.index);
            jsonObject.put("si", this.sessionId);
            jsonObject.put("ts", this.timestamp);
            jsonObject.put("dts", CommonUtil.getTimeOffset(this.context, false));
            // The subclass runs last, so it can read or replace the common keys, and its result
            // becomes this method's result.
            return fillParams(jsonObject);
        } catch (Throwable throwable) {
            return false;
        }
    }

    public abstract boolean fillParams(JSONObject jsonObject) throws JSONException;

    public final Context getContext() {
        return this.context;
    }

    public abstract EventType getType();

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final StatConfig getStatConfig() {
        return this.statConfig;
    }

    public final boolean isImportant() {
        return this.important;
    }

    public final String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The boolean is ignored, so a partially filled object is still serialized; only a
            // failure outside fillCommonParams returns "".
            fillCommonParams(jsonObject);
            return jsonObject.toString();
        } catch (Throwable throwable) {
            return "";
        }
    }
}
