/*
 * Fetches a list of notification templates from a remote endpoint and caches template content in a
 * private SharedPreferences file, keyed by templateId. A lazily created singleton holds the
 * Context and the request URL. Each sync first re-resolves the endpoint from the test flag, then
 * appends its query parameters. With no id it stores each template that is not yet cached and
 * returns the whole array as a string. With an id it downloads that template from its own url,
 * caches it and returns it. getFromData reads back whatever a sync stored.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class PushNotModleUtil {

    private static final String TAG = "PushNotModleUtil";

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile PushNotModleUtil instance;

    private Context context;

    private String releaseModleUrl = "https://push-api.example/push/api/getAppTemplatesInfoForCDN";
    private String testModleUrl = "https://push-api-test.example/push/api/getAppTemplatesInfoForCDN";

    private String mUrl;

    private PushNotModleUtil(Context context) {
        setRequestUrl(context);
        this.context = context;
    }

    /**
     * Only the Context given on the first call is kept for the life of the process; later
     * arguments are ignored.
     */
    static PushNotModleUtil getInstance(Context context) {
        if(instance == null) {
            synchronized (PushNotModleUtil.class) {
                if(instance == null) {
                    instance = new PushNotModleUtil(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences getSP() {
        return context.getSharedPreferences("PushNotModleUtil", Context.MODE_PRIVATE);
    }

    /**
     * Picks the test or the release endpoint from CommonHelper's test flag, so a flag change takes
     * effect on the next sync.
     */
    private void setRequestUrl(Context context) {
        boolean isTest = CommonHelper.getTestFlag(context);
        mUrl = isTest ? testModleUrl : releaseModleUrl;
    }

    /**
     * Runs a bulk sync (no id) on the shared pool so the caller is not blocked on network I/O.
     */
    void asyncInitModleJson() {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                syncModleFromNet(null);
            }
        });
    }

    /**
     * Returns null when the key has never been cached.
     */
    public String getFromData (String key) {
        SharedPreferences sp = getSP();
        return sp.getString(key,null);
    }

    /**
     * Each failed step throws SyncModelException with a message from the errors map. The catch at
     * the end swallows it along with any other Throwable, so callers see only null.
     */
    public String syncModleFromNet(String modleId) {
        final Map<Integer, String> errors = new HashMap<Integer, String>() {
            {
                put(-1, "Net work disable!");
                put(-2, "Rsp is not 200!");
                put(-3, "RespseContent is invalide!");
                put(-4, "RespseContent code is not 0!");
                put(-5, "RespseContent data is null!");
                put(-6, "RespseContent templates is invalide!");
                put(-7, "Not found modleId:");
            }
        };
        try{
            if(!NetUtil.isNetworkAvailable(context)) {
                throw new SyncModelException(errors.get(-1));
            }
            // Resetting mUrl before appending the query keeps repeated calls from stacking a
            // second "?appId=" onto the stored URL.
            setRequestUrl(context);
            // Test mode is inferred from whether the resolved endpoint differs from the release
            // one, and is passed on to both HTTP calls.
            boolean isTest = !mUrl.equals(releaseModleUrl);
            mUrl =  mUrl + "?appId="+ AppPackageUtil.getPushEfoxAppId(context)+ "&version=1&sdkver=214.1.741-game";
            PushLog.inst().log(TAG+".syncModleFromNet,mUrl = " + mUrl + ",isTest = " + isTest + ", modelId = " + modleId);
            PushHttpUtil.PushHttpResp mResult = PushHttpUtil.getModle(TAG, mUrl, isTest);
            PushLog.inst().log(TAG+".syncModleFromNet httpStatusCode:" +mResult.statusCode+", reason:"+mResult.reason);
            if (mResult.statusCode != 200) {
                throw new SyncModelException(errors.get(-2));
            }
            String content = mResult.result;
            PushLog.inst().log(TAG+".syncModleFromNet, mResult.content = " + content);
            if (content == null || content.isEmpty()) {
                throw new SyncModelException(errors.get(-3));
            }
            JSONObject contentJson = new JSONObject(content);
            // A missing "code" or "msg" throws JSONException, which is handled as a failed sync.
            int code = contentJson.getInt("code");
            contentJson.getString("msg");
            if (code != 0) {
                throw new SyncModelException(errors.get(-4));
            }
            JSONObject data = contentJson.getJSONObject("data");
            if (data == null) {
                throw new SyncModelException(errors.get(-5));
            }
            JSONArray templates = data.getJSONArray("templates");
            if (templates == null || templates.length() <= 0) {
                throw new SyncModelException(errors.get(-6));
            }

            // A null or empty id selects bulk caching mode.
            if(StringUtil.isNullOrEmpty(modleId)){
                SharedPreferences sp = getSP();
                for (int i = 0; i < templates.length(); i++) {
                    JSONObject modle = templates.optJSONObject(i);
                    String templateId = modle.optString("templateId");
                    String value = sp.getString(templateId, null);
                    // Existing entries are never overwritten here. Example: the cache holds "a"
                    // and the response lists "a" and "b"; only "b" is stored, yet the returned
                    // string contains both.
                    if (TextUtils.isEmpty(value)) {
                        PushLog.inst().log(TAG + ".syncModleFromNet, localCache templateId = %s, will be save", templateId, value);
                        String modelJson = modle.getString("content");
                        if (!TextUtils.isEmpty(modelJson)) {
                            sp.edit().putString(templateId,modelJson).apply();
                        }
                    }
                }
                return templates.toString();
            }else {
                // In id mode the first matching entry whose download is non-empty overwrites the
                // cache and is returned. An empty download lets the loop go on to later entries.
                for (int i = 0; i < templates.length(); i++) {
                    JSONObject modle = templates.getJSONObject(i);
                    String id = modle.getString("templateId");
                    if (!TextUtils.isEmpty(modleId) && !TextUtils.isEmpty(id) && modleId.equals(id)) {
                        String url = modle.getString("url");
                        PushHttpUtil.PushHttpResp resultData = PushHttpUtil.getTemplateJson(url, isTest);
                        PushLog.inst().log(TAG + ".syncModleFromNet setp2, modelUrl = " + url + ",isTest = " + isTest);
                        if (resultData != null && !TextUtils.isEmpty(resultData.result)) {
                            PushLog.inst().log(TAG + ".syncModleFromNet setp2, resultData=" + resultData.result);
                            getSP().edit().putString(id, resultData.result).apply();
                            return resultData.result;
                        }
                    }
                }
            }
            // Reached only in id mode, when no matching entry produced content.
            throw new SyncModelException(errors.get(-7)+modleId);
        }catch (Throwable e) {
            PushLog.inst().log(TAG+".syncModleFromNet failed " + e.toString());
        }
        return null;
    }


    public static class SyncModelException extends Exception {
        public SyncModelException(String detailMessage) {
            super(detailMessage);
        }
    }
}
