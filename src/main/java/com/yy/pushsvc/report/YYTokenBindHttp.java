/*
 * Singleton that posts a JSON bind request to a configured URL on the push thread pool with
 * retries, then reports the outcome and passes the server reply on. Callers build the request with
 * setReportValue and setRequstUrl, then call asyncSubmitFrom. The isRunning flag stops a second
 * task from starting until the running one finishes. The task counts requests and results in
 * metrics, reports a success or failure event, hands appID, account and a result code to
 * PushService.regPushAppRes, and saves a new tokenID from the reply when it differs from the
 * service's current one.
 */
package com.yy.pushsvc.report;

import android.text.TextUtils;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenBindHttp {
    private static final String TAG = "YYTokenBindHttp";
    private static final YYTokenBindHttp instance = new YYTokenBindHttp();
    /**
     * Matched exactly in doSubmit; any other URL makes the post pass true as PushHttpUtil's last
     * argument.
     */
    public static String releaseBindUrl = "https://short-push.example/push/RegPushApp";
    /**
     * A format string that takes a host.
     */
    public static String testBindUrl = "https://%s:4080/push/RegPushApp";

    /**
     * Outcome codes stored in ReportTask.reportState and used to pick which reports run.
     */
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;

    /**
     * Set after the task is queued and cleared at the end of ReportTask.run.
     */
    private volatile boolean isRunning = false;
    private String mUrl;
    /**
     * Holds the request fields. After a non-empty reply it is replaced by the parsed reply, so it
     * is state shared between setReportValue and the running task.
     */
    private JSONObject mJsonData = new JSONObject();
    private PushService mPushsvc;

    private YYTokenBindHttp() {

    }

    public static YYTokenBindHttp getinstance() {
        return instance;
    }

    /**
     * Each task keeps its own outcome, last reply body and failure reason. uploadReason holds a
     * placeholder until a post or an exception sets it.
     */
    private class ReportTask implements Runnable {
        private int reportState;
        private String reposeContent;
        private String uploadReason = "uploadInitState";

        /**
         * Returns true only for HTTP 200 with a non-empty body, and keeps that body in
         * reposeContent for run. Any exception, for example a null mUrl reaching equals, is caught
         * and its text becomes uploadReason.
         */
        private boolean doSubmit() {
            boolean suc = false;
            try {
                PushHttpUtil.PushHttpResp result = PushHttpUtil.post("YYTokenBindHttp", mUrl, mJsonData.toString(), !mUrl.equals(releaseBindUrl));

                PushLog.inst().log("YYTokenBindHttp,doSubmit(),url=" + mUrl + ",req=" + mJsonData.toString() + "///res=" + result);

                int httpStatusCode = result.statusCode;
                uploadReason = "httpCode:" + httpStatusCode + ", reason:" + result.reason;
                PushLog.inst().log("YYTokenBindHttp.doSubmit httpStatusCode:" + httpStatusCode + ", reason:" + result.reason);

                if (httpStatusCode == 200) {
                    reposeContent = result.result;
                    PushLog.inst().log("YYTokenBindHttp.doSubmit, mResult.content = " + reposeContent);

                    if (reposeContent == null || reposeContent.isEmpty()) {
                        uploadReason += " reposeContent is null or empty";
                        suc = false;
                    } else {
                        suc = true;
                    }

                } else {
                    PushLog.inst().log("YYTokenBindHttp.doSubmit postfrom data error " + httpStatusCode);
                    suc = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                PushLog.inst().log("YYTokenBindHttp.doSubmit, post failed " + e.toString());
                uploadReason = e.toString();
                suc = false;
            }

            return suc;
        }

        @Override
        public void run() {
            PushLog.inst().log("YYTokenBindHttp.ReportTask::run");
            //统计AppBindReq请求次数
            PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindReqByHttpCnt");
            reportState = REPORT_TIMEOUT;
            // The pre-decrement means at most loopCount - 1 = 4 posts. Each failure is followed by
            // a 3 s sleep, including the last one, so a run that fails every time waits 12 s in
            // total.
            int loopCount = 5;
            int interval = 3 * 1000; //X * 1000 millsecond

            while (--loopCount > 0) {
                if (doSubmit()) {
                    reportState = REPORT_SUCCESS;
                    break;
                } else {
                    try {
                        // An interrupt during the sleep stops the retries, leaving the state
                        // FAILED and the interrupt text as the reason.
                        reportState = REPORT_FAILED;

                        Thread.sleep(interval);
                    } catch (InterruptedException exp) {
                        PushLog.inst().log("YYTokenBindHttp.run sleep exception " + exp.getMessage());
                        uploadReason = exp.toString();
                        break;
                    }
                }
            }


            try {
                if (!TextUtils.isEmpty(reposeContent)) {
                    // Replaces the shared request object with the parsed reply, so account, appID
                    // and resCode below are read from the reply, and any later submit posts these
                    // fields. A missing key makes getLong or getInt throw; the catch below handles
                    // it, the remaining reports are skipped, and isRunning is still cleared.
                    mJsonData = new JSONObject(reposeContent);

                    if (reportState == REPORT_SUCCESS) {
                        PushReporter.getInstance().newReportSucEvtToHiido(mJsonData.getLong("account")
                                , "AppBindResByHttpEventId"
                                , PushService.instance().getTokenID());

                        //统计AppBindRes请求次数
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindResByHttpSucCnt");
                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"),
                                mJsonData.getString("account"),
                                mJsonData.getInt("resCode"));
                    } else if (reportState == REPORT_FAILED) {
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account")
                                , "AppBindResByHttpEventId"
                                , "401"
                                , uploadReason
                                , PushService.instance().getTokenID());

                        //统计AppBindRes请求次数
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindsResByHttpFailCnt");
                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"),
                                mJsonData.getString("account"),
                                mJsonData.getInt("resCode"));
                    } else {
                        PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account")
                                , "AppBindResByHttpEventId"
                                , "0"
                                , uploadReason
                                , PushService.instance().getTokenID());

                        //统计AppBindRes请求次数
                        PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindResByHttpTimeoutCnt");
                        PushService.instance().regPushAppRes(mJsonData.getInt("appID"),
                                mJsonData.getString("account"),
                                -1);
                    }
                    // Saves the reply's tokenID only when it is non-empty, a service was passed
                    // in, and it differs from the service's current token.
                    if (mJsonData.has("tokenID")) {
                        String yYToken = mJsonData.getString("tokenID");

                        if (!TextUtils.isEmpty(yYToken) && mPushsvc != null) {
                            String currentYYToken = mPushsvc.getTokenID();
                            if (!yYToken.equals(currentYYToken)) {
                                //更新yy token
                                PushTokenState.getInstance().saveYYTokenToDb(yYToken);
                            }
                        }
                    }

                } else {
                    // With no reply body, account and appID are read from the request fields still
                    // held in mJsonData, and -1 is passed as the result code.
                    PushReporter.getInstance().newReportFailEvtToHiido(mJsonData.getLong("account")
                            , "AppBindResByHttpEventId"
                            , "401"
                            , uploadReason
                            , PushService.instance().getTokenID());

                    //统计AppBindRes请求次数
                    PushReporter.getInstance().reportReturnCodeToMetrics("AppBindByHttpState", "appBindsResByHttpFailCnt");
                    PushService.instance().regPushAppRes(mJsonData.getInt("appID"),
                            mJsonData.getString("account"),
                            -1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after both success and exceptions, so the next asyncSubmitFrom can start a
            // new task.
            isRunning = false;  /* set flag */
        }
    }

    /**
     * Starts a task only when none is running. A call made while a task runs is dropped, though
     * mPushsvc is still replaced and is seen by the running task.
     */
    public void asyncSubmitFrom(PushService pushsvc) {
        mPushsvc = pushsvc;
        if (!isRunning) {
            PushLog.inst().log("YYTokenBindHttp.asyncSubmitFrom isRunning = " + isRunning + ",mJsonData=" + this.mJsonData.toString());

            PushThreadPool.getPool().execute(new ReportTask());
            isRunning = true;  /* set flag */
        }
    }

    /**
     * Adds or overwrites one request field. A JSONException from put is only logged, and that
     * field is left unset.
     */
    public void setReportValue(String key, Object obj) {
        try {
            this.mJsonData.put(key, obj);
        } catch (JSONException e) {
            PushLog.inst().log("set json data exception " + e.getMessage());
        }
    }

    /**
     * Must be set before submitting. A null URL makes every doSubmit attempt fail inside its catch
     * block.
     */
    public void setRequstUrl(String url) {
        this.mUrl = url;
    }
}
