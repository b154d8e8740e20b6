package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.util.Map;
import java.util.TreeMap;

/**
 * Binds an account to the app on the push server. The service also keeps it to resend the bind.
 */
public class RegPushAppV2Req extends Marshallable {
    public int mAppID;
    public byte[] mDeviceID;
    public String mAccount;
    public byte[] mTicket;
    public boolean mMulti;
    public String mAppVer;
    public String mSdkVer;
    public String mAppTicket;
    public int mAppTicketType;
    public int mPushChannel;
    public byte[] mToken;
    public byte[] mThirdTokenForNonSys;
    public int mTokenTypeMask;
    public String mHdid;
    public Map<String, String> mTokenMap = new TreeMap<String, String>();

    public RegPushAppV2Req() {
        setType(19);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushInt(mAppID);
        pushBytes(mDeviceID);
        pushString16(mAccount);
        pushBytes(mTicket);
        pushBool(mMulti);
        pushString16(mAppVer);
        pushString16(mSdkVer);
        pushString16(mAppTicket);
        pushInt(mAppTicketType);
        pushInt(mPushChannel);
        pushBytes(mToken);
        pushBytes(mThirdTokenForNonSys);
        pushInt(mTokenTypeMask);
        pushString16(mHdid);
        pushMap(mTokenMap, String.class);
        return super.marshall();
    }

    @Override
    public String toString() {
        return "RegPushAppV2Req{appID=" + mAppID + ", account=" + mAccount + ", multi=" + mMulti
                + ", appVer=" + mAppVer + ", sdkVer=" + mSdkVer + ", ticketType=" + mAppTicketType
                + ", pushChannel=" + mPushChannel + ", tokenTypeMask=" + mTokenTypeMask + "}";
    }
}
