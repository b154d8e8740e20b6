/*
 * Fetches a server-configured list of local pushes over HTTP, stores it in SharedPreferences and
 * the push database, and answers the rules for when a local push may be shown. A caller first sets
 * the context and test mode with setReqestValue, then calls asynGetLocalPush. A ReqRunable on the
 * shared thread pool builds the query URL, sends the request and parses the reply in saveData.
 * saveData also saves the show time, the receive-count threshold and the version. If that yields
 * no items, a GetCacheRunable reads the stored list from the database instead. Both runnables
 * write the cache field from pool threads, and the callback runs on whichever pool thread
 * finishes.
 */
package com.yy.pushsvc.localpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.HdidUtil;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.StringUtil;
import com.yy.pushsvc.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

class AsyncLocalPushStore {

    private static final String releaseBindUrl = "https://push-api1.example/push/data/getLocalPush";
    private static final String testBindUrl    = "https://push-api-test.example/push/data/getLocalPush";

    private static final String TAG = "AsyncLocalPushStore";

    /**
     * Chooses the test or release endpoint, and is sent as "1" or "0" with the request and failure
     * reports.
     */
    private boolean isTest = false;

    private static final String SHOW_TIME = "cnfTriggeShowWhenTimeAt";     //云控本地推送规则的显示时间
    private static final String RECV_COUNT = "cnfTriggeShowWhenRevCount";  //云控本地推送规则的消息数量
    private static final String LAST_SHOW_TIME = "lastShowLocalPushTime";  //最后一次显示本地推送的时间

    /**
     * Set only by the two runnables on pool threads; null until one of them completes.
     */
    private List<PushDBHelper.PushLocalPush> cache;
    private Context context;
    private PushDBHelper mDb;

    /**
     * Returns 0 when nothing is stored or the read throws; with a threshold of 0,
     * isSatifyRecvCount can never return true.
     */
    private int getRecvCountCnf() {
        int count = 0;
        try {
            count = getSP().getInt(RECV_COUNT, 0);
        } catch (Throwable e) {

        }
        return count;
    }

    /**
     * Every read and write here uses one private preferences file named after TAG.
     */
    private SharedPreferences getSP() {

        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * Compares against the stored version (default "0") and, when it differs, stores the new one
     * right away, before saveData parses any items. Example: with nothing stored and a reply
     * version of "3", "0" differs, "3" is saved and false is returned; the next reply with "3"
     * returns true. A later exception in saveData still leaves the new version recorded.
     */
    private boolean isEquelVer(String version) {

        String sp_version = getSP().getString("version", "0");
        if(sp_version.equals(version)) return true;

        saveNewVer(version);

        return false;
    }

    /**
     * Returns an empty list when code is not 0, data is missing, the version is unchanged or the
     * first step throws; items added before a later exception are still returned.
     */
    private List<PushDBHelper.PushLocalPush> saveData(String json) {
        List<PushDBHelper.PushLocalPush> plist = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            int rescode = object.optInt("code", -1);
            if(rescode != 0) return plist;

            JSONObject data = object.optJSONObject("data");
            if(data == null) return plist;

            String version = data.optString("version");
            if (isEquelVer(version)) {
                PushLog.inst().log(TAG + "- saveData is same version!");
                return plist;
            }

            String showTime = data.optString("showTime");
            if(!StringUtil.isNullOrEmpty(showTime)) {
                saveShowTime(showTime);  //保存显示时间的云控配置
            }else {
                // A missing showTime stops parsing before the count, the list or the database are
                // touched, so the stored items stay as they were.
                throw new Exception("showTime is Null!!");
            }

            // Defaults to a threshold of 1 when the reply has no count.
            int count = data.optInt("count", 1);
            saveRecvCountCnf(count);  //保存显示数量的云控配置

            JSONArray array = data.optJSONArray("pushList");
            if (array == null ) {
                throw new Exception("pushList is Null!!");
            }

            PushDBHelper db = PushDBHelper.getInstance(context);
            if (db == null) {
                throw new Exception("unSave db is Null!!");
            }

            // Old rows are cleared before inserting, so the database holds only this reply's
            // items; if a later item fails to parse, the rows saved before it remain.
            db.removePushLocalFromDb();

            for (int i = 0; i < array.length(); i++) {

                String payload = null;
                // Each element's androidMsg is itself a JSON string that is parsed again to get
                // payload; an element that is not an object, or an androidMsg that cannot be
                // parsed, throws and ends the loop. sendFg starts at 0 for every stored item.
                JSONObject jsonObject = (JSONObject) array.get(i);
                String pushId = jsonObject.optString("pushId");
                String androidMsg = jsonObject.optString("androidMsg");
                JSONObject androidJson = new JSONObject(androidMsg);
                payload = androidJson.optString("payload");
                long createTime = jsonObject.optLong("createTime");
                int ttl = jsonObject.optInt("ttl");
                int sendFg = 0;

                PushDBHelper.PushLocalPush localPush = new PushDBHelper.PushLocalPush(pushId, payload, createTime, ttl, sendFg);
                plist.add(localPush);

                db.saveLocalPushToDB(localPush);
            }
            return plist;

        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- saveData: " + Log.getStackTraceString(e));
            return plist;
        }
    }

    private void saveNewVer(String version) {
        try {
            getSP().edit().putString("version", version).apply();
        } catch (Throwable e) {
            PushLog.inst().log("AsyncLocalPushStore- saveNewVer: %s, " + Log.getStackTraceString(e), version);
        }
    }

    private void saveRecvCountCnf(int count) {
        try {
            getSP().edit().putInt(RECV_COUNT, count).apply();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- saveRecvCount: " + Log.getStackTraceString(e));
        }
    }

    private void saveShowTime(String time) {
        try {
            getSP().edit().putString(SHOW_TIME, time).apply();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- saveShowTime: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Returns without calling the callback when setReqestValue has not supplied a context; a null
     * callback is replaced with a no-op so the wrapper below can call it unconditionally.
     */
    public void asynGetLocalPush(Callback callback) {

        if(context == null) {
            return;
        }

        if (callback == null) {
            callback = new Callback() {
                @Override
                public void onFinish(List<PushDBHelper.PushLocalPush> list) {

                }
            };
        }

        final  Callback finalCallback = callback;
        PushThreadPool.getPool().execute(new ReqRunable(new Callback() {
            @Override
            public void onFinish(List<PushDBHelper.PushLocalPush> list) {

                // An empty or failed network result falls back to reading the DB on another pool
                // task. If the request throws before saving data, onFinish is called with null.
                if (list != null && list.size() > 0) {

                    PushReporter.getInstance().newReportSucEvtToHiido(PushMgr.getInstace().getAccount(),
                            LocalPushConstance.REPORT_LOCAL_PUSH_RES_FROM_NET, ""+list.size());

                    finalCallback.onFinish(list);
                } else {
                    PushThreadPool.getPool().execute(new GetCacheRunable(finalCallback));
                }
            }
        }));

        // The request event is reported right after the task is queued, not when the request
        // completes.
        PushReporter.getInstance().newReportSucEvtToHiido(PushMgr.getInstace().getAccount(),
                LocalPushConstance.REPORT_LOCAL_PUSH_REQ, isTest?"1":"0");
    }

    public List<PushDBHelper.PushLocalPush> getCache() {
        return cache;
    }

    /**
     * Returns 0 when nothing has been saved yet, but the current time if the read throws.
     */
    public long getLastShowTime() {
        try {
            return getSP().getLong(LAST_SHOW_TIME, 0);
        } catch (Throwable e) {

        }
        return System.currentTimeMillis();
    }

    /**
     * Reads straight from the database on the caller's thread and creates mDb on first use; it
     * does not touch the cache field.
     */
    public List<PushDBHelper.PushLocalPush> getLocalPushList() {

        if (mDb == null) {
            mDb = PushDBHelper.getInstance(context);
        }
        return mDb.getLocalPushFromDb(null);
    }

    public String getShowTime() {
        String time = null;
        try {
            time = getSP().getString(SHOW_TIME, null);
        } catch (Throwable e) {

        }
        return time;
    }

    /**
     * True when fewer messages were received between start and end than the stored threshold: with
     * a threshold of 3, two messages give true and three give false.
     */
    public boolean isSatifyRecvCount(long start, long end) {

        //先判断该时间段内收到的消息数量是否少于配置的数量。
        if (mDb == null) {
            mDb = PushDBHelper.getInstance(context);
        }
        PushLog.inst().log(TAG + "- isSatifyRecvCount: time=[%s---%s]", TimeUtil.millsecToDate(start), TimeUtil.millsecToDate(end));
        List<Long> list = mDb.getHistroyRevMsgFromDb(start, end);
        int size = list.size();
        int cnt = getRecvCountCnf();
        PushLog.inst().log(TAG + "- isSatifyRecvCount: size=" + size + ",cnt=" + cnt);
        if (size < cnt) return true;

        return false;
    }

    public void saveLastShowTime(long time) {
        try {
            getSP().edit().putLong(LAST_SHOW_TIME, time).apply();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "- saveLastShowTime: " + Log.getStackTraceString(e));
        }
    }

    /**
     * Must be called before asynGetLocalPush or any preferences or database method, since they all
     * read context; returns this for chaining.
     */
    public AsyncLocalPushStore setReqestValue(Context context, boolean isTest) {
        this.isTest = isTest;
        this.context = context;

        return this;
    }

    public interface Callback {

        void onFinish(List<PushDBHelper.PushLocalPush> list);
    }

    /**
     * Runs the network request; its callback is the wrapper from asynGetLocalPush, which falls
     * back to the database on a null or empty list.
     */
    private class ReqRunable implements Runnable {

        AsyncLocalPushStore.Callback callback;

        public ReqRunable(AsyncLocalPushStore.Callback callback) {
            if (callback == null) {
                this.callback = new AsyncLocalPushStore.Callback() {
                    @Override
                    public void onFinish(List<PushDBHelper.PushLocalPush> list) {

                    }
                };
            } else {
                this.callback = callback;
            }
        }

        void reportReqFailed(String reason) {
            try {
                PushReporter.getInstance().newReportFailEvtToHiido(PushMgr.getInstace().getAccount(),
                        LocalPushConstance.REPORT_LOCAL_PUSH_REQ_FAILED,
                        "-1", reason, isTest ? "1" : "0");
            } catch (Throwable e) {
                Log.e(TAG, "reportReqFailed: ", e);
            }
        }

        @Override
        public void run() {

            // Once onFinish has been reached, an exception thrown from inside it is logged and
            // reported but does not lead to a second call with null.
            boolean finished = false;
            try {

                // No network is handled like a failed request: it is reported and the callback
                // gets null.
                if (!NetUtil.isNetworkAvailable(context)) {
                    throw new Exception("Net work disable! ");
                }

                String url = isTest ? AsyncLocalPushStore.testBindUrl : AsyncLocalPushStore.releaseBindUrl;
                String appid = AppPackageUtil.getPushEfoxAppId(context);
                String y9 = HdidUtil.getHdid(context);
                TicketInfo info = PushMgr.getInstace().getTiecketInfo();
                // y8 is the ticket's uid, or "0" when there is no ticket or no uid.
                String y8 = (info != null && info.uid != null) ? info.uid : "0";
                String version = AppPackageUtil.getAppVersion(context);
                String lang = Locale.getDefault().getLanguage();
                String country = Locale.getDefault().getCountry();
                StringBuffer sb = new StringBuffer(url);
                // The query carries appid, y9, y8, version, the default locale's language as lang,
                // and its country as y2.
                sb.append("/?appid=" + appid).append("&y9=" + y9).append("&y8=" + y8).append("&version=" + version)
                        .append("&lang=" + lang).append("&y2=" + country);
                String mUrl = sb.toString();
                PushLog.inst().log("AsyncLocalPushStore- ReqRunable url: " + mUrl);

                // resp is used without a null check. Any exception ends in reportReqFailed, and the
                // callback then gets null.
                PushHttpUtil.PushHttpResp resp = PushHttpUtil.getModle(TAG, mUrl, isTest);

                if (!resp.isSucceed) {

                    throw new Exception("Response unsuccess! statusCode=" + resp.statusCode + ",reason=" + resp.reason);
                }
                PushLog.inst().log("AsyncLocalPushStore- resp success! " + resp.result);

                // An empty list here, for example when the version is unchanged, makes the wrapper
                // read the stored items from the database.
                cache = saveData(resp.result);
                finished = true;
                callback.onFinish(cache);

            } catch (Throwable e) {

                PushLog.inst().log("AsyncLocalPushStore- ReqRunable: " + Log.getStackTraceString(e));
                reportReqFailed(Log.getStackTraceString(e));
                if (!finished) {
                    callback.onFinish(null);
                }
            }
        }
    }

    /**
     * Fallback reader that replaces cache with all stored items and passes them on; on any
     * exception it only logs, so the callback is then never called.
     */
    private class GetCacheRunable implements Runnable {

        AsyncLocalPushStore.Callback callback;

        public GetCacheRunable(AsyncLocalPushStore.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {

            try {
                PushDBHelper db = PushDBHelper.getInstance(context);
                cache = db.getLocalPushFromDb(null);

                int size = cache.size();
                PushReporter.getInstance().newReportSucEvtToHiido(PushMgr.getInstace().getAccount(),
                        LocalPushConstance.REPORT_LOCAL_PUSH_RES_FROM_CACHE,
                        "" + size);
                callback.onFinish(cache);

            } catch (Throwable e) {

                PushLog.inst().log(TAG + "- GetCacheRunable: " + Log.getStackTraceString(e));
            }

        }
    }
}
