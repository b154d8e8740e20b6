/*
 * Holds the push token and device ID in one process-wide instance and forwards them through ILogin
 * as a TransmitPushToken request. cmd is 0 while logged in and 1 after an app logout. Login state
 * comes from onLogin and onLogout calls and from a main-looper handler registered in setLoginInfo.
 * Nothing is sent until setLoginInfo supplies the ILogin.
 */
package com.bratevik.misc;

import android.os.Looper;
import android.util.Log;

import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;

public class YYPushHelper {
    private static YYPushHelper inst;

    private byte[] deviceID;

    private byte[] token;

    private ILogin myLogin;

    private boolean isLoggedIn = false;

    private boolean appSetLogout= false;

    public static YYPushHelper getInstance() {
        if (inst == null) {
            inst = new YYPushHelper();
        }
        return inst;
    }

    private void sendToken(boolean isLogin) {
        if (myLogin == null) {
            return;
        }

        LoginRequest.TransmitPushToken req = new LoginRequest.TransmitPushToken();
        req.btDeviceId = deviceID;
        req.btTokenId = token;
        if (isLogin) {
            req.cmd = 0;
        } else {
            req.cmd = 1;
        }
        myLogin.sendRequest(req);
        Log.i(YYPushHelper.class.getName(), "token sent. token = " + new String(token) + ", deviceid = " + new String(deviceID) + ", cmd = " + req.cmd);

    }

    /**
     * A token that arrives before any login or logout is only stored, and onLogin or the login
     * handler sends it later. A null token clears the stored one and sends nothing.
     */
    public void setToken(byte[] token) {
        this.token = token;
        if (token == null) {
            return;
        }
        if(isLoggedIn) {
            sendToken(true);
        } else if (appSetLogout) {
            sendToken(false);
        }
    }

    public void init(byte[] deviceID) {
        this.deviceID = deviceID;
    }

    public void onLogin() {
        appSetLogout = false;
        isLoggedIn = true;
        if(token != null) {
            sendToken(true);
        }
    }

    public void onLogout() {
        isLoggedIn = false;
        appSetLogout = true;
        if(token != null) {
            sendToken(false);
        }
    }

    public void setLoginInfo(ILogin mLogin, YYHandlerMgr handlerMgr) {
        myLogin = mLogin;
        handlerMgr.add(new YYHandler(Looper.getMainLooper()) {

            @MessageHandler(message = 110004)
            public void onLogin(LoginEvent.LoginResNGEvent resNG) {
                if (resNG == null) {

                    return;
                }

                // Only result code 200 marks the session logged in. Unlike onLogin, appSetLogout
                // keeps its value here, though setToken checks isLoggedIn first.
                if (resNG.uSrvResCode == 200) {
                    isLoggedIn = true;
                    if (token != null) {
                        sendToken(true);
                    }
                }
            }
        });
    }

    private YYPushHelper() {}
}
