package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Unbinds an account from the app on the push server.
 */
public class UnRegPushAppV2Req extends Marshallable {
    public int mAppID;
    public byte[] mDeviceID;
    public String mAccount;
    public byte[] mTicket;
    public boolean mMulti;
    public int mPushChannel;
    public byte[] mToken;

    public UnRegPushAppV2Req() {
        setType(21);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushBytes(mDeviceID);
        pushString16(mAccount);
        pushBytes(mTicket);
        pushBool(mMulti);
        pushInt(mPushChannel);
        pushBytes(mToken);
        return super.marshall();
    }
}
