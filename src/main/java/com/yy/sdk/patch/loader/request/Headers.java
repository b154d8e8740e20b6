/*
 * Wraps a header map for a request. DEFAULT comes from the private Builder, which holds a
 * User-Agent taken from the http.agent system property when that is non-empty, plus
 * Accept-Encoding identity. Each Headers copies its source map into its own HashMap.
 */
package com.yy.sdk.patch.loader.request;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Http Request Headers
 */
public class Headers {

    public static final Headers DEFAULT = new Builder().build();

    final Map<String, String> map;

    Headers(Map<String, String> map) {
        this.map = new HashMap<>(map);
    }

    public Map<String, String> toMap() {
        // Returns the internal map itself, so changes a caller makes alter these headers, DEFAULT
        // included.
        return map;
    }

    private static class Builder {
        private static final String defaultUserAgent = System.getProperty("http.agent");
        private static final Map<String, String> defaultHeaders;

        private Map<String, String> customHeaders;

        // 创建默认headers
        static {
            Map<String, String> result = new HashMap<>(2);
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                result.put("User-Agent", defaultUserAgent);
            }
            // identity asks the server not to compress the body, so the response stream holds
            // plain bytes.
            result.put("Accept-Encoding", "identity");
            defaultHeaders = Collections.unmodifiableMap(result);
        }

        public Headers build() {
            if (customHeaders == null || customHeaders.isEmpty()) {
                return new Headers(defaultHeaders);
            } else {
                return new Headers(Collections.unmodifiableMap(customHeaders));
            }
        }
    }
}
