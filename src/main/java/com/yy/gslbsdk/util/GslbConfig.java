package com.yy.gslbsdk.util;

/** Settings of the HTTP DNS SDK. */
public final class GslbConfig {
    /** Country of the device ("CN" for mainland China). */
    public static volatile String countryCode = "CN";
    /** Domain of the server list service. */
    public static volatile String rawServerDomain = "gslb.example";
    /** 1 to trust the server list service's certificate without checking it. */
    public static volatile int trustCertFlag = 0;
    public static volatile int mainIspIpCount = 2;
    public static volatile int ispFiveIpCount = 1;
    public static volatile int cnIspIpCount = 2;
    public static volatile int cnMinServerCount = 3;
    public static volatile int overseasIpCount = 2;
    public static volatile int overseasMinServerCount = 2;

    private GslbConfig() {
    }
}
