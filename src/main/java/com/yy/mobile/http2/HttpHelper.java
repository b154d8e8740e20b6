/*
 * Decides whether a media type is readable text, so that request and response bodies are logged
 * only when they are: any type "text", or a subtype json, xml, html, webviewhtml or
 * x-www-form-urlencoded under any main type.
 */
package com.yy.mobile.http2;

import okhttp3.MediaType;

public class HttpHelper {


    //是否是文本.
    public static boolean isText(MediaType mediaType) {

        //返回null可能导致NPE
        if (mediaType == null) {
            return false;
        }

        if (mediaType.type().equals("text")) {
            return true;
        }

        // Exact match only: "application/json" passes, while a suffixed subtype such as
        // "vnd.api+json" does not.
        if (mediaType.subtype().equals("json")) {
            return true;
        }

        if (mediaType.subtype().equals("xml")) {
            return true;
        }

        if (mediaType.subtype().equals("html")) {
            return true;
        }

        if (mediaType.subtype().equals("webviewhtml")) {
            return true;
        }

        if (mediaType.subtype().equals("x-www-form-urlencoded")) {
            return true;
        }

        return false;
    }

}
