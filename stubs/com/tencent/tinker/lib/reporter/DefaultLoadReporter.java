// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import java.io.File;

public class DefaultLoadReporter implements LoadReporter {
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadPatchListenerReceiveFail(File patchFile, int errorCode) {
    }

    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile, String currentPatchName) {
    }

    @Override
    public void onLoadInterpret(int type, Throwable e) {
    }

    @Override
    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {
    }

    @Override
    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
    }

    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
    }

    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
    }

    @Override
    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
    }
}
