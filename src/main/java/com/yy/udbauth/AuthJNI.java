/*
 * Process-wide bridge to the native auth library: a singleton holding the response listener and
 * state callback, plus the native methods. AuthSDK must call loadLibraries before any native
 * method, because calling one without its library throws UnsatisfiedLinkError. Inputs and results
 * are byte arrays that the AuthSDK wrappers convert to and from Strings.
 */
package com.yy.udbauth;

import com.yy.udbauth.ui.UiMarker;

public class AuthJNI {
    /**
     * Eagerly created; getInstance is package-private, so only this package reaches the instance
     * methods.
     */
    private static AuthJNI instance = new AuthJNI();
    private ResponseCallback listener;
    private boolean libLoaded = false;
    private UiMarker stateCallback;

    static AuthJNI getInstance() {
        return instance;
    }

    /**
     * Holds the class lock so concurrent callers load one at a time, and loading an already loaded
     * library again is a no-op. Every Throwable is printed and swallowed, so a failure only
     * surfaces at the first native call.
     */
    protected void loadLibraries() {
        try {
            synchronized (AuthJNI.class) {
                System.loadLibrary("crypto.1.1");
                System.loadLibrary("ssl.1.1");
                System.loadLibrary("udbauth-shared");
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Set by AuthInitializer.init; a later call replaces the earlier callback.
     */
    protected void setStateCallback(UiMarker stateCallback) {
        this.stateCallback = stateCallback;
    }

    protected void dispatchResponse(byte[] data) {
        // Read into a local once, so the null check and the call use the same listener even if the
        // field changes meanwhile.
        ResponseCallback listener = this.listener;
        if (listener != null) {
            listener.onResponse(new String(data));
        }
        // The size of every response is also logged, even when no listener is set.
        tv.athena.klog.api.KLog.i("UDBAuth", "response length: " + data.length);
    }

    /**
     * Native entry points; the AuthSDK wrappers pass strings as default-charset bytes and turn
     * results back with new String.
     */
    protected static native void clearCredit(byte[] bArr);

    protected static native byte[] decodeQRLoginData(byte[] bArr);

    protected static native byte[] getCredit(byte[] bArr);

    public static native byte[] getDebugInfo(byte[] bArr);

    protected static native byte[] getDeviceData();

    protected static native byte[] getOTP(byte[] bArr);

    protected static native byte[] getOTPByUid(byte[] bArr, byte[] bArr2);

    protected static native byte[] getSerNameApp(byte[] bArr);

    public static native byte[] getTicket();

    public static native byte[] getToken(byte[] bArr, int i);

    protected static native byte[] getToken2(byte[] bArr, int i, byte[] bArr2);

    protected static native byte[] getTokenByPassport(byte[] bArr, byte[] bArr2, int i);

    public static native byte[] getWebToken();

    protected static native byte[] getYYCookies();

    protected native void initWatcher();

    protected static native void init(int i, int i2, byte[] bArr);

    protected native boolean loadlib();

    protected static native void logout();

    protected static native void reAuth();

    protected static native void handleResponse(byte[] bArr);

    protected static native boolean setDeviceInfoExtend(byte[] bArr);

    protected static native boolean setHeaderExtend(byte[] bArr);

    protected static native boolean setUdbInfo(byte[] bArr);

    protected static native void setNetStatus(int i);

    protected static native void sendRequest(byte[] bArr);

    protected static native void setCarrierType(int carrierType);

    protected static native void syncServerTime(int sec);

    protected static native void insertVerifyAppid(byte[] bArr);

    public static native void setAntiSectionEnable(boolean enable);

    protected static native void sendAntiReportReq();
}
