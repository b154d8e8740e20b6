/*
 * Holds the settings for stutter monitoring, built only through the nested Builder2 because the
 * constructor is private. The builder collects context, app id, session id, debug flag and check
 * interval, and build() checks the required fields before copying values onto a new instance.
 * Numeric values are copied only when nonzero, so zero leaves the target field at its default. The
 * finished object is what CatonManager.init reads and keeps for the monitors.
 */
package com.garvato.common.utils.caton;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 卡顿监测配置
 */
public class CatonConfiguration {
    public Context context;
    public String appId = "";
    public String channel = "";
    public int maxCount = 0;
    public int maxStackDepth = 0;
    public boolean uploadEnabled = false;        // 是否上传到服务器
    public boolean debugEnabled = false;         // 是否显示调试日志
    /**
     * Zero here makes CatonManager.init fall back to a 1000 ms sampling interval.
     */
    public long checkInterval = 0L;
    /**
     * 卡顿耗时达到该值(毫秒)时不再上报
     */
    public long stackTimeout = 5000L;
    public String sessionId = "";
    /**
     * Has no initializer, so it stays 0 unless build() copies the builder's value, which defaults
     * to 80 ms.
     */
    public long minDuration;

    private CatonConfiguration() {}

    public static class Builder2 {
        private Context context;
        private String appId = "";
        private String channel = "";
        private int maxCount = 0;
        private int maxStackDepth = 0;
        private boolean uploadEnabled = false;
        private boolean debugEnabled = false;

        private long checkInterval = 0L;
        private long stackTimeout = 5000L;
        private long minDuration = 80L;
        /**
         * A fresh random UUID is made for every builder, so each built configuration gets its own
         * session id unless setSessionId replaces it.
         */
        private String sessionId = UUID.randomUUID().toString();

        public Builder2 setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder2 setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder2 setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder2 setDebug(boolean debug) {
            this.debugEnabled = debug;
            return this;
        }

        public Builder2 setCheckInterval(long checkInterval) {
            this.checkInterval = checkInterval;
            return this;
        }

        public CatonConfiguration build() {
            CatonConfiguration config = new CatonConfiguration();
            // A non-null context and a non-empty appId are required; either one missing makes
            // build() throw NullPointerException before the remaining fields are copied.
            if (this.context != null) {
                config.context = context;
            } else {
                throw new NullPointerException("mAppContext Can not be null");
            }

            if (!TextUtils.isEmpty(appId)) {
                config.appId = appId;
            } else {
                throw new NullPointerException("appId Can not be empty");
            }

            config.sessionId = sessionId;

            if (maxCount != 0) {
                config.maxCount = maxCount;
            }
            if (maxStackDepth != 0) {
                config.maxStackDepth = maxStackDepth;
            }

            if (checkInterval != 0) {
                config.checkInterval = checkInterval;
            }

            if (stackTimeout != 0) {
                config.stackTimeout = stackTimeout;
            }

            if (minDuration != 0) {
                config.minDuration = minDuration;
            }

            config.uploadEnabled = uploadEnabled;
            config.debugEnabled = debugEnabled;

            return config;
        }
    }
}
