package com.garvato.business.splash;

import com.garvato.common.core.CoreService;

import java.io.File;

import io.reactivex.Maybe;

/**
 * The splash ad: asked from the server, kept for the next start.
 */
public interface SplashCore extends CoreService {

    /** The ad the server offers now. */
    Maybe<SplashInfo> querySplashAd();

    /** Keeps the ad (as JSON) and its image for the next start. */
    void cacheSplashInfo(SplashInfo info);

    /** The kept ad as JSON, or empty. */
    String getSplashInfo();

    /** Where the image of the given url is kept. */
    File getSplashFile(String img);
}
