/*
 * Catch settings: flags for catching, activity-lifecycle catching and log upload, plus lists of
 * class-based and key-based error filters, on top of the restart and upload-strategy settings
 * inherited from FilterBean.
 */
package com.yy.mobile.crash.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class CatchConfig extends FilterBean {

    private boolean isCatch;
    private boolean isCatchActivityLife;
    private boolean uploadLog;
    private List<FilterErrClassBean> filterErrClass;
    private List<FilterErrKeysBean> filterErrKeys;

    public List<FilterErrClassBean> getFilterErrClass() {
        return filterErrClass;
    }

    public List<FilterErrKeysBean> getFilterErrKeys() {
        return filterErrKeys;
    }

    public boolean isCatch() {
        return isCatch;
    }

    public boolean isCatchActivityLife() {
        return isCatchActivityLife;
    }

    public boolean isUploadLog() {
        return uploadLog;
    }

}
