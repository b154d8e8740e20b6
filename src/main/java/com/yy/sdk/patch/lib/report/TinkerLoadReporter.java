package com.yy.sdk.patch.lib.report;

import android.content.Context;

import com.yy.g.patch.LocalPatchVersion;

import java.io.File;

/**
 * Passes each Tinker load callback to the base class first, then sends a "patchapply" report
 * tagged with the locally recorded patch version, read anew on every call.
 */
public class TinkerLoadReporter extends com.tencent.tinker.lib.d.a_2 {

    public TinkerLoadReporter(Context context) {
        super(context);
    }


    @Override
    public void a(String oldVersion, String newVersion, File outputFile, String loader) {
        super.a(oldVersion, newVersion, outputFile, loader);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        // Fixed codes: 150 load finished, 151 file not found, 152 interpret exception, 153 md5
        // mismatch, 154 patch info corrupted.
        PatchReporter.reportApplyResult(super.a, 150, "load patch finish ", version.getVersion());
    }


    @Override
    public void b(File patchFile, int fileType) {
        super.b(patchFile, fileType);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        PatchReporter.reportApplyResult(super.a, 153, "load file md5 mismatch error fileType: " + fileType, version.getVersion());
    }

    @Override
    public void c(File patchDirectoryFile, int errorCode) {
        super.c(patchDirectoryFile, errorCode);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        // Here, and in the package-check and exception callbacks, the code Tinker passes in is
        // reported rather than a fixed one.
        PatchReporter.reportApplyResult(super.a, errorCode, "load patch receive fail", version.getVersion());
    }

    @Override
    public void a(int returnCode, Throwable e) {
        super.a(returnCode, e);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        // A null exception message becomes the text "null" in the report.
        PatchReporter.reportApplyResult(super.a, 152, "load interpret exception: " + e.getMessage(), version.getVersion());
    }

    @Override
    public void a(File patchFile, int fileType, boolean verifyMd5) {
        super.a(patchFile, fileType, verifyMd5);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        PatchReporter.reportApplyResult(super.a, 151, "load file not found fileType: " + fileType, version.getVersion());
    }

    @Override
    public void a(String oldVersion, String newVersion, File patchInfoFile) {
        super.a(oldVersion, newVersion, patchInfoFile);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        PatchReporter.reportApplyResult(super.a, 154, "load patch info corrupted error", version.getVersion());
    }

    @Override
    public void a(File patchFile, int fileType, long patchMd5) {
        // The only callback that sends no report.
        super.a(patchFile, fileType, patchMd5);
    }

    @Override
    public void a(Throwable t, int code) {
        super.a(t, code);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        PatchReporter.reportApplyResult(super.a, code, "load exception occur msg: " + t.getMessage(), version.getVersion());
    }

    @Override
    public void a(File patchFile, int errorCode) {
        super.a(patchFile, errorCode);
        LocalPatchVersion version = new LocalPatchVersion(super.a);
        PatchReporter.reportApplyResult(super.a, errorCode, "load package check fail", version.getVersion());
    }
}
