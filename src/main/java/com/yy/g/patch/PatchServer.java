/*
 * Builds network jobs for a plugin list query, a file download and a download report, and turns
 * their outcomes into PatchListener calls. Each public request method checks its inputs,
 * configures a RequestJob and submits it to one shared TaskRunner. The callback object given to
 * each job receives this server. The package-level on... methods log an outcome and forward it to
 * the listener when one is set. appId, pluginId, query and the test-environment flag are fixed at
 * construction, except that queryPatchInfoSince writes into the shared query object.
 */
package com.yy.g.patch;

import android.text.TextUtils;

import com.yy.g.patch.util.LazyValue;
import com.yy.g.patch.util.PatchLog;
import com.yy.patchsdk.patch.util.StringUtils;
import com.yy.sdk.patch.loader.PatchListener;
import com.yy.sdk.patch.loader.PluginInfo;
import com.yy.sdk.patch.loader.TaskRunner;
import com.yy.sdk.patch.loader.request.DownloadReportRequest;
import com.yy.sdk.patch.loader.request.GetRequest;
import com.yy.sdk.patch.loader.request.PluginListRequest;
import com.yy.sdk.patch.loader.request.RequestJob;
import com.yy.sdk.patch.loader.result.DownloadResult;
import com.yy.sdk.patch.loader.result.QueryResult;

class PatchServer {
    private boolean useTestEnv;
    private String appId;
    private String pluginId;
    private PatchListener callback;
    private PatchQuery query;

    /**
     * The TaskRunner is built from this server on the first submit and reused for every later
     * request; LazyValue.get synchronizes that creation.
     */
    private LazyValue<TaskRunner> loader = new ConfigHolderSupplier(this);



    PatchServer(String appId, String pluginId, PatchQuery query, PatchListener callback,boolean useTestEnv) {
        this.appId = appId;
        this.pluginId = pluginId;
        this.callback = callback;
        this.query = query;
        this.useTestEnv = useTestEnv;
    }



    final void onQueryPatchInfoFail(int result,String msg){
        PatchLog.errorFormatted("patchsdk.PatchServer","onQueryPatchInfoFail result: %d,msg: %s",result,msg);
        if (callback != null) {
            callback.onFailure(result,msg);
        }
    }

    /**
     * Takes useTestEnv before the callback, while the constructor takes it last, so keep the two
     * argument orders matched when adding parameters.
     */
    public static PatchServer create(String appId, String pluginId, PatchQuery query,boolean useTestEnv ,PatchListener callback) {
        return new PatchServer(appId, pluginId, query, callback,useTestEnv);
    }

    /**
     * A server answer with no patch info reaches the listener as onStart, not as a failure; the
     * log text treats it as a possible rollback.
     */
    final void onServerNoPatchInfo() {
        PatchLog.info("patchsdk.PatchServer","onSrvNoPatchInfo maybe the patch has rollback");
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * When the result holds no plugin for pluginId, the method only logs and returns, so the
     * listener hears nothing for that query.
     */
    void onQueryPatchInfo(QueryResult result) {
        final PluginInfo info = result.findPlugin(pluginId);
        if (info == null) {
            PatchLog.info("patchsdk.PatchServer","onQueryPatchInfo success but patch plugin id was not exist!");
            return;
        }
        PatchLog.info("patchsdk.PatchServer","onQueryPatchInfo:" + info);
        if (callback != null) {
            callback.onLoaded(info);
        }
    }

    void onDownPatchFile(DownloadResult result) {
        PatchLog.info("patchsdk.PatchServer","onDownPatchFile file patch: " + result.getFilePath());
        if (callback != null) {
            callback.onMessage(result.getFilePath());
        }
    }

    void onDownPatchFileFail(int result,String msg) {
        PatchLog.errorFormatted("patchsdk.PatchServer","onDownPatchFileFail result: %d,msg: %s",result,msg);
        if (callback != null) {
            callback.onError(result,msg);
        }
    }

    /**
     * Returns without any listener call when appId is empty or query is null. All three request
     * methods use the same job settings: no redirects, 10-second read and connect timeouts, 3
     * retries and no caching.
     */
    public void queryPatchInfo(){
        //检查参数
        if(TextUtils.isEmpty(appId) || query == null){
            return;
        }
        RequestJob.Builder builder2 = RequestJob.builder();
        builder2.setFollowRedirects(false);
        builder2.setReadTimeout(10000);
        builder2.setConnectTimeout(10000);
        builder2.setRetryCount(3);
        builder2.setUseCaches(false);
        builder2.setRequest(new PluginListRequest(appId,query,useTestEnv));
        builder2.setCallback(new PatchConfigCallback(this));
        RequestJob requestJob = builder2.build();
        loader.get().submit(requestJob);
    }

    /**
     * sinceVersion is written into the shared query object, so it also applies to every later
     * queryPatchInfo call; with a null query nothing is sent.
     */
    public void queryPatchInfoSince(long sinceVersion){
        if(query != null){
            query.sdkVersion = sinceVersion;
            queryPatchInfo();
        }
    }

    /**
     * The download is silently skipped when url or filePath is null or empty; filePath goes to the
     * callback object, not to the request.
     */
    public void downloadPatchFile(String url,String filePath){
        if(StringUtils.isEmpty(url)
                || filePath == null || filePath.isEmpty()){
            return;
        }
        RequestJob.Builder builder2 = RequestJob.builder();
        builder2.setFollowRedirects(false);
        builder2.setReadTimeout(10000);
        builder2.setConnectTimeout(10000);
        builder2.setRetryCount(3);
        builder2.setUseCaches(false);
        builder2.setRequest(new GetRequest(url));
        builder2.setCallback(new PatchFileCallback(this,filePath));
        RequestJob requestJob = builder2.build();
        loader.get().submit(requestJob);
    }

    /**
     * Unlike the other request methods this one checks no arguments before building its request
     * from appId, pluginInfo, downloadTime and the environment flag.
     */
    public void downloadPlugin(PluginInfo pluginInfo,long downloadTime){
        RequestJob.Builder builder2 = RequestJob.builder();
        builder2.setFollowRedirects(false);
        builder2.setReadTimeout(10000);
        builder2.setConnectTimeout(10000);
        builder2.setRetryCount(3);
        builder2.setUseCaches(false);
        builder2.setRequest(new DownloadReportRequest(appId,pluginInfo,downloadTime,useTestEnv));
        builder2.setCallback(new PatchServerLogCallback(this));
        RequestJob requestJob = builder2.build();
        loader.get().submit(requestJob);
    }
}
