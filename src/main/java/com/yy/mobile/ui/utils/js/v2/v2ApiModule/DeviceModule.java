/*
 * Answers device and app queries from web pages under the "device" module name. invoke matches the
 * JavaScript method name against a fixed chain of names and hands the argument and callback to one
 * of the IApiMethod fields. Each field returns its answer as JSON text, and most of them also push
 * the raw value through the callback. One shared instance is made by sharedInstance; later calls
 * only swap the weakly held Activity, which appSettings then uses. Carrier and network values come
 * from the private helpers getIsType, getIsTypeName and getNetState, which turn NetworkUtils
 * results into codes and display names.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.google.gson.JsonNull;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.MicStateUtils;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * [设备信息相关Module]
 */
public class DeviceModule implements IApiModule {
    public final static String MODULE_NAME = "device";
    /**
     * Lazily created singleton, only set inside the synchronized sharedInstance; once set it is
     * kept and reused for every later Activity.
     */
    private static DeviceModule _Instance = null;
    /**
     * Weak so the singleton does not hold a finished Activity in memory. It is null when the
     * module was built without an Activity, and its referent can be cleared at any time, which
     * appSettings checks.
     */
    private WeakReference<Activity> contextHolder = null;

    /**
     * Collects identity, version, network and carrier values into one JSON object. The callback
     * gets the object text as is, while the return value is that text quoted again as a JSON
     * string, so a caller reading the return must decode it twice.
     */
    private IApiMethod deviceInfo = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            try {
                JSONObject deviceInfo = new JSONObject();
                long uid = CoreManager.getAuthCore().getUserId();
                UserInfo userInfo = CoreManager.getUserCore().getUserInfo(uid);
                // Stays 0 when getUserInfo returns null for uid, so the object always has an imid
                // field.
                long imid = 0;
                if (userInfo != null) {
                    imid = userInfo.yyId;
                }
                deviceInfo.put("uid", uid);
                deviceInfo.put("imid", imid);
                deviceInfo.put("system", "Android");
                deviceInfo.put("systemVersion", Build.VERSION.RELEASE);
                deviceInfo.put("appVersion", VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameFor3GReq());
                deviceInfo.put("networkStatus", getNetState());
                deviceInfo.put("carrier", getIsType());
                deviceInfo.put("carrierName", getIsTypeName());
                deviceInfo.put("imei", TelephonyUtils.getImei());
                deviceInfo.put("imsi", TelephonyUtils.getIMSI(BasicConfig.getInstance().getAppContext()));

                MLog.info(this, "web get app info:" + deviceInfo);
                if (pJSCallbackInfo != null) {
                    pJSCallbackInfo.invokeCallback(deviceInfo.toString());
                }
                result = JSONObject.quote(deviceInfo.toString());
            } catch (Exception e) {
                MLog.error(this, e);
                result = JsonParser.toJson(new JsonNull());
            }
            return result;
        }
    };

    /**
     * Returns only the quoted MAC of the application context and never calls the callback, like
     * imei, imsi and hdid.
     */
    private IApiMethod deviceMac = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            String macAddress = NetworkUtils.getWifiMacAddr(BasicConfig.getInstance().getAppContext());
            result = JSONObject.quote(macAddress);
            return result;
        }
    };

    private IApiMethod appSettings = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            // Both the holder and its referent are checked, because the constructor leaves the
            // holder null for a null Activity and a live holder can be cleared. The answers are
            // the bare strings true and false, not quoted.
            if (contextHolder != null && contextHolder.get() != null) {
                MLog.info(this, "web callback iapimodule appSettings");
                Context context = contextHolder.get();
                MicStateUtils.openPermissionSettings(context, context.getPackageName());
                result = "true";
            } else {
                result = "false";
            }
            return result;
        }
    };

    /**
     * Returns the quoted HiidoSDK device id read with the application context; no callback is
     * made.
     */
    private IApiMethod hdid = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            Context context = BasicConfig.getInstance().getAppContext();
            String hdid = HiidoSDK.instance().getHdid(context);
            result = JSONObject.quote(hdid);
            return result;
        }
    };

    /**
     * Same version name as appBuild, but the return is built with JSONObject.quote rather than
     * JsonParser.toJson.
     */
    private IApiMethod appVersion = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            String v = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback(v);
            }
            result = JSONObject.quote(v);
            return result;
        }
    };

    private IApiMethod appBuild = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            // The variable first holds the raw name for the callback and is then overwritten by
            // its JSON form for the return.
            result = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback(result);
            }
            result = JsonParser.toJson(result);
            return result;
        }
    };

    private IApiMethod systemName = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback("Android");
            }
            result = JSONObject.quote("Android");
            return result;
        }
    };

    private IApiMethod systemVersion = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback(Build.VERSION.RELEASE);
            }
            result = JSONObject.quote(Build.VERSION.RELEASE);
            return result;
        }
    };

    private IApiMethod deviceName = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            // Build.DEVICE is logged at verbose level, then sent raw to the callback and returned
            // quoted.
            MLog.verbose(this, "shobal name=" + Build.DEVICE);
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback(Build.DEVICE);
            }
            result = JSONObject.quote(Build.DEVICE);
            return result;
        }
    };

    /**
     * Reports the constant "true" with no device lookup.
     */
    private IApiMethod isMobileYY = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback("true");
            }
            result = JsonParser.toJson("true");
            return result;
        }
    };

    /**
     * getNetState is called once for the callback and again for the return, so the two can differ
     * if the network changes in between. The value goes out as a decimal string; for example, wifi
     * gives "2".
     */
    private IApiMethod networkStatus = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback(getNetState() + "");
            }
            result = JSONObject.quote(getNetState() + "");
            return result;
        }
    };

    /**
     * Sends the getIsType code as a decimal string, for example "1" for CMCC or "65535" when the
     * operator matches none of the three names.
     */
    private IApiMethod carrier = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback(getIsType() + "");
            }
            result = JsonParser.toJson(getIsType() + "");
            return result;
        }
    };

    private IApiMethod carrierName = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            if (pJSCallbackInfo != null) {
                pJSCallbackInfo.invokeCallback(getIsTypeName());
            }
            result = JSONObject.quote(getIsTypeName());
            return result;
        }
    };

    private IApiMethod imei = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            String imei = TelephonyUtils.getImei();
            result = JSONObject.quote(imei);
            return result;
        }
    };

    private IApiMethod imsi = new IApiMethod() {
        @Override
        public String invoke(String args, IJSCallback pJSCallbackInfo) {
            String result = null;
            String imsi = TelephonyUtils.getIMSI(BasicConfig.getInstance().getAppContext());
            result = JSONObject.quote(imsi);
            return result;
        }
    };

    /**
     * Private so instances come only from sharedInstance; a null activity leaves contextHolder
     * null.
     */
    private DeviceModule(Activity activity) {
        if (activity != null) {
            contextHolder = new WeakReference<Activity>(activity);
        }
    }

    /**
     * Matches the operator string exactly and with case, giving 1, 2 or 3; any other value keeps
     * the 65535 fallback.
     */
    private int getIsType() {
        String str = NetworkUtils.getOperator(BasicConfig.getInstance().getAppContext());
        int flag = 65535;
        if (str.equals("CMCC")) {
            flag = 1;
        } else if (str.equals("UNICOM")) {
            flag = 2;
        } else if (str.equals("CTL")) {
            flag = 3;
        }
        return flag;
    }

    /**
     * Same matching as getIsType, but returns a display name. Each helper calls getOperator on its
     * own, so deviceInfo queries the operator twice.
     */
    private String getIsTypeName() {
        String str = NetworkUtils.getOperator(BasicConfig.getInstance().getAppContext());
        String name = "未知";
        if (str.equals("CMCC")) {
            name = "中国移动";
        } else if (str.equals("UNICOM")) {
            name = "中国联通";
        } else if (str.equals("CTL")) {
            name = "中国电信";
        }
        return name;
    }

    /**
     * Always yields 0, 1 or 2; for example, networkType 3 gives 1 and 4 gives 0.
     */
    private int getNetState() {
        int state = 0;
        int networkType = NetworkUtils.getNetworkType(BasicConfig.getInstance().getAppContext());
        // 1: wifi -> 2, 2/3: mobile or proxy network -> 1, anything else -> 0
        switch (networkType) {
            case 1:
                state = 2;
                break;

            case 2:
            case 3:
                state = 1;
                break;

            default:
                state = 0;
                break;
        }
        return state;
    }

    /**
     * The first call builds the instance. Later calls replace the held Activity even with null,
     * which wraps null in a new WeakReference, so appSettings then answers false.
     */
    public synchronized static DeviceModule sharedInstance(Activity activity) {
        if (_Instance == null) {
            _Instance = new DeviceModule(activity);
        } else {
            _Instance.updateContext(activity);
        }
        return _Instance;
    }

    private void updateContext(Activity activity) {
        contextHolder = new WeakReference<Activity>(activity);
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    /**
     * Does nothing, so the singleton and its Activity reference stay as they are.
     */
    @Override
    public void release() {
    }

    /**
     * Dispatches by exact, case-sensitive name. The arg string is passed along, but none of the
     * methods read it.
     */
    @Override
    public String invoke(String jsName, String arg, IJSCallback pJSCallbackInfo) {
        String result = null;

        if ("deviceInfo".equals(jsName)) {
            result = deviceInfo.invoke(arg, pJSCallbackInfo);
        } else if ("appVersion".equals(jsName)) {
            result = appVersion.invoke(arg, pJSCallbackInfo);
        } else if ("appBuild".equals(jsName)) {
            result = appBuild.invoke(arg, pJSCallbackInfo);
        } else if ("systemName".equals(jsName)) {
            result = systemName.invoke(arg, pJSCallbackInfo);
        } else if ("systemVersion".equals(jsName)) {
            result = systemVersion.invoke(arg, pJSCallbackInfo);
        } else if ("deviceName".equals(jsName)) {
            result = deviceName.invoke(arg, pJSCallbackInfo);
        } else if ("isMobileYY".equals(jsName)) {
            result = isMobileYY.invoke(arg, pJSCallbackInfo);
        } else if ("networkStatus".equals(jsName)) {
            result = networkStatus.invoke(arg, pJSCallbackInfo);
        } else if ("carrier".equals(jsName)) {
            result = carrier.invoke(arg, pJSCallbackInfo);
        } else if ("carrierName".equals(jsName)) {
            result = carrierName.invoke(arg, pJSCallbackInfo);
        } else if ("imei".equals(jsName)) {
            result = imei.invoke(arg, pJSCallbackInfo);
        } else if ("imsi".equals(jsName)) {
            result = imsi.invoke(arg, pJSCallbackInfo);
        } else if ("deviceMac".equals(jsName)) {
            result = deviceMac.invoke(arg, pJSCallbackInfo);
        } else if ("appSettings".equals(jsName)) {
            result = appSettings.invoke(arg, pJSCallbackInfo);
        } else if ("hdid".equals(jsName)) {
            result = hdid.invoke(arg, pJSCallbackInfo);
        } else {
            MLog.warn(this, "un-handle method " + jsName);
            // An unknown name is logged and answered with a serialized ResultData of -1 rather
            // than null.
            result = JsonParser.toJson(new ResultData(-1));
        }

        return result;
    }
}
