/*
 * Forwards a finished patch-file download to its PatchServer as a PatchFileResponse that carries
 * the source url, and forwards errors as a download failure with code and message.
 */
package com.yy.g.patch;

import com.yy.sdk.patch.loader.model.PatchFileResponse;
import com.yy.sdk.patch.loader.callback.RequestCallback;

import java.io.InputStream;

class PatchFileCallback implements RequestCallback<InputStream> {
    final PatchServer owner;
    final String url;

    PatchFileCallback(PatchServer owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onSuccess(InputStream in) {
        this.owner.onDownPatchFile(new PatchFileResponse(in, this.url));
    }

    @Override
    public void onError(int code, Exception data) {
        this.owner.onDownPatchFileFail(code, data.getMessage());
    }
}
