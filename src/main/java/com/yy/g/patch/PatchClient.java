/*
 * Runs the patch update flow and acts as the listener for a lazily created PatchServer. The
 * constructor builds a PatchQuery from device data and the locally stored patch version.
 * fetchPatchConfig asks the server for patch info, and onLoaded then either triggers a rollback or
 * starts a download. onMessage checks the downloaded file's hash, saves its version and notifies
 * the callbacks. currentPatch is set in onLoaded and read by onMessage and onError, so a download
 * must follow a successful onLoaded. query.patchFiles always holds exactly one item, built at
 * construction.
 */
package com.yy.g.patch;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yy.patch.api.PatchComponent;
import com.yy.patch.api.PatchInstallCallback;
import com.yy.patch.api.PatchResultListener;
import com.yy.g.patch.PatchQuery.PatchFileItem;
import com.yy.g.patch.util.AppInfoUtils;
import com.yy.g.patch.util.FileDigestUtils;
import com.yy.g.patch.util.LazyValue;
import com.yy.g.patch.util.PatchFileUtil;
import com.yy.g.patch.util.PatchLog;
import com.yy.sdk.patch.loader.PatchListener;
import com.yy.sdk.patch.loader.PluginInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PatchClient implements PatchComponent, PatchListener {
    String appId;
    String channel;
    private PluginInfo currentPatch;
    boolean debugEnabled = false;
    PatchQuery query = new PatchQuery();
    private Context context;
    /**
     * The server is built on first use from appId, channel, query and debugEnabled as they are at
     * that moment, with this client as its listener.
     */
    private LazyValue<PatchServer> queryHolder = new PatchInfoProvider(this);
    private PatchInstallCallback installCallback;
    private PatchResultListener resultListener;
    private long sdkVersion = 1543949592L;
    private String token;

    public PatchClient(Context context, String appId, String channel) {
        this.appId = appId;
        this.context = context;
        this.channel = channel;
        buildQuery();
    }

    /**
     * Called once from the constructor, while token is still null, so query.appId stays null until
     * setToken runs.
     */
    private boolean buildQuery() {
        this.query.sdkVersion = this.sdkVersion;
        this.query.osVersion = Build.VERSION.RELEASE;
        this.query.brand = Build.BRAND;
        this.query.model = Build.MODEL;
        this.query.timestamp = "" + SystemClock.elapsedRealtime();
        this.query.status = 0;
        this.query.appId = this.token;
        List<PatchFileItem> patchItems = new ArrayList<>();
        // The query's channel field holds the app's version name, not the channel passed to the
        // constructor.
        this.query.channel = AppInfoUtils.getVersionName(this.context);
        LocalPatchVersion patchVersion = new LocalPatchVersion(this.context);
        PatchFileItem patchFileItem = new PatchFileItem();
        // When no id is stored, String.valueOf turns the null id into the text "null".
        patchFileItem.patchId = String.valueOf(patchVersion.getPatchId());
        String patchFileVersion = patchVersion.getVersion();
        if (TextUtils.isEmpty(patchFileVersion)) {
            // "0.0.0" means no patch is installed locally; onStart relies on this value.
            patchFileItem.version = "0.0.0";
        } else {
            patchFileItem.version = patchFileVersion;
        }
        patchItems.add(patchFileItem);
        this.query.patchFiles = patchItems;
        return true;
    }

    @Override
    public void onLoaded(PluginInfo info) {
        // A value of 0 for enabled asks for a rollback and skips any download.
        if (info.enabled == 0) {
            if (this.installCallback != null) {
                this.installCallback.shouldRollback();
            }
            return;
        }
        // isSameHash is false when either hash is empty, so a missing local hash always leads to a
        // download into patch.file.
        if (!new LocalPatchVersion(this.context).isSameHash(info)) {
            this.currentPatch = info;
            PatchLog.info("patchsdk.PatchClient", "---begin down patch file---");
            this.queryHolder.get().downloadPatchFile(info.url, PatchFileUtil.getPatchDir(this.context) + File.separator + "patch.file");
        } else {
            PatchLog.info("patchsdk.PatchClient", "---fetch patch server config success but no patch file need to down!---");
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (this.resultListener != null) {
            // Result code 2 reports a failed patch-file download.
            this.resultListener.onPatchResult(2, String.format(Locale.ENGLISH, "onDownPatchFileFail http resp:%d,msg:%s", Integer.valueOf(errorCode), errorMsg), this.currentPatch);
        }
    }

    public void setSdkVersion(long sdkVersion) {
        this.sdkVersion = sdkVersion;
        // Also updates the query, because the query is only built once in the constructor.
        this.query.sdkVersion = sdkVersion;
    }

    public void fetchPatchConfig() {
        if (TextUtils.isEmpty(this.appId)) {
            PatchLog.error("patchsdk.PatchClient", "query patch exception appId must be set!");
            return;
        }
        PatchLog.info("patchsdk.PatchClient", "---begin fetch patch server config---");
        this.queryHolder.get().queryPatchInfo();
    }

    @Override
    public void onMessage(String fileLocalPath) {
        String downFileMd5 = FileDigestUtils.sha1OfFile(fileLocalPath);
        // The SHA-1 of the file must exactly equal currentPatch.urlPath; on a mismatch only an
        // error is logged, the version file is left unchanged and no callback runs.
        if (downFileMd5.equals(this.currentPatch.urlPath)) {
            new LocalPatchVersion(this.context).saveVersionFile(this.currentPatch);
            PatchLog.info("patchsdk.PatchClient", "---down patch file success!---");
            if (this.installCallback != null) {
                // The old version passed here is the one read at construction, or "0.0.0" if no
                // patch was installed.
                this.installCallback.onPatchInstalled(fileLocalPath, this.currentPatch.version, this.query.patchFiles.get(0).version);
            }
            if (this.resultListener != null) {
                this.resultListener.onPatchResult(0, "fetch patch success", this.currentPatch);
            }
            // Called only after a verified download, with the sdk version set now.
            this.queryHolder.get().downloadPlugin(this.currentPatch, this.sdkVersion);
            return;
        }
        PatchLog.error("patchsdk.PatchClient", "download patch file success but hash no equal!");
    }

    public void setToken(String token) {
        this.token = token;
        this.query.appId = token;
    }

    @Override
    public void onFailure(int httpStatus, String msg) {
        if (this.resultListener != null) {
            PluginInfo info = new PluginInfo();
            // Result code 1 reports a failed query; the PluginInfo carries only the local version.
            info.version = this.query.patchFiles.get(0).version;
            this.resultListener.onPatchResult(1, String.format(Locale.ENGLISH, "onQueryPatchInfoFail http resp:%d,msg:%s", Integer.valueOf(httpStatus), msg), info);
        }
    }

    @Override
    public void onStart() {
        PatchFileItem patchFileItem = this.query.patchFiles.get(0);
        // Rolls back only when a local patch version exists: it deletes the whole patch directory,
        // including version.info, and then asks the callback to roll back.
        if (!patchFileItem.version.equals("0.0.0")) {
            PatchLog.info("patchsdk.PatchClient", "receive patch rollback config,local patch version: " + patchFileItem.version);
            PatchFileUtil.deleteDir(PatchFileUtil.getPatchDir(this.context));
            if (this.installCallback != null) {
                this.installCallback.shouldRollback();
            }
        }
    }

    public void fetchPatchConfigForUid(long uid) {
        if (TextUtils.isEmpty(this.appId)) {
            PatchLog.error("patchsdk.PatchClient", "query patch exception appId must be set!");
            return;
        }
        PatchLog.info("patchsdk.PatchClient", String.format(Locale.ENGLISH, "---begin fetch patch server config uid=%d ---", Long.valueOf(uid)));
        // Same appId check as fetchPatchConfig, but the query is limited by uid.
        this.queryHolder.get().queryPatchInfoSince(uid);
    }

    public void setInstallCallback(PatchInstallCallback installCallback) {
        this.installCallback = installCallback;
    }

    public void setResultListener(PatchResultListener patchResultListener) {
        this.resultListener = patchResultListener;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }
}
