/*
 * Post-crash settings shared by configs: the upload-log strategy, whether to restart the app, and
 * a restart-dialog flag and message.
 */
package com.yy.mobile.crash.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class FilterBean {

    private String uploadLogStrategy;
    private boolean isRestartApp;
    /**
     * Unlike the two fields above, these two have no setters in this class.
     */
    private boolean showRestartDialog;
    private String restartDialogMsg;

    public void setUploadLogStrategy(String uploadLogStrategy) {
        this.uploadLogStrategy = uploadLogStrategy;
    }

    public void setRestartApp(boolean restartApp) {
        isRestartApp = restartApp;
    }

    public String getRestartDialogMsg() {
        return restartDialogMsg;
    }

    public String getUploadLogStrategy() {
        return uploadLogStrategy;
    }

    public boolean isRestartApp() {
        return isRestartApp;
    }

    public boolean isShowRestartDialog() {
        return showRestartDialog;
    }
}
