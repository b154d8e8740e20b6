/*
 * A network probe event with session id 0 and a shared config. The config's app key replaces the
 * device key in the common "ky" field, while fillParams reports the device's own key as "actky".
 * Its index is the negated event type value set by the base class.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.DeviceInfo;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.b.JsonHelper;

import org.json.JSONObject;

/**
 * 网络探测事件
 * used for network detector
 */
public final class NetworkDetectorEvent extends BaseEvent {
    /**
     * Shared by all instances, so any change to it affects every later detector event.
     */
    public static final StatConfig detectorConfig = new StatConfig();

    static {
        detectorConfig.setAppKey("YOUR_APP_KEY");
    }

    public NetworkDetectorEvent(Context context) {
        super(context, 0, detectorConfig);
    }

    @Override
    public final EventType getType() {
        return EventType.NETWORK_DETECTOR;
    }

    @Override
    public final boolean fillParams(JSONObject jsonObject) {
        // This reads DeviceInfo directly, so it still holds the device key after "ky" has been
        // overridden by the shared config.
        JsonHelper.put(jsonObject, "actky", DeviceInfo.getAppKey(this.context));
        return true;
    }
}
