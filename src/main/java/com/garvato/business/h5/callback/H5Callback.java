/*
 * Declares the hooks that an H5 page's host implements: page readiness, jumps, closing half and
 * pop windows, location and image upload answered through a JS callback, back-key blocking and
 * animation stages.
 */
package com.garvato.business.h5.callback;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface H5Callback {
    void resourceReady();

    void clientJump(String url);

    void closeHalfWindow();

    void closePopWindow();

    void h5GetLocation(IApiModule.IJSCallback jsCallback);

    void h5UploadImage(IApiModule.IJSCallback jsCallback);

    void h5SetBackActionStatus(boolean isDenyGoBack);

    void h5Dismiss();

    void h5StartAnim();

    void h5AnimReady();

    void h5FinishAnim();
}
