/*
 * Notified when an upload with the default listener ends; on success url is set and coreError is
 * null, on failure it is the reverse.
 */
package com.garvato.common.bs2;

import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;

public interface IUploadBS2Client extends ICoreClient {
    void onUploadFinish(String taskName, String url, String filePath, CoreError coreError);
}
