/*
 * Looks up the media video service from ServiceLocator once, at construction.
 */
package com.yy.yylivekit.anchor;

import com.yy.ServiceLocator;

public class ServiceHolder {
    private final com.yy.MediaService service;
    ServiceHolder() {
        service = ServiceLocator.getInstance().getMediaVideo();
    }
}
