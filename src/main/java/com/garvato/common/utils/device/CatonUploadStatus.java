package com.garvato.common.utils.device;

import com.garvato.common.utils.caton.log.CatonLogger;

/**
 * State of the last caton stack upload.
 */
public class CatonUploadStatus {
    /** The server took the upload (2xx). */
    public static final int ACCEPTED = 1;
    /** The upload request went through. */
    public static final int SUCCEEDED = 2;
    /** The upload has ended, whatever its outcome. */
    public static final int FINISHED = 3;

    private static volatile int status;

    public static void updateStatus(int newStatus) {
        status = newStatus;
        CatonLogger.log("UploadCatonStack", "status = " + newStatus);
    }
}
