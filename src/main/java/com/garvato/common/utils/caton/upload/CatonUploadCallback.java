/*
 * Handles the result of an OkHttp upload of stack data: it logs the outcome, updates the shared
 * CatonUploadStatus, and clears the uploading flag in CatonReportConfig on both failure and
 * response.
 */
package com.garvato.common.utils.caton.upload;

import com.garvato.common.utils.caton.core.CatonReportConfig;
import com.garvato.common.utils.caton.log.CatonLogger;
import com.garvato.common.utils.device.CatonUploadStatus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The type Caton upload callback.
 */
 class CatonUploadCallback implements Callback {

    /**
     * The Owner.
     */
    final CatonStackUploader owner;

    /**
     * Instantiates a new Caton upload callback.
     *
     * @param owner the owner
     */
    CatonUploadCallback(CatonStackUploader owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CatonLogger.log("UploadCatonStack", "#upLoadFile onFailure e = " + e);
        CatonReportConfig.getInstance().setUploading(false);
        CatonUploadStatus.updateStatus(CatonUploadStatus.FINISHED);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        CatonLogger.log("UploadCatonStack", "#upLoadFile response = " + response);
        // Integer division groups status codes by class. A 200 or 204 gives 2 and marks the upload
        // SUCCEEDED then ACCEPTED, while a 404 gives 4 and only reaches FINISHED.
        int code = response.code()/ 100;
        // 2xx 表示已被后台接受
        if (response != null && code == 2) {
            CatonUploadStatus.updateStatus(CatonUploadStatus.SUCCEEDED);
            CatonUploadStatus.updateStatus(CatonUploadStatus.ACCEPTED);
        }

        CatonUploadStatus.updateStatus(CatonUploadStatus.FINISHED);
        CatonReportConfig.getInstance().setUploading(false);
        // Closing releases the response body and its connection.
        response.close();
    }
}
