package com.yy.pushsvc;

/** Holds the callback that gets the yy push token once the service has it. */
public class YYPushToken {
    private static final YYPushToken INSTANCE = new YYPushToken();
    private volatile IYYPushTokenCallback mCallback;

    public interface IYYPushTokenCallback {
        void onSuccess(String token);

        void onFailed(YYPushKitErrorCodes errorCode);
    }

    public static YYPushToken getInstance() {
        return INSTANCE;
    }

    public void register(IYYPushTokenCallback callback) {
        mCallback = callback;
        YYPushCallBackManager.getInstance().setPushTokenCallBack(callback);
    }

    public IYYPushTokenCallback getCallback() {
        return mCallback;
    }
}
