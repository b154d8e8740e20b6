/*
 * Reads the response of a log request into a PatchLogResponse and logs it; errors are ignored, so
 * a failed log request has no effect.
 */
package com.yy.g.patch;

import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.loader.model.PatchLogResponse;
import com.yy.sdk.patch.loader.callback.RequestCallback;

import java.io.InputStream;

class PatchServerLogCallback implements RequestCallback<InputStream> {
    final PatchServer owner;

    PatchServerLogCallback(PatchServer owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(InputStream inputStream) {
        PatchLogResponse tr = new PatchLogResponse();
        tr.read(inputStream);
        PatchLog.info("patchsdk.PatchServer", tr.toString());
    }

    @Override
    public void onError(int code, Exception e) {
    }
}
