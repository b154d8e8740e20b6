/*
 * Forwards Tinker load events to the statistics reporter as patchapply results. Each overridden
 * callback first runs Tinker's default handling, then reads the locally stored patch version and
 * sends a code and message. Version change, file not found, interpretation, md5 mismatch and
 * corrupt info use the fixed codes 150 to 154. Receive failures, load exceptions and package check
 * failures pass on Tinker's own code. onLoadResult only delegates and reports nothing.
 */
package com.yy.sdk.patch.lib.report;

import android.content.Context;

import com.yy.g.patch.LocalPatchVersion;

import java.io.File;

public class TinkerLoadReporter extends com.tencent.tinker.lib.reporter.DefaultLoadReporter {

    public TinkerLoadReporter(Context context) {
        super(context);
    }


    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File outputFile, String loader) {
        super.onLoadPatchVersionChanged(oldVersion, newVersion, outputFile, loader);
        // A new LocalPatchVersion is created for each event instead of being kept in a field.
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        // Code 150 marks a version switch and is reported even though it is not a failure.
        PatchReporter.reportApplyResult(super.context, 150, "load patch finish ", version.getVersion());
    }


    @Override
    public void onLoadFileMd5Mismatch(File patchFile, int fileType) {
        super.onLoadFileMd5Mismatch(patchFile, fileType);
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        PatchReporter.reportApplyResult(super.context, 153, "load file md5 mismatch error fileType: " + fileType, version.getVersion());
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File patchDirectoryFile, int errorCode) {
        super.onLoadPatchListenerReceiveFail(patchDirectoryFile, errorCode);
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        // Tinker's errorCode becomes the result code as is, unlike the fixed codes used by the
        // other callbacks.
        PatchReporter.reportApplyResult(super.context, errorCode, "load patch receive fail", version.getVersion());
    }

    @Override
    public void onLoadInterpret(int returnCode, Throwable e) {
        super.onLoadInterpret(returnCode, e);
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        // If e.getMessage() is null, string concatenation appends the text null.
        PatchReporter.reportApplyResult(super.context, 152, "load interpret exception: " + e.getMessage(), version.getVersion());
    }

    @Override
    public void onLoadFileNotFound(File patchFile, int fileType, boolean verifyMd5) {
        super.onLoadFileNotFound(patchFile, fileType, verifyMd5);
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        PatchReporter.reportApplyResult(super.context, 151, "load file not found fileType: " + fileType, version.getVersion());
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        super.onLoadPatchInfoCorrupted(oldVersion, newVersion, patchInfoFile);
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        PatchReporter.reportApplyResult(super.context, 154, "load patch info corrupted error", version.getVersion());
    }

    @Override
    public void onLoadResult(File patchFile, int fileType, long patchMd5) {
        // Successful loads are not reported here; the only non-failure event this class sends is
        // the version change.
        super.onLoadResult(patchFile, fileType, patchMd5);
    }

    @Override
    public void onLoadException(Throwable t, int code) {
        super.onLoadException(t, code);
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        PatchReporter.reportApplyResult(super.context, code, "load exception occur msg: " + t.getMessage(), version.getVersion());
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
        super.onLoadPackageCheckFail(patchFile, errorCode);
        LocalPatchVersion version = new LocalPatchVersion(super.context);
        PatchReporter.reportApplyResult(super.context, errorCode, "load package check fail", version.getVersion());
    }
}
