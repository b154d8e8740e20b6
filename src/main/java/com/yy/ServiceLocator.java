/*
 * Holds one process-wide media service and an optional passthrough listener. getInstance uses
 * double-checked locking on a volatile field, so the constructor, which logs and builds
 * MediaVideoImp from IProtoMgr's instance, runs at most once.
 */
package com.yy;

import com.duowan.mobile.utils.YYSdkLogger;
import com.norletix.video.MediaVideoImp;
import com.bratevik.outlet.IProtoMgr;

public class ServiceLocator {
    private static volatile ServiceLocator instance;
    private MediaService mediaVideo;
    /**
     * Null until a listener is set; each set replaces the previous listener.
     */
    private PassthroughListener passthroughCallback = null;

    private ServiceLocator() {
        YYSdkLogger.info(this, "[call] IMediaVideoSDK create MediaVideoImp");
        this.mediaVideo = new MediaVideoImp(IProtoMgr.instance());
    }

    public static ServiceLocator getInstance() {
        if(ServiceLocator.instance == null) {
            synchronized(ServiceLocator.class) {
                if(ServiceLocator.instance == null) {
                    ServiceLocator.instance = new ServiceLocator();
                }
            }
        }

        return ServiceLocator.instance;
    }

    public MediaService getMediaVideo() {
        return this.mediaVideo;
    }

    public PassthroughListener getPassthroughCallback() {
        return this.passthroughCallback;
    }

    public void setPassthroughCallback(PassthroughListener call) {
        this.passthroughCallback = call;
    }
}
