package com.garvato.business.auth;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.ILogin;
import com.bratevik.outlet.LoginRequest;
import com.garvato.common.core.CoreManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Test transport: records each request the auth core hands to the signal SDK's login module and
 * passes it on to the SDK, which is offline here (its native library is absent) and refuses it.
 */
public final class RecordingSdkLogin implements ILogin {
    public final List<ProtoReq> sent = new ArrayList<>();
    private final ILogin sdk;

    private RecordingSdkLogin(ILogin sdk) {
        this.sdk = sdk;
    }

    /** Puts a recorder between the app's auth core and the SDK's login module. */
    public static RecordingSdkLogin install() {
        try {
            AuthCoreImpl core = (AuthCoreImpl) CoreManager.getAuthCore();
            Field field = AuthCoreImpl.class.getDeclaredField("sdkLogin");
            field.setAccessible(true);
            ILogin current = (ILogin) field.get(core);
            RecordingSdkLogin recorder = new RecordingSdkLogin(
                    current instanceof RecordingSdkLogin ? ((RecordingSdkLogin) current).sdk : current);
            field.set(core, recorder);
            return recorder;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The UDB auth JSON of the last login request handed to the SDK. */
    public JSONObject lastAuthJson() throws Exception {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i) instanceof LoginRequest.LoginWithAuthReq) {
                return new JSONObject(new String(((LoginRequest.LoginWithAuthReq) sent.get(i)).mAuthData, "UTF-8"));
            }
        }
        throw new AssertionError("no login request sent: " + sent);
    }

    public <T> T last(Class<T> type) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (type.isInstance(sent.get(i))) {
                return type.cast(sent.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " sent: " + sent);
    }

    @Override
    public int sendRequest(ProtoReq req) {
        sent.add(req);
        return sdk.sendRequest(req);
    }

    @Override
    public void watch(IWatcher watcher) {
        sdk.watch(watcher);
    }

    @Override
    public void revoke(IWatcher watcher) {
        sdk.revoke(watcher);
    }

    @Override
    public byte[] getPasswdSha1(String passwd) {
        return sdk.getPasswdSha1(passwd);
    }
}
