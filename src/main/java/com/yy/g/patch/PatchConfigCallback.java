/*
 * Handles the HTTP response of a patch-config query for its PatchServer. A response that fails
 * isValid is reported as "no patch info", a valid one is passed on for processing, and transport
 * errors are forwarded as a failure.
 */
package com.yy.g.patch;

import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.loader.model.PatchInfoResponse;
import com.yy.sdk.patch.loader.callback.RequestCallback;

import java.io.InputStream;

class PatchConfigCallback implements RequestCallback<InputStream> {
    final PatchServer owner;

    PatchConfigCallback(PatchServer owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(InputStream in) {
        PatchInfoResponse patchInfoResp = new PatchInfoResponse(in);
        if (!patchInfoResp.isValid()) {
            PatchLog.info("patchsdk.PatchServer", "fetch patch config success! but server return empty patch info resp: " + patchInfoResp.toString());
            this.owner.onServerNoPatchInfo();
            return;
        }
        this.owner.onQueryPatchInfo(patchInfoResp);
    }

    @Override
    public void onError(int code, Exception data) {
        // Only the exception message is passed on, together with the code.
        this.owner.onQueryPatchInfoFail(code, data.getMessage());
    }
}
