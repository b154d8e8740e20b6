/*
 * Converts live SDK auth-result messages into token renewals. handleMessage passes each message to
 * handleAuthResult, which calls updateToken on certain failure codes. updateTokenInner fetches a
 * web token from AuthSDK, wraps it as JSON with any extra fields and sends the bytes to the media
 * video service. The shared retryCount grows after each failure-driven renewal and is reset by a
 * success result; renewal is skipped once it exceeds five.
 */
package com.yy.yylivekit.anchor.auth;

import android.annotation.SuppressLint;
import android.os.Message;
import android.util.Pair;

import com.duowan.mobile.utils.CollectionUtils;
import com.google.gson.JsonObject;
import com.norletix.video.MediaVideoMsg;
import com.yy.ServiceLocator;
import com.yy.udbauth.AuthSDK;
import com.duowan.mobile.utils.YYSdkLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the auth token to the media SDK and renews it when the live SDK reports an auth failure.
 */
public class AvpTokenManager {

    /**
     * Tag passed to every YYSdkLogger call in this class.
     */
    private static final String LoggerTag = "AvpTokenManager";

    private AvpTokenManager() {
        init();
    }

    @SuppressLint("HandlerLeak")
    private void init() {
        YYSdkLogger.debug(LoggerTag, "init");

    }

    /**
     * Count of failure results handled since the last success result; updateTokenInner stops
     * renewing once it is above 5.
     */
    private int retryCount = 0;

    /**
     * Acts only on message code 506 carrying a LiveSdkAuthResNotify; any other code is ignored,
     * and a wrong obj is logged and dropped.
     */
    private void handleAuthResult(Message msg) {
        switch (msg.what) {
            // live SDK auth result notification
            case 506: {
                Object obj = msg.obj;
                if (!(obj instanceof MediaVideoMsg.LiveSdkAuthResNotify)) {
                    YYSdkLogger.error(LoggerTag, "handleLiveSystemSdkAuthRes with error obj: %s", msg);
                    return;
                }
                MediaVideoMsg.LiveSdkAuthResNotify msgObj = (MediaVideoMsg.LiveSdkAuthResNotify) obj;
                switch (msgObj.sdkAuthResult) {
                    case 0:
                        YYSdkLogger.info(LoggerTag, "handleLiveSystemSdkAuthRes auth success, msg: %s", msgObj);
                        retryCount = 0;
                        break;
                    case 10002:
                    case 10005:
                    case 10007: {
                        YYSdkLogger.error(LoggerTag, "handleLiveSystemSdkAuthRes called with: msg: %s, will update token", msgObj);
                        // Renewal runs before the increment, so at retryCount 5 a sixth renewal
                        // still goes out and the count becomes 6; from the seventh failure on,
                        // updateTokenInner sees more than 5 and skips, until a result of 0 resets
                        // it.
                        updateToken();
                        ++retryCount;
                    }
                    break;
                    default:
                        YYSdkLogger.info(LoggerTag, "handleLiveSystemSdkAuthRes called with: msg: %s, do nothing", msgObj);
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    public void handleMessage(final Message msg) {
        handleAuthResult(msg);
    }


    private Map<String, String> extraFields = new HashMap<>();

    private void updateTokenInner() {
        if (retryCount > 5) {
            YYSdkLogger.info(LoggerTag, "updateAvpTokenInner retry count is %d, ignore update token", retryCount);
            return;
        }
        // A null token sends nothing, but the failure handler still increments retryCount
        // afterwards.
        final String resToken = AuthSDK.getWebToken();
        if (resToken != null) {
            final JsonObject baseJson = new JsonObject();
            final JsonObject json = new JsonObject();
            json.add("base", baseJson);
            baseJson.addProperty("auth", resToken);

            if (!CollectionUtils.isEmpty(extraFields)) {
                for (Map.Entry<String, String> entry : extraFields.entrySet()) {
                    // Values that parse as int become JSON numbers and others stay strings; e.g.
                    // "12" is written as 12, while "1.5" stays "1.5".
                    Pair<Boolean, Integer> result = parseIntSafely(entry.getValue());
                    if (result.first) {
                        json.addProperty(entry.getKey(), result.second);
                    } else {
                        json.addProperty(entry.getKey(), entry.getValue());
                    }
                }
            }

            // The payload is {"base":{"auth":token}} plus the extra top-level keys, sent as the
            // bytes of its JSON text.
            ServiceLocator.getInstance().getMediaVideo().liveUpdateToken(json.toString().getBytes());
            YYSdkLogger.info(LoggerTag, "updateAvpTokenInner, retryCount: %d", retryCount);
        } else {
            YYSdkLogger.info(LoggerTag, "updateAvpTokenInner failed, token is null, , retryCount: %d", retryCount);
        }
    }

    /**
     * Returns (true, value) on success and (false, 0) for null, empty or unparsable input, logging
     * the parse error; e.g. "42" gives (true, 42) and "4x" gives (false, 0).
     */
    public static Pair<Boolean, Integer> parseIntSafely(String s) {
        if (s == null || s.length() == 0) {
            return new Pair<>(false, 0);
        }
        int type = 0;
        boolean ok = false;
        try {
            type = Integer.parseInt(s);
            ok = true;
        } catch (Throwable e) {
            YYSdkLogger.error("TypeUtils", "safeParseInt error:", e);
        }
        return new Pair<>(ok, type);
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is built lazily, and
     * JVM class initialization runs that only once.
     */
    private static class SingletonHolder {
        private static final AvpTokenManager instance = new AvpTokenManager();
    }

    public static AvpTokenManager getInstance() {
        return SingletonHolder.instance;
    }

    public void updateToken() {
        updateTokenInner();
    }

}
