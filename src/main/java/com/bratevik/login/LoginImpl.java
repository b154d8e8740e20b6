/*
 * Implements ILogin for the login module: a synchronized list of IWatcher listeners, request
 * forwarding to the shared ProtoMgrImpl, and collection of device information at start-up. Raw
 * events arrive in onEvent, which hands module type 0 to a LoginEventHandler built with this
 * object, and sendEvent fans ProtoEvents out to every watcher. systemInit fills one
 * SystemInfoSetReq from configuration, telephony, Wi-Fi, Build and ProtoMgrImpl settings and sends
 * it. It then queues the IMEI report on the ProtoThreadPool.
 */
package com.bratevik.login;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.yy.secure.deviceidentifiertest.VirtualDevice;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.base.ProtoThreadPool;
import com.bratevik.base.YYSdkService;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.protomgr.ProtoMgrImpl;
import com.bratevik.utils.LogToES;
import com.bratevik.utils.YLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class LoginImpl implements ILogin {
    /**
     * mEvtHandler and the watcher list are initialized before this assignment runs; a null
     * protoMgr makes sendRequest return -1.
     */
    public LoginImpl(ProtoMgrImpl protoMgr) {
        mProtoMgr = protoMgr;
    }

    @Override
    public void watch(IWatcher watcher) {
        // Null is ignored before locking, and a watcher already in the list is not added again, so
        // each one receives an event once.
        if (watcher == null) return;
        synchronized (this) {
            if (watcher != null && !mWatchers.contains(watcher)) {
                YLog.info("LoginImp", "watch");
                mWatchers.add(watcher);
            }
        }
    }

    @Override
    public void revoke(IWatcher watcher) {
        synchronized (this) {
            if (watcher != null && mWatchers.contains(watcher)) {
                mWatchers.remove(watcher);
            }
        }
    }

    @Override
    public int sendRequest(ProtoReq req) {
        // -1 means there was no request or no ProtoMgrImpl; any other value is whatever
        // ProtoMgrImpl.sendRequest returns.
        if (req != null && mProtoMgr != null) {
            return mProtoMgr.sendRequest(req);
        }
        return -1;
    }

    public void sendEvent(ProtoEvent evt) {
        if (evt == null) return;
        // Watchers run while this lock is held, so watch and revoke on other threads wait. Calling
        // them from inside onEvent on this thread changes the list during iteration and can throw
        // ConcurrentModificationException.
        synchronized (this) {
            Iterator<IWatcher> iter = mWatchers.iterator();
            while (iter.hasNext()) {
                IWatcher watcher = iter.next();
                watcher.onEvent(evt);
            }
        }
    }

    /**
     * 异步上报DeviceId(IMEI)
     */
    public void asyncSetInfo() {
        ProtoThreadPool.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                LoginRequest.AsynSystemInfoSetReq req = null;
                // A request is always sent: if getting the TelephonyManager or reading the IMEI
                // throws, an empty request without imei goes out instead.
                try {
                    // 上报DeviceId(IMEI)
                    TelephonyManager tm =
                            (TelephonyManager) mProtoMgr.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                    String imei = tm.getDeviceId();
                    req = new LoginRequest.AsynSystemInfoSetReq();
                    if (imei != null) {
                        req.imei = imei;
                    }
                } catch (Exception e) {
                    YLog.info("YYSDK", "asyncSetInfo get telephone imei error:" + e.getMessage());
                    req = new LoginRequest.AsynSystemInfoSetReq();
                } finally {
                    // req is still null here only if a Throwable other than Exception escaped; the
                    // request is then built and sent before that error propagates.
                    if (req == null) {
                        req = new LoginRequest.AsynSystemInfoSetReq();
                    }
                    YLog.info("YYSDK", "asyncSetInfo, DeviceId(IMEI)= " + req.imei);
                    sendRequest(req);
                }
            }
        });
    }

    /**
     * The system info request reaches sendRequest synchronously, before asyncSetInfo queues the
     * IMEI task, so it is always handed over first.
     */
    public void systemInit() {

        /* 网络 */
        int mcc = mProtoMgr.getAppContext().getResources().getConfiguration().mcc;
        int mnc = mProtoMgr.getAppContext().getResources().getConfiguration().mnc;

        /* 设备 */
        LoginRequest.SystemInfoSetReq req =
                new LoginRequest.SystemInfoSetReq((byte) 0, YYSdkService.getNetType(mProtoMgr.getAppContext()));
        // 填充网络信息
        req.mTelNetType = YYSdkService.getTelephoneNetType(mProtoMgr.getAppContext());

        req.mnc = mnc;
        req.mcc = mcc;

        req.terminalType = mProtoMgr.getTerminalType();

        req.appname = mProtoMgr.getAppName();
        req.appVer = mProtoMgr.getAppVer();
        req.logFilePath = mProtoMgr.getLogFilePath();
        req.lcid = Locale.getDefault().getISO3Language();
        req.writeLog = mProtoMgr.getWriteLog();
        req.useIpV6 = mProtoMgr.getUseIpV6();
        // Starting from an empty string keeps macaddr non-null when VirtualDevice fails; catching
        // Throwable also covers Errors from that class.
        req.macaddr = "";
        try {
            VirtualDevice virtualDevice = new VirtualDevice(mProtoMgr.getAppContext());
            req.macaddr = virtualDevice.getDeviceID(mProtoMgr.getAppContext());
        } catch (Throwable e) {
            YLog.info("YYSDK", "systemInit, get deviceId failed!!!");
        }
        try {
            WifiManager wifiManager = (WifiManager) mProtoMgr.getAppContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception here leaves mWiFiSSid null, which the log below prints as "null".
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                req.mWiFiSSid = wifiManager.getConnectionInfo().getSSID().getBytes();
            }
        } catch (Exception e) {
            YLog.info("YYSDK", "systemInit, get getSystemService failed!!!");
        }

        // 手机型号
        String model = android.os.Build.MODEL;
        if (model != null) {
            req.mphoneModel = model;
        }

        // 系统版本
        String version_release = android.os.Build.VERSION.RELEASE;
        if (version_release != null) {
            req.mSystemVer = version_release;
        }

        // 日志路径
        if (req.logFilePath == null) {
            // Used only when ProtoMgrImpl gave no log path. The external storage root and
            // LogToES's path are concatenated, so "/sdcard" and "/yy/log" give "/sdcard/yy/log";
            // if either is null the path stays null.
            String sd_root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String Swpplication_root = LogToES.getLogFilePath();

            if (sd_root != null && Swpplication_root != null) {
                req.logFilePath = (sd_root + Swpplication_root).getBytes();
            }
        }

        SparseArray<byte[]> requestSA = mProtoMgr.getType2Icon();
        for (int i = 0; i < requestSA.size(); i++) {
            int key = requestSA.keyAt(i);
            req.mType2Icon.put(key, requestSA.get(key));
        }
        // 输出登录信息
        YLog.info("YYSDK", "systemInit "
                + " DeviceId(IMEI)= " + req.imei
                + " IMSI MCC (Mobile Country Code)= " + req.mcc
                + " IMSI MNC (Mobile Network Code)= " + req.mnc
                + " terminalType=" + req.terminalType
                + " phone model= " + req.mphoneModel
                + " phone system ver=" + req.mSystemVer
                + " logFilePath=" + req.logFilePath
                + " mWifiSSid=" + (req.mWiFiSSid == null ? "null" : new String(req.mWiFiSSid))
                + " macAddr=" + req.macaddr
        );

        sendRequest(req);

        asyncSetInfo();
    }

    @Override
    public byte[] getPasswdSha1(String passwd) {
        // Returns the SHA-1 of passwd's default-charset bytes as 40 lowercase hex ASCII bytes, not
        // the raw 20-byte digest. passwd must not be null, and an empty one yields the digest of
        // empty input; null is returned only when no SHA-1 provider exists.
        try {
            MessageDigest sha = MessageDigest.getInstance("sha-1");
            int len = passwd.getBytes().length;
            if (len > 0) {
                sha.update(passwd.getBytes(), 0, len);
            }
            byte[] digest = sha.digest();

            byte[] data = "0123456789abcdef".getBytes();
            byte[] ret = new byte[40];
            for (int n = 0; n < 20; n++) {
                // High nibble first: byte 0xA7 is int -89 after sign extension, masks to 0xA0 and
                // shifts to 10, giving 'a', and its low nibble 7 gives '7'. The masks keep sign
                // extension out of the index.
                ret[2 * n] = data[(((int) digest[n]) & 0xF0) >> 4];
                ret[2 * n + 1] = data[((int) digest[n]) & 0x0F];
            }

            return ret;
        } catch (NoSuchAlgorithmException e) {
            YLog.error("YYSDK", "dana getPasswdSha1 exception");
            e.printStackTrace();
        }

        return null;
    }

    public void onEvent(int modType, int evtType, byte[] body) {
        // Only module type 0 is forwarded; events for other modules are dropped.
        switch (modType) {
            case 0:
                mEvtHandler.onEvent(modType, evtType, body);
                break;
            default:
                break;
        }
    }

    ProtoMgrImpl mProtoMgr;
    ArrayList<IWatcher> mWatchers = new ArrayList<>();
    LoginEventHandler mEvtHandler = new LoginEventHandler(this);
}
