/*
 * Collects the outcome of a Tinker patch attempt as a code and message, then saves it when the
 * attempt finishes. Each failure callback overwrites the pair after Tinker's default handling.
 * onPatchResult sets the success pair when the result is true, then saves the current pair
 * together with the locally stored patch version. If the result is false and no failure callback
 * ran, the saved values are the previous ones, or 0 and null on a new instance.
 */
package com.yy.sdk.patch.lib.report;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;
import com.yy.g.patch.LocalPatchVersion;
import com.yy.sdk.patch.lib.PatchResultHelper;

import java.io.File;
import java.util.List;

public class PatchResultListener extends com.tencent.tinker.lib.reporter.DefaultPatchReporter {

    /**
     * Created on first use by getReportMessage and reused afterwards.
     */
    LocalPatchVersion reporter;

    private int resultCode;

    private String resultMessage;


    public PatchResultListener(Context context) {
        super(context);
    }

    /**
     * Returns the locally stored patch version string, not a message.
     */
    private String getReportMessage() {
        if (reporter == null) {
            reporter = new LocalPatchVersion(super.context);
        }
        return reporter.getVersion();
    }

    @Override
    public void onPatchPackageCheckFail(File patchDirectoryFile, int errorCode) {
        super.onPatchPackageCheckFail(patchDirectoryFile, errorCode);
        resultCode = errorCode;
        resultMessage = "package check fail";
    }

    @Override
    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldInfo, String newMd5) {
        super.onPatchVersionCheckFail(patchFile, oldInfo, newMd5);
        resultCode = 103;
        resultMessage = "version check fail";
    }

    @Override
    public void onPatchTypeExtractFail(File patchFile, File extractTo, String filename, int fileType) {
        super.onPatchTypeExtractFail(patchFile, extractTo, filename, fileType);
        resultCode = 104;
        resultMessage = "type extract fail type: " + fileType;
    }

    @Override
    public void onPatchDexOptFail(File patchFile, List<File> failOat, Throwable t) {
        super.onPatchDexOptFail(patchFile, failOat, t);
        resultCode = 105;
        resultMessage = "dex opt fail msg: " + t.getMessage();
    }

    @Override
    public void onPatchResult(File patchFile, boolean result, long cost) {
        super.onPatchResult(patchFile, result, cost);
        if (result) {
            resultCode = 102;
            resultMessage = "patch result: success";
        }

        // Saved on success and on failure alike; only the origin of the code and message differs.
        PatchResultHelper.saveResult(super.context, resultCode, resultMessage, getReportMessage());
    }

    @Override
    public void onPatchInfoCorrupted(File patchFile, String oldMd5, String newMd5) {
        super.onPatchInfoCorrupted(patchFile, oldMd5, newMd5);
        resultCode = 106;
        resultMessage = "patch info corrupt ";
    }

    @Override
    public void onPatchException(File patchFile, Throwable e) {
        super.onPatchException(patchFile, e);
        resultCode = 107;
        resultMessage = "patch unknown exception:  " + e.getMessage();
    }
}
