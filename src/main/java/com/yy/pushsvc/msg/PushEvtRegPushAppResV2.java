package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

/**
 * Result of binding an account to the app (RegPushAppV2Req).
 */
public class PushEvtRegPushAppResV2 extends Marshallable {
    public int mAppID;
    public String mAccount;
    public int mResCode;

    public PushEvtRegPushAppResV2() {
        setType(20);
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        mAppID = popInt();
        mAccount = popString16("utf-8");
        mResCode = popInt();
    }

}
