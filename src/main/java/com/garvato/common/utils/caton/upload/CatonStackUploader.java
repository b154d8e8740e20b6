package com.garvato.common.utils.caton.upload;

import com.garvato.common.utils.caton.core.CatonReportConfig;
import com.garvato.common.utils.caton.log.CatonLogger;
import com.garvato.common.utils.device.CatonUploadStatus;
import com.yy.sdk.crashreport.ReportInfo;

import java.io.File;

/**
 * Sends the stored stall stacks. The listener builds the report; the project holds no address for
 * the stall report server, so an upload ends at once and the stored stacks are dropped.
 */
public class CatonStackUploader {

    /** Asked to build a report and pass it to upload. */
    public interface UploadListener {
        void startUpload();
    }

    private static final CatonStackUploader INSTANCE = new CatonStackUploader();

    private String appId = "";
    private UploadListener uploadListener;
    private boolean started;

    public static CatonStackUploader getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUploadListener(UploadListener listener) {
        this.uploadListener = listener;
    }

    public void start() {
        started = true;
    }

    /** Called by the report config when enough stacks are stored. */
    public void requestUpload() {
        if (started && uploadListener != null) {
            uploadListener.startUpload();
        } else {
            CatonReportConfig.getInstance().setUploading(false);
        }
    }

    public void upload(ReportInfo report) {
        File file = CatonReportConfig.getStackFile();
        if (report != null && file.exists()) {
            report.fileList.add(file.getPath());
        }
        CatonLogger.log("UploadCatonStack", "#upload appId = " + appId + ", no report server");
        CatonUploadStatus.updateStatus(CatonUploadStatus.FINISHED);
        CatonReportConfig.getInstance().setUploading(false);
    }
}
