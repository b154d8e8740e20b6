package com.yy.udbauth.proto;

import android.content.Context;
import android.os.Looper;

import app.sdk.SdkInitializer;

import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;
import com.yy.mobile.YYHandler;
import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthUiListener;
import com.yy.udbauth.ui.ResultCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account screens' link to the auth SDK: it starts the SDK, hands each request to the signal
 * SDK's login channel (wrapped in a LoginWithAuthReq, as the auth core sends its own logins) and
 * passes the channel's answers to the screens' listeners.
 */
public class AuthClient {
    /** The requests go through the signal SDK's login channel. */
    public static final int TYPE_LOGIN_CHANNEL = 0;

    private final List<AuthUiListener> listeners = new CopyOnWriteArrayList<AuthUiListener>();

    /** The login channel's auth results, on the main thread. */
    private final YYHandler answers = new YYHandler(Looper.getMainLooper()) {
        @MessageHandler(message = 110004)
        public void onAuthRes(LoginEvent.LoginResNGEvent et) {
            // Code 4 carries the auth result; 200 is the channel's own login, any other a failure code.
            if (et.uSrvResCode == LoginEvent.LoginResNGEvent.RES_UAUTH) {
                AuthEvent.AuthBaseEvent event = AuthSDK.parseEvent(et.strAuthData);
                for (AuthUiListener listener : listeners) {
                    listener.onEvent(event);
                }
            } else if (et.uSrvResCode != LoginEvent.LoginResNGEvent.LOGIN_SUCESS) {
                for (AuthUiListener listener : listeners) {
                    listener.onCode(et.uSrvResCode);
                }
            }
        }
    };

    public static AuthClient newInstance() {
        return new AuthClient();
    }

    protected AuthClient() {
        IProtoMgr.instance().getLogin().watch(SdkInitializer.getHandlerMgr());
        SdkInitializer.getHandlerMgr().add(answers);
    }

    public int init(Context context, String appId, String yyuid, String token, boolean isDebug) {
        if (AuthSDK.isInitialized()) {
            return ResultCode.CODE_OK;
        }
        boolean ok = AuthSDK.initWithTerminalType(context, appId, token, "android", false, yyuid == null ? "0" : yyuid);
        return ok ? ResultCode.CODE_OK : ResultCode.CODE_FAILED;
    }

    public int getType() {
        return TYPE_LOGIN_CHANNEL;
    }

    public void addListener(AuthUiListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AuthUiListener listener) {
        listeners.remove(listener);
    }

    /** True when the login channel took the request. */
    public boolean handleRequest(AuthRequest.AuthBaseReq req) {
        LoginRequest.LoginWithAuthReq loginWithAuthReq = new LoginRequest.LoginWithAuthReq();
        loginWithAuthReq.mAuthData = req.marshall();
        return IProtoMgr.instance().getLogin().sendRequest(loginWithAuthReq) == 0;
    }

    public void release() {
        listeners.clear();
    }
}
