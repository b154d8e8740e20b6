package com.yy.sdk.patch.loader.request;

import java.net.URL;

/**
 * Interface for a network request.
 */
public interface Request {
    /**
     * Returns the HTTP method.
     */
    String getMethod();

    /**
     * Returns the request headers.
     */
    Headers getHeaders();

    /**
     * Returns the request url.
     */
    URL getUrl();

    String getBody();
}
