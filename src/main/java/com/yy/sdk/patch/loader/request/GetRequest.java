/*
 * Request presets: the method defaults to GET, with no headers and an empty body unless given.
 */
package com.yy.sdk.patch.loader.request;

/**
 * Http GET Request
 */
public class GetRequest extends GenericRequest {
    public GetRequest(String url) {
        this(url, "GET");
    }

    public GetRequest(String url, String method) {
        this(url, method, null, "");
    }

    public GetRequest(String url, String method, Headers headers, String body) {
        super(url, method, headers, body);
    }
}
