/*
 * Holds the URL text, method, headers and body of an HTTP request, and builds a URL object from
 * the text lazily on the first getUrl call. Subclasses set the body and may replace the URL text
 * in their constructors. encode escapes every reserved character and is used for form values.
 */
package com.yy.sdk.patch.loader.request;

import android.net.Uri;
import android.text.TextUtils;

import com.yy.g.patch.util.PatchLog;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 通用的http Request基类
 */
public class GenericRequest implements Request {

    private String urlString;
    private String method;
    private String body;
    private URL url;
    private Headers headers;

    public GenericRequest(String urlString, String method) {
        this(urlString, method, null, null);
    }

    public GenericRequest(String urlString, String method, Headers headers, String body) {
        this.urlString = urlString;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public Headers getHeaders() {
        return headers;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public URL getUrl() {
        // The URL is built once and cached, so a later setUrl has no effect. A malformed string
        // leaves it null, and each call then retries and logs again.
        if (url == null) {
            try {
                url = new URL(encodeUrl());
            } catch (MalformedURLException e) {
                PatchLog.error("patchsdk.GenericRequest", "getSafeUrl error msg: " + e.getMessage());
            }
        }

        return url;
    }

    public void setUrl(String url) {
        this.urlString = url;
    }

    private String encodeUrl() {
        if (!TextUtils.isEmpty(urlString)) {
            // % is in the allowed set, so existing escapes survive: "a b%20c" becomes "a%20b%20c"
            // rather than double-encoding the %.
            urlString = Uri.encode(urlString, ":/?#[]@!$&'()*+,;=%");
        }
        return urlString;
    }

    public String encode(String str) {
        if (!TextUtils.isEmpty(str)) {
            str = Uri.encode(str, "");
        }
        return str;
    }
}
