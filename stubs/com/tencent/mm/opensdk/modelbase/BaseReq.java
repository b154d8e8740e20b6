package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK's request base class (the SDK is not served by a registry).
 */
public abstract class BaseReq {
}
