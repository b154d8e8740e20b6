package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK's response base class (the SDK is not served by a registry):
 * the result code and the kind of request answered, the members the app reads.
 */
public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
