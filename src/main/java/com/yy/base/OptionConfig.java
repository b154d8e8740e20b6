package com.yy.base;

/**
 * Options the app sets for the push service (PushMgr.setOptionConfig). Defaults: production
 * server, ipv4, no template, no delay.
 */
public class OptionConfig {
    public boolean isTestEnv = false;
    public boolean isUseIpv6 = false;
    public boolean isSupportTemplate = false;
    public boolean yyPushTemplateEnabled = false;
    public boolean notifyInnerShow = false;
    public boolean isPushDelay = false;
    /** 0 no delay, 1 delay while the screen is off, 2 delay while not on Wi-Fi. */
    public int optDelayPush = 0;
    /** How long a delayed message may wait before it is shown anyway, in milliseconds. */
    public long lastTimeSpan = 24 * 60 * 60 * 1000L;
    public boolean isLocalPushConfig = false;
    public boolean isEnableFetchOutlineMsg = false;
    /** Delay before the first fetch of messages missed while offline, in milliseconds. */
    public long firstDelayTime = 5 * 60 * 1000L;
    public boolean onePixelKeepAlive = false;
    /** Wake-lock switches on an arriving push: turn the screen on, and unlock. */
    public boolean wakeLockFlags = false;
    public boolean wakeLockTimeout = false;
    public boolean wakeLockInterval = false;

    @Override
    public String toString() {
        return "OptionConfig{isTestEnv=" + isTestEnv + ", isUseIpv6=" + isUseIpv6 + ", isSupportTemplate=" + isSupportTemplate
                + ", yyPushTemplateEnabled=" + yyPushTemplateEnabled + ", notifyInnerShow=" + notifyInnerShow
                + ", isPushDelay=" + isPushDelay + ", optDelayPush=" + optDelayPush + ", lastTimeSpan=" + lastTimeSpan
                + ", isLocalPushConfig=" + isLocalPushConfig + ", isEnableFetchOutlineMsg=" + isEnableFetchOutlineMsg
                + ", firstDelayTime=" + firstDelayTime + ", onePixelKeepAlive=" + onePixelKeepAlive + "}";
    }
}
