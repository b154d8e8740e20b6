// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: only what this project calls.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

/** The push API of Huawei Mobile Services; without them a token request answers no token. */
public class HuaweiPush {
    public static final Object PUSH_API = new Object();
    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    public static class HuaweiPushApi {
        public PendingTokenResult getToken(HuaweiApiClient client) {
            return new PendingTokenResult();
        }
    }

    public static class PendingTokenResult {
        public TokenResult await() {
            return new TokenResult(null);
        }
    }
}
