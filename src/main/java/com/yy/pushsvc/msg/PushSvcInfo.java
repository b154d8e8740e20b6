package com.yy.pushsvc.msg;

import com.yy.pushsvc.Marshallable;

import java.util.ArrayList;
import java.util.List;

/**
 * What the native layer needs to log in to the push server: device, client and token info and the
 * app keys to register.
 */
public class PushSvcInfo extends Marshallable {
    public byte mPlatformID;
    public byte[] mDeviceModel;
    public int mCliVer;
    public long mLocalmaxbroadid;
    public String mBrand;
    public String mModel;
    public String mAndroidSDKVersion;
    public String mSystemVersion;
    public int mPushChannelType;
    public byte[] mThirdPartyToken;
    public int mTokenTypeMask;
    public byte[] mTokenNonSys;
    public byte[] mHdid;
    public byte[] mTokenID;
    public byte[] mDeviceID;
    public byte[] mMac;
    public List<Integer> mAppKeys = new ArrayList<Integer>();

    public PushSvcInfo() {
        setType(300);
    }

    @Override
    public byte[] marshall() {
        marshallInit();
        pushShort(mPlatformID);
        pushBytes(mDeviceModel);
        pushInt(mCliVer);
        pushInt64(mLocalmaxbroadid);
        pushString16(mBrand);
        pushString16(mModel);
        pushString16(mAndroidSDKVersion);
        pushString16(mSystemVersion);
        pushInt(mPushChannelType);
        pushBytes(mThirdPartyToken);
        pushInt(mTokenTypeMask);
        pushBytes(mTokenNonSys);
        pushBytes(mHdid);
        pushBytes(mTokenID);
        pushBytes(mDeviceID);
        pushBytes(mMac);
        pushCollection(mAppKeys, Integer.class);
        return super.marshall();
    }
}
