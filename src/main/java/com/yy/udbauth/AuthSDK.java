/*
 * Static entry point that initializes the native auth library once and then wraps its calls.
 * initSdk stores the app settings in AuthConfig, starts logging, registers a connectivity
 * receiver, gathers device facts from DeviceInfo into one JSON object, loads the native libraries
 * and hands that JSON to AuthJNI.setUdbInfo, whose result becomes the shared initialized flag. The
 * token, ticket, OTP and credit wrappers convert between Strings and byte arrays and turn any
 * failure into null. The receiver later pushes each connectivity change to native code as a
 * DeviceInfo network code.
 */
package com.yy.udbauth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.yy.udbauth.log.LogManager;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthSDK {
    /**
     * Zero-length array used only as the monitor guarding requestSequence in nextRequestId.
     */
    private static final byte[] lock = new byte[0];
    private static int requestSequence = 0;
    /**
     * Volatile so isInitialized on any thread sees what initSdk last wrote; only initSdk writes
     * it.
     */
    private static volatile boolean initialized = false;

    public enum Mode {
        Merge,
        Separate,
    }

    public AuthSDK() {
    }

    /**
     * Same as initWithTerminalType with uid "0", which reportInit parses to 0.
     */
    public static boolean init(Context context, String appid, String appkey,
                               String terminalType, boolean anonymous) {
        return initWithTerminalType(context, appid, appkey, terminalType, anonymous, "0");
    }

    /**
     * Forwards to initSdk with no header or device-info extension maps.
     */
    public static boolean initWithTerminalType(Context context, String appid, String appkey,
                                               String terminalType, boolean anonymous, String uid) {
        return initSdk(context, appid, appkey, terminalType, anonymous, uid, null, null);
    }

    /**
     * Called at the end of initSdk's main path whatever setUdbInfo returned; it reports the init
     * to AuthTracker, then installs the state callback through AuthInitializer.
     */
    private static void reportInit(Context context, String appkey, String appid, String uid) {
        long newUid = 0;
        try {
            newUid = Long.parseLong(uid);
        } catch (Exception ignore) {
            // a non-numeric uid falls back to 0
        }
        com.yy.udbauth.report.AuthTracker.getInstance().track(context, appid, appkey, newUid);
        AuthInitializer.getInstance().init(context);
    }

    public static boolean initSdk(Context context, String appid, String appkey, String terminalType,
                                  boolean anonymous, String uid, Map<String, String> headerExtend,
                                  Map<String, String> deviceInfoExtend) {
        // Repeat calls return true without redoing work; only after a false result does the next
        // call run the whole sequence again.
        if (isInitialized()) {
            return true;
        }
        // Declared outside the try so both catch branches can log it; it is still null if the
        // failure happens before the lookup.
        String deviceId = null;
        try {
            AuthConfig.setAppContext(context.getApplicationContext());
            AuthConfig.setAppId(appid);
            AuthConfig.setAppKey(appkey);
            LogManager.getInstance().init(context);
            log("udb version:2.9.15.2");
            // netReceiver is static and set once, so a retried init after a failure does not
            // register a second receiver.
            if (netReceiver == null) {
                netReceiver = new NetworkChangeReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(netReceiver, intentFilter);
            }

            // DeviceInfo caches the id; if it is null, put drops the key from the JSON and the
            // library-list report below runs.
            deviceId = DeviceInfo.getVirtualDeviceId(context);
            // Private app directory named auth, created if missing, passed to native code as
            // filepath.
            File defaultDir = context.getDir("auth", Context.MODE_PRIVATE);
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("appid", appid);
            jsonParam.put("appkey", appkey);
            jsonParam.put("appver", DeviceInfo.getAppVersion(context));
            jsonParam.put("deviceid", deviceId);
            jsonParam.put("sdkver", "2.9.15.2");
            jsonParam.put("deviceinfo", DeviceInfo.getDeviceInfo2(context));
            jsonParam.put("devicename", DeviceInfo.getManufacturer() + " " + DeviceInfo.getModel());
            jsonParam.put("imei", DeviceInfo.getImei(context));
            jsonParam.put("mac", DeviceInfo.getMacAddress(context));
            jsonParam.put("platform", "0");
            jsonParam.put("lcid", "2052");
            jsonParam.put("mnc", DeviceInfo.getMnc(context));
            jsonParam.put("mcc", DeviceInfo.getMcc(context));
            jsonParam.put("systemver", DeviceInfo.getSystemVersion());
            jsonParam.put("enableAnony", anonymous);
            jsonParam.put("terminaltype", terminalType);
            jsonParam.put("filepath", defaultDir.getAbsolutePath());
            jsonParam.put("uid", uid);
            // Without a device id, the native library file names are added and the whole JSON is
            // logged as a client event to help diagnose the device.
            if (deviceId == null) {
                jsonParam.put("libs", DeviceInfo.getLibraryList(context));
                LogManager.getInstance().logClientEvent(
                        3,
                        "",
                        appid,
                        "",
                        "",
                        "",
                        String.format("device_error:%s", jsonParam.toString())
                );
            }
            // Each extension map becomes a nested JSON object under header_extend or
            // deviceinfo_extend, keeping its string keys and values.
            if (headerExtend != null) {
                JSONObject headObj = new JSONObject(headerExtend);
                jsonParam.put("header_extend", headObj);
            }
            if (deviceInfoExtend != null) {
                JSONObject devObj = new JSONObject(deviceInfoExtend);
                jsonParam.put("deviceinfo_extend", devObj);
            }
            // Must come before the first native call; loadLibraries swallows its own errors, so a
            // missing library shows up as an UnsatisfiedLinkError from setUdbInfo, caught by the
            // Throwable branch below.
            AuthJNI.getInstance().loadLibraries();
            // Only this native result decides the initialized flag; a failed loadlib below is
            // merely logged, and the remaining steps run even when this returns false.
            initialized = AuthJNI.setUdbInfo(jsonParam.toString().getBytes());
            if (AuthJNI.getInstance().loadlib()) {
                log("loadlib ok!");
            } else {
                log("loadlib error!");
            }
            AuthJNI.getInstance().initWatcher();
            AuthJNI.insertVerifyAppid("yyim".getBytes());
            reportInit(context, appkey, appid, uid);
        } catch (JSONException e) {
            e.printStackTrace();

            String libs = DeviceInfo.getLibraryList(context);
            LogManager
                    .getInstance()
                    .logClientEvent(
                            3,
                            deviceId,
                            appid,
                            "",
                            "",
                            "",
                            "auth_init_failed_by_json_err: " + e.getMessage() + ", " + "libs:" + libs
                    );
            initialized = false;
        } catch (Throwable e) {
            e.printStackTrace();

            String libs = DeviceInfo.getLibraryList(context);
            LogManager
                    .getInstance()
                    .logClientEvent(
                            3,
                            deviceId,
                            appid,
                            "",
                            "",
                            "",
                            "auth_init_failed_by_unknown_err : " + e.getMessage() + ", " + "libs:" + libs
                    );
            initialized = false;
        }
        return initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * As with each wrapper below, any Throwable, from native code or a null argument, is printed
     * and turned into null.
     */
    public static String getDeviceData() {
        try {
            return new String(AuthJNI.getDeviceData());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] getToken(String ipstream) {
        try {
            return AuthJNI.getToken(ipstream.getBytes(), 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same native call as getToken, but with the int argument 2 instead of 0, and the bytes
     * returned as a String.
     */
    public static String getServerToken(String appid) {
        try {
            return new String(AuthJNI.getToken(appid.getBytes(), 2));
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        return null;
    }

    public static String getWebToken() {
        try {
            return new String(AuthJNI.getWebToken());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getTicket() {
        try {
            return new String(AuthJNI.getTicket());
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        return null;
    }

    public static String getOtp(String identify_code) {
        try {
            return new String(AuthJNI.getOTP(identify_code.getBytes()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static AuthEvent.AuthBaseEvent parseEvent(byte[] event) {
        return AuthEvent.parse(event);
    }

    public static String getCredit(String ipstream) {
        try {
            return new String(AuthJNI.getCredit(ipstream.getBytes()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lower-case 40-character SHA-1 hex of text; null if hashing fails, including for a null text.
     */
    public static String digest(String text) {
        return DeviceInfo.sha1Hex(text);
    }

    /**
     * Joins the app id, the current millis and a per-process counter; with app id "demo" and the
     * counter at 4, the result is "demo" + millis + "_5". The counter is bumped under lock, so two
     * calls in the same millisecond still differ; past Integer.MAX_VALUE it wraps to negative.
     */
    public static String nextRequestId() {
        String obj;
        synchronized (lock) {
            StringBuilder append = new StringBuilder().append(AuthConfig.getAppId())
                    .append(System.currentTimeMillis())
                    .append("_");
            requestSequence++;
            obj = append.append(requestSequence).toString();
        }
        return obj;
    }

    public static void log(String msg) {
        // Prefixed with UDBAuth and no separator, the message goes through dispatchResponse, so a
        // registered ResponseCallback sees log lines mixed with native responses.
        AuthJNI.getInstance().dispatchResponse(("UDBAuth" + msg).getBytes());
        Log.d("UDBAuth", msg);
    }

    /**
     * Each connectivity broadcast recomputes DeviceInfo.getNetworkType on the stored application
     * context and passes the code to native setCarrierType; any Throwable, such as an
     * UnsatisfiedLinkError when the libraries did not load, is printed and ignored.
     */
    static class NetworkChangeReceiver extends BroadcastReceiver {
        NetworkChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AuthJNI.setCarrierType(DeviceInfo.getNetworkType(AuthConfig.getAppContext()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, so initSdk registers the receiver at most once per process.
     */
    private static NetworkChangeReceiver netReceiver = null;

}
