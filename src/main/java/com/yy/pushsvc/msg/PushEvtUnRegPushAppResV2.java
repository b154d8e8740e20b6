package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Result of unbinding an account from the app (UnRegPushAppV2Req).
 */
public class PushEvtUnRegPushAppResV2 extends Marshallable {
    public int mAppID;
    public String mAccount;
    public int mResCode;

    public PushEvtUnRegPushAppResV2() {
        setType(22);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mAppID = popInt();
        mAccount = popString16("utf-8");
        mResCode = popInt();
    }

}
