package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.transfer.model.UploadResult;

public interface Upload extends Transfer {
    UploadResult waitForUploadResult() throws BS2ServiceException, BS2ClientException, InterruptedException;

    /** Stops the upload; the returned state continues it later. */
    PersistableUpload cancel();
}
