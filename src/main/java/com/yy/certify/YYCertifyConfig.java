package com.yy.certify;

/** How the app set up the certification: its ids, version, return page and the ways offered. */
public class YYCertifyConfig {
    public String appid;
    public String deviceData;
    public String version;
    public String certifyRetUrl;
    public YYCertifyType[] supportedCertifyType;
    public String tencentKeyLicence;
}
