/*
 * Sends an app unbind request as a JSON POST on a pool thread, retrying on failure. It then
 * reports the outcome to metrics and event reporting and hands the result to
 * PushService.unregPushAppRes. Callers fill the shared singleton through setReportValue and
 * setRequstUrl before calling asyncSubmitFrom, and the ReportTask reads those same mUrl and
 * mJsonData fields when it runs. The isRunning flag is set once a task is queued and cleared at
 * the end of run, so calls made in between are ignored. When a response body arrives, it replaces
 * mJsonData.
 */
package com.yy.pushsvc.report;

import android.text.TextUtils;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenUnBindHttp {

    private static final String TAG = "YYTokenUnBindHttp";
    /**
     * Created eagerly; the constructor is private, so getinstance is the only way to reach it.
     */
    private static final YYTokenUnBindHttp instance = new YYTokenUnBindHttp();

    /**
     * doSubmit compares against this with equals, so any URL other than this one makes the fourth
     * post argument true.
     */
    public static String releaseUnBindUrl = "https://unbind-api.example/push/UnRegPushApp";
    /**
     * Format pattern with one %s slot.
     */
    public static String testUnBindUrl = "https://%s:4080/push/UnRegPushApp";


    /**
     * volatile so the reset made on the pool thread at the end of run is seen by the thread
     * calling asyncSubmitFrom.
     */
    private volatile boolean isRunning = false;
    private String mUrl;
    /**
     * Request body. Keys accumulate across setReportValue calls and are not cleared here; the
     * whole object is only replaced by the parsed response at the end of a run.
     */
    private JSONObject mJsonData = new JSONObject();

    /**
     * Outcome codes held in ReportTask.reportState.
     */
    public static int REPORT_SUCCESS  = 0;
    public static int REPORT_FAILED   = 1;
    public static int REPORT_TIMEOUT  = 2;

    private YYTokenUnBindHttp() {

    }

    public static YYTokenUnBindHttp getinstance() {
        return instance;
    }



    /**
     * Returns at once; the HTTP work and all reporting happen on a PushThreadPool thread.
     */
    public void asyncSubmitFrom() {
        if (!isRunning) {
            PushLog.inst().log("YYTokenUnBindHttp.asyncSubmitFrom isRunning = " + isRunning);
            PushThreadPool.getPool().execute(new ReportTask());
            isRunning = !isRunning;
        }

    }



    /**
     * JSONObject.put rejects some values, such as a non-finite double; those are logged and
     * dropped instead of thrown.
     */
    public void setReportValue(String key,Object value) {
        try {
            mJsonData.put(key,value);
        } catch (JSONException e) {
            PushLog.inst().log("set json data exception " + e.getMessage());
        }
    }

    /**
     * Must be set before asyncSubmitFrom. doSubmit calls mUrl.equals, so a null URL throws there
     * and that attempt counts as failed.
     */
    public void setRequstUrl(String url) {
        mUrl = url;
    }

    private class ReportTask implements Runnable {
        /**
         * Holds the last failure description for the fail reports. It is rewritten on every
         * attempt.
         */
        private String uploadReason = "uploadInitState";
        /**
         * Set only on a 200 response, so it keeps the last 200 body even if a later attempt fails.
         */
        private String reposeContent;
        private int reportState;

        /**
         * Returns true only for HTTP 200 with a non-empty body. Any other status, an empty body or
         * an exception returns false and leaves a description in uploadReason. Example: status 500
         * sets uploadReason to "httpCode:500, reason:..." and returns false.
         */
        private boolean doSubmit() {
            try {
                PushHttpUtil.PushHttpResp resp = PushHttpUtil.post("YYTokenUnBindHttp", mUrl, mJsonData.toString(),
                        !mUrl.equals(releaseUnBindUrl));
                PushLog.inst().log("YYTokenUnBindHttp,doSubmit(),url=" + mUrl + ",req=" + mJsonData.toString() + "///res=" + resp);
                int httpStatusCode =resp.statusCode;

                uploadReason = "httpCode:"+ httpStatusCode + ", reason:" + resp.reason;
                PushLog.inst().log("YYTokenUnBindHttp.doSubmit httpStatusCode:" + httpStatusCode + ", reason:" + resp.reason);

                if (httpStatusCode != 200) {
                    PushLog.inst().log("YYTokenUnBindHttp.doSubmit postfrom data error " + httpStatusCode);
                    return false;
                }

                reposeContent = resp.result;
                PushLog.inst().log("YYTokenUnBindHttp.doSubmit, mResult.content = " + reposeContent);

                if (reposeContent == null || reposeContent.isEmpty()) {
                    // Appends rather than replaces, so the reason still carries the HTTP code.
                    uploadReason = uploadReason + " reposeContent is null or empty";
                    return false;
                }
                return true;

            } catch (Exception e) {
                e.printStackTrace();
                PushLog.inst().log("YYTokenUnBindHttp.doSubmit, post failed " + e.toString());
                // A null mUrl or any post failure ends here, with the exception text as the
                // reason.
                uploadReason = e.toString();
                return false;
            }

        }

        @Override
        public void run() {
            PushLog.inst().log("YYTokenUnBindHttp.ReportTask::run");
            PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState",
                    "appUnBindReqByHttpCnt");
            // Starting value only; the loop below always runs at least once and replaces it with
            // SUCCESS or FAILED.
            reportState = REPORT_TIMEOUT;
            // Pre-decrement from 5 gives four attempts (retry 4, 3, 2, 1). Each failure is
            // followed by a 3 s sleep, so a run that fails every time sleeps 12 s in total.
            int retry = 5;
            while (--retry > 0) {
                boolean isOk = doSubmit();
                if (isOk) {
                    reportState = REPORT_SUCCESS;
                    break;
                } else {
                    try {
                        reportState = REPORT_FAILED;
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        // An interrupt stops retrying with reportState already FAILED and the
                        // interrupt as the reason.
                        PushLog.inst().log("YYTokenUnBindHttp.run sleep exception " + e.getMessage());
                        uploadReason = e.toString();
                        break;
                    }
                }
            }

            try {
                if (!TextUtils.isEmpty(reposeContent)) {
                    // From here on, account, appID and resCode are read from the response body,
                    // not the request. A missing key throws and is swallowed by the catch below.
                    mJsonData = new JSONObject(reposeContent);

                    if (reportState == REPORT_SUCCESS) {
                        PushReporter.getInstance().newReportSucEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId",
                                PushService.instance().getTokenID());
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState",
                                "appUnBindResByHttpSucCnt");
                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),mJsonData.getString("account"),
                                mJsonData.getInt("resCode"));
                    } else if (reportState == REPORT_FAILED){
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId",
                                "401", uploadReason,PushService.instance().getTokenID());

                        PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState",
                                "appUnBindsResByHttpFailCnt");
                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),
                                mJsonData.getString("account"),
                                mJsonData.getInt("resCode"));

                    } else {
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId",
                                "0", uploadReason,PushService.instance().getTokenID());

                        PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState",
                                "appUnBindResByHttpTimeoutCnt");

                        PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),
                                mJsonData.getString("account"), -1);

                    }

                } else {
                    // No usable body, so account and appID come from the request data that was
                    // sent, and -1 is passed as the result code.
                    PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account"), "AppUnBindResByHttpEventId",
                            "401", uploadReason,PushService.instance().getTokenID());

                    PushReporter.getInstance().reportReturnCodeToMetrics("AppUnBindByHttpState",
                            "appUnBindsResByHttpFailCnt");

                    PushService.instance().unregPushAppRes(mJsonData.getInt("appID"),
                            mJsonData.getString("account"), -1);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached even when reporting threw, since the catch above swallows it; after this a
            // new asyncSubmitFrom can queue another task.
            isRunning = false;

        }
    }

}
