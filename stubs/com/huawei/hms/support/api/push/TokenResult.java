// Stand-in for the Huawei Mobile Services push SDK (com.huawei.hms), which no registry serves: only what this project calls.
package com.huawei.hms.support.api.push;

/** The answer to a push token request. */
public class TokenResult {
    private final TokenRes tokenRes;

    public TokenResult(TokenRes tokenRes) {
        this.tokenRes = tokenRes;
    }

    public TokenRes getTokenRes() {
        return tokenRes;
    }

    public static class TokenRes {
        private final int retCode;
        private final String token;

        public TokenRes(int retCode, String token) {
            this.retCode = retCode;
            this.token = token;
        }

        public int getRetCode() {
            return retCode;
        }

        public String getToken() {
            return token;
        }
    }
}
