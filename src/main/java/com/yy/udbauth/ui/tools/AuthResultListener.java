package com.yy.udbauth.ui.tools;

import com.yy.udbauth.AuthEvent;

/** The end of an account flow: success with its event, cancel, or an error code. */
public interface AuthResultListener {
    void onSuccess(AuthEvent.AuthBaseEvent event, OpreateType opType);

    void onCancel(OpreateType opType);

    void onError(int errorCode, OpreateType opType);
}
