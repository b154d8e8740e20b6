package com.yy.udbauth.proto;

import android.content.Context;

import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.AuthSDK;
import com.yy.udbauth.ui.AuthUiListener;
import com.yy.udbauth.ui.ResultCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account screens' link to the auth SDK: it starts the SDK and holds the screens' listeners.
 * The UDB request channel of the native library is not here, so a request is not accepted.
 */
public class AuthClient {
    /** The client has no request channel of its own. */
    public static final int TYPE_NO_CHANNEL = 0;

    private final List<AuthUiListener> listeners = new CopyOnWriteArrayList<AuthUiListener>();

    public static AuthClient newInstance() {
        return new AuthClient();
    }

    public int init(Context context, String appId, String yyuid, String token, boolean isDebug) {
        if (AuthSDK.isInitialized()) {
            return ResultCode.CODE_OK;
        }
        boolean ok = AuthSDK.initWithTerminalType(context, appId, token, "android", false, yyuid == null ? "0" : yyuid);
        return ok ? ResultCode.CODE_OK : ResultCode.CODE_FAILED;
    }

    public int getType() {
        return TYPE_NO_CHANNEL;
    }

    public void addListener(AuthUiListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AuthUiListener listener) {
        listeners.remove(listener);
    }

    /** False: there is no channel to send it on. */
    public boolean handleRequest(AuthRequest.AuthBaseReq req) {
        return false;
    }

    public void release() {
        listeners.clear();
    }
}
