/*
 * A network monitoring event that adds the mobile operator, the current network name and an
 * optional extra string to the common fields.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.NetworkProvider;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.b.CommonUtil;
import com.tencent.wxop.stat.b.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络检测事件
 */
public final class NetworkMonitorEvent extends BaseEvent {
    /**
     * Cached for all instances once it is non-null; if getOperator returns null, the next event
     * tries again.
     */
    private static String operator;
    private String networkName = null;
    private String extra = null;

    public NetworkMonitorEvent(Context context, int sessionId, StatConfig statConfig) {
        super(context, sessionId, statConfig);
        // Read for each event, unlike the operator, so it follows network changes.
        this.networkName = NetworkProvider.getInstance(context).getNetworkName();
        if (operator == null) {
            operator = CommonUtil.getOperator(context);
        }
    }

    @Override
    public final EventType getType() {
        return EventType.NETWORK_MONITOR;
    }

    /**
     * Must be called before serialization for "sp" to appear.
     */
    public final void setExtra(String sp) {
        this.extra = sp;
    }

    @Override
    public final boolean fillParams(JSONObject jsonObject) throws JSONException {
        JsonHelper.put(jsonObject, "op", operator);
        JsonHelper.put(jsonObject, "cn", this.networkName);
        // This uses JSONObject.put directly, and with a null extra org.json removes the key, so
        // "sp" is then left out.
        jsonObject.put("sp", this.extra);
        return true;
    }
}
