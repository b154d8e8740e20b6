/*
 * Decodes report events that arrive as byte arrays and routes them by type code. Some become event
 * objects that go back to ReportImpl.sendEvent, which passes them to every registered watcher.
 * Others become statistics events, sent through the statistics API on mReport.mProtoMgr, and count
 * or return-code metrics, sent through the metrics helper under SCODE. Type 5 instead queues an
 * HTTP GET or POST on a ProtoThreadPool task. The handler's only state is the ReportImpl it was
 * built with, so that object's mProtoMgr must be set before any event type that reads it arrives.
 */
package com.bratevik.report;

import static com.bratevik.utils.YLog.info;

import com.yy.hiidostatis.api.PropCoreImpl;
import com.bratevik.base.ProtoThreadPool;
import com.bratevik.outlet.ReportEvent;
import com.bratevik.outlet.ReportEvent.ETCrashSig;
import com.bratevik.outlet.ReportEvent.ETReportFirstApEvent;
import com.bratevik.outlet.ReportEvent.ETReportHttpData;
import com.bratevik.outlet.ReportEvent.ETReportLinkNotReady;
import com.bratevik.outlet.ReportEvent.ETReportPingEvent;
import com.bratevik.outlet.ReportEvent.ETReportTimeout;
import com.bratevik.outlet.ReportEvent.ETStatus;
import com.bratevik.outlet.ReportEvent.ETWriteLog;
import com.bratevik.outlet.ReportEvent.HiidoReportUriAndRtt;
import com.bratevik.sess.SessOpentracingHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReportEventHandler {

    /**
     * Owning reporter: it supplies the watcher fan-out through sendEvent, mProtoMgr for ids and
     * the statistics API, and the metrics helper.
     */
    private ReportImpl mReport;
    /**
     * Passed as the first argument to every reportCount and reportReturnCode call in this class.
     */
    final static int SCODE = 50108;
    public ReportEventHandler(ReportImpl report) {
        mReport = report;
    }

    /**
     * Returns as soon as the request is queued, so the caller never sees the response or any
     * network error. Example: url bytes U and data bytes D give the request string U?D.
     */
    public void onSendHttpData(byte[] content) {
        ETReportHttpData httpData = new ETReportHttpData();
        httpData.unmarshall(content);

        // Both byte arrays are decoded with the platform default charset. The "?" is added even
        // when data is empty, so an empty data field leaves a trailing "?".
        String realurl = new String(httpData.url) + "?" + new String(httpData.data);
        // replaceAll takes a regular expression; "\0" is the Java NUL character, so each NUL
        // becomes the digit character '0'. The POST body below gets the same treatment.
        realurl = realurl.replaceAll("\0", "0");

        // With isPost false only the query-string URL is requested. With it true, the same URL,
        // query included, is posted with content as the body.
        if(!httpData.isPost) {
            getHttpURLConnection(realurl);
        } else {
            postHttpURLConnection(realurl, new String(httpData.content).replaceAll("\0", "0"));
        }
    }

    /**
     * Static and stateless: it queues one task and returns. The response body is never read, and
     * failures are logged, never thrown to the caller.
     */
    public static void getHttpURLConnection(String urlstr) {

        ProtoThreadPool.getInstance().addTask(
                new Runnable() {
                    @Override
                    public void run() {

                        HttpURLConnection connection = null;
                        InputStream inputStream = null;
                        try {
                            connection = (HttpURLConnection) new URL(urlstr).openConnection();

                            // Connect and read each have a 5000 ms limit, so a stalled server ties
                            // up a pool thread for about 5 seconds per phase at most.
                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(5000);
                            // getInputStream is what sends the request and waits for the response
                            // status. HttpURLConnection throws an IOException here for error
                            // statuses, which lands in the catch below.
                            inputStream = connection.getInputStream();

                        } catch (Exception e) {
                            e.printStackTrace();

                            info("YYSDK", "get http data fail, ex:" + e.getLocalizedMessage());
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }


                        // Runs after the finally block, so the stream is closed only once
                        // disconnect has already run.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e1) {
                                info("YYSDK", "get httpdata Close OutputStream error:%s", e1.toString());
                            }
                        }
                    }

                });
    }

    /**
     * Queues one task and returns. The body is written with content.getBytes(), which uses the
     * platform default charset. Only a connect timeout is set on this path.
     */
    public static void postHttpURLConnection(String urlstr, String content) {

        ProtoThreadPool.getInstance().addTask(
                new Runnable() {
                    @Override
                    public void run() {

                        HttpURLConnection connection = null;
                        OutputStream outputStream = null;
                        try {
                            connection = (HttpURLConnection) new URL(new String(urlstr)).openConnection();

                            connection.setRequestMethod("POST");
                            connection.setConnectTimeout(5000);
                            // setDoOutput(true) must come before getOutputStream, or
                            // HttpURLConnection throws a ProtocolException.
                            connection.setDoOutput(true);
                            outputStream = connection.getOutputStream();
                            byte[] data = content.getBytes();

                            outputStream.write(data);
                            outputStream.flush();

                            // Reading the response code completes the exchange. Any status other
                            // than exactly 200, including other 2xx codes, is logged as a failure,
                            // and nothing is retried.
                            int res = connection.getResponseCode();
                            if (res != 200) {
                                info("YYSDK", "fail to post http data, rescode=" + res);
                            } else {
                                info("YYSDK", "post http data success");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            info("YYSDK", "post http data fail, ex:" + e.getLocalizedMessage());
                        } finally {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e1) {
                                    info("YYSDK", "post httpdata Close OutputStream error:%s", e1.toString());
                                }
                            }
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }

                });
    }

    /**
     * Neither type nor act is read here; only content is decoded and passed to the watchers.
     */
    public void onStatus(int type, int act, byte[] content) {

        ETStatus status = new ETStatus();
        status.unmarshal(content);
        mReport.sendEvent(status);
    }

    /**
     * Dispatches by code: 1 crash, 2 log, 3 status, 4 timeout, 5 HTTP, 6 link-not-ready, 10
     * onHiidoReport, 11 first AP, 12 ping. Codes 7 to 9 and any other value are dropped without
     * logging.
     */
    public void onEvent(int type, byte[] content) {
        switch(type) {
            case 1:
            {
                onCrashReport(content);
                break;
            }
            case 2: 
            {
                onWriteLog(content);
                break;
            }
            case 3:
            {
                // Both arguments are ignored by onStatus, so their order has no effect.
                onStatus(3, type, content); 
                break;
            }
            case 4:
            {
                onTimeout(content);
                break;
            }
            case 5:
            {
                onSendHttpData(content);
                break;
            }
            case 6:
            {
                onLinkNotReady(content);
                break;
            }
            case 10: {
                onHiidoReport(content);
                break;
            }
            case 11:
            {
                onFirstApReport(content);
                break;
            }
            case 12: {
                onPingReport(content);
                break;
            }
            default:
            {
                break;
            }
        }
    }

    public void onTimeout(byte[] content) {
        ETReportTimeout timeout =
                new ETReportTimeout();
        timeout.unmarshall(content);
        // The span tied to the event's opentracingContext is ended as timed out before any watcher
        // receives the event.
        SessOpentracingHandler.getInstance().timeoutSpan(timeout.opentracingContext);

        mReport.sendEvent(timeout);
    }

    public void onCrashReport(byte[]content) {
        ETCrashSig crashSig = new ETCrashSig();
        crashSig.unmarshal(content);
        mReport.sendEvent(crashSig);
    }

    public void onLinkNotReady(byte[] content) {
        ETReportLinkNotReady linkNotReady = new ETReportLinkNotReady();
        linkNotReady.unmarshall(content);
        mReport.sendEvent(linkNotReady);
    }

    /**
     * Unlike the other decoders, this one notifies no watchers; the decoded message only goes to
     * the log.
     */
    public void onWriteLog(byte[]content) {
        ETWriteLog writeLog = new ETWriteLog();
        writeLog.unmarshall(content);
        info("YYSDK", writeLog.msg);
    }

    /**
     * Sends one statistics event, chosen by whether code is 0, then always one return-code metric.
     * Example: appId "A", code 7, rtt 120 sends ystapffail without an rtt key, then
     * reportReturnCode(SCODE, "A|apLogin", 120, "7").
     */
    private void onFirstApReport(byte[] content) {
        ETReportFirstApEvent firstApEvent = new ETReportFirstApEvent();
        firstApEvent.unmarshall(content);
        //to compute the num of success and fail which getting access to ap
        PropCoreImpl prop = new PropCoreImpl();
        prop.put("c1", firstApEvent.code);
        prop.put("appname", firstApEvent.appId);
        prop.put("pf", 2);
        prop.put("si", firstApEvent.channelType);
        prop.put("sts", firstApEvent.initTime);
        prop.put("uuid", mReport.mProtoMgr.getHiidoId());
        // rtt is added only for the success event.
        if(firstApEvent.code == 0) {
            prop.put("rtt", firstApEvent.rtt);
            //login ap success
            mReport.mProtoMgr.getStatisAPI().reportEventAsync("ystapfsucc", prop, false, true);
        } else {
            //login ap fail
            mReport.mProtoMgr.getStatisAPI().reportEventAsync("ystapffail", prop, false, true);
        }

        // This metric is sent for success and failure alike; the numeric code becomes its
        // return-code string.
        String appId = firstApEvent.appId;
        String uri = appId + "|apLogin";

        int rtt = firstApEvent.rtt;

        String code = String.valueOf(firstApEvent.code);

        mReport.getHiidoMetricsHelper().reportReturnCode(SCODE, uri, rtt, code);

    }

    /**
     * Each nonzero counter is sent as a count metric and also put into a property set. Broadcast
     * counters go into bdProp and CRC counters into crcProp. Each set is sent as one event only if
     * it got a counter. After that, each uri/rtt entry produces one metric and one event.
     */
    private void onHiidoReport(byte[] content) {
        ReportEvent.ETReportServiceHiidoReport hiidoReportEvent = new ReportEvent.ETReportServiceHiidoReport();


        hiidoReportEvent.unmarshall(content);

        int bdMissCount = hiidoReportEvent.boradcastMissCount;
        int bdDisorderCount = hiidoReportEvent.boradcastDisorderCount;
        int bdCrcErrorCount = hiidoReportEvent.boradcastCrcErrorCount;
        int bdCrcSuccCount = hiidoReportEvent.boradcastCrcSuccCount;
        int crcErrorCount = hiidoReportEvent.crcErrorCount;
        int crcSuccCount = hiidoReportEvent.crcSuccCount;
        long uid = hiidoReportEvent.uid;
        String serviceApIp = hiidoReportEvent.serviceAp;


        // The app name and version are copied once and reused for every event this call sends.
        String appKey = new String(mReport.mProtoMgr.getAppName());
        String appVersion = new String(mReport.mProtoMgr.getAppVer());
        PropCoreImpl bdProp = new PropCoreImpl();
        PropCoreImpl crcProp = new PropCoreImpl();
        PropCoreImpl uriRttProp = new PropCoreImpl();

        // A zero counter is skipped entirely, so a report with all six counters at zero sends
        // neither the broadcast nor the CRC event.
        if(bdMissCount != 0) {
            mReport.getHiidoMetricsHelper().reportCount(SCODE, "boradcast_uri", "boradcastMissCount", bdMissCount);
            bdProp.put("missCount", bdMissCount);
            info("YYSDK", "onHiidoReport missCount=" + bdMissCount);
        }

        if(bdDisorderCount !=0) {
            mReport.getHiidoMetricsHelper().reportCount(SCODE, "boradcast_uri", "boradcastDisorderCount", bdDisorderCount);
            bdProp.put("disorderCount", bdDisorderCount);
            info("YYSDK", "onHiidoReport disorderCount="+bdDisorderCount);
        }

        if(bdCrcErrorCount !=0) {
            mReport.getHiidoMetricsHelper().reportCount(SCODE, "boradcast_uri", "boradcastCrcErrorCount", bdCrcErrorCount);
            bdProp.put("crcErrorCount", bdCrcErrorCount);
            info("YYSDK", "onHiidoReport boradcastCrcErrorCount=" + bdCrcErrorCount);
        }
        if(bdCrcSuccCount != 0) {
            mReport.getHiidoMetricsHelper().reportCount(SCODE, "boradcast_uri", "boradcastCrcSuccCount", bdCrcSuccCount);
            bdProp.put("crcSuccCount", bdCrcSuccCount);
            info("YYSDK", "onHiidoReport boradcastCrcSuccCount=" + bdCrcSuccCount);
        }
        if(crcErrorCount != 0) {
            mReport.getHiidoMetricsHelper().reportCount(SCODE, "upAndDown_uri", "crcErrorCount", crcErrorCount);
            crcProp.put("errorCount", crcErrorCount);
            info("YYSDK", "onHiidoReport crcErrorCount=" + crcErrorCount);
        }
        if(crcSuccCount != 0) {
            mReport.getHiidoMetricsHelper().reportCount(SCODE, "upAndDown_uri", "crcSuccCount", crcSuccCount);
            crcProp.put("succCount", crcSuccCount);
            info("YYSDK", "onHiidoReport crcSuccCount=" + crcSuccCount);
        }
        // The emptiness check comes before the shared identity fields are added, so it reflects
        // only whether any counter was nonzero.
        if(!bdProp.isEmpty()) {
            bdProp.put("appkey", appKey);
            bdProp.put("version", appVersion);
            bdProp.put("platform", 1);
            bdProp.put("uid", uid);
            bdProp.put("serviceAp", serviceApIp);
            bdProp.put("sdkv", mReport.mProtoMgr.getSDKVersin());
            mReport.mProtoMgr.getStatisAPI().reportEventAsync("yysignalserviceboradcast", bdProp, false, true);

        }
        if(!crcProp.isEmpty()) {
            crcProp.put("appkey", appKey);
            crcProp.put("version", appVersion);
            crcProp.put("platform", 1);
            crcProp.put("uid", uid);
            crcProp.put("serviceAp", serviceApIp);
            crcProp.put("sdkv", mReport.mProtoMgr.getSDKVersin());
            mReport.mProtoMgr.getStatisAPI().reportEventAsync("yysignalservicecrc", crcProp, false, true);
        }

        // One PropCoreImpl instance is reused for every entry. Each put overwrites the same keys, so every
        // event carries only the current entry's values.
        for(int i = 0; i < hiidoReportEvent.uriAndRtts.length; i++) {
            HiidoReportUriAndRtt reportUriAndRtt = hiidoReportEvent.uriAndRtts[i];
            uriRttProp.put("uri", reportUriAndRtt.uri);
            uriRttProp.put("rtt", reportUriAndRtt.rtt);
            uriRttProp.put("appkey", appKey);
            uriRttProp.put("version", appVersion);
            uriRttProp.put("platform", 1);
            uriRttProp.put("uid", uid);
            uriRttProp.put("serviceAp", serviceApIp);
            uriRttProp.put("serviceType", reportUriAndRtt.serviceType);
            uriRttProp.put("sdkv", mReport.mProtoMgr.getSDKVersin());

            // An rtt of 5000 or more counts as a failure. Example: rtt 5000 gives "Fail" and code
            // 1; rtt 4999 gives "Success" and code 0. The same label is the metric's return code.
            if(reportUriAndRtt.rtt >= 5000) {
                mReport.getHiidoMetricsHelper().reportReturnCode(SCODE, reportUriAndRtt.uri, reportUriAndRtt.rtt, "Fail");
                uriRttProp.put("code", 1);
                info("YYSDK", "onHiidoReport Fail rtt=" + reportUriAndRtt.rtt + ";uri=" + reportUriAndRtt.uri + ";serviceType=" + reportUriAndRtt.serviceType);

            } else {
                mReport.getHiidoMetricsHelper().reportReturnCode(SCODE, reportUriAndRtt.uri, reportUriAndRtt.rtt, "Success");
                uriRttProp.put("code", 0);
                info("YYSDK", "onHiidoReport Success rtt=" + reportUriAndRtt.rtt + ";uri="+ reportUriAndRtt.uri + "serviceType=" +reportUriAndRtt.serviceType);
            }

            mReport.mProtoMgr.getStatisAPI().reportEventAsync("yysignalserviceupdownlinkreport", uriRttProp, false, true);
        }

    }

    /**
     * Identity fields are put first, then each rtt in order as r1, r2 and so on. Example: rtts
     * {30, 45} adds r1=30 and r2=45. If rtts is null, neither the event nor the metric is sent.
     */
    private void onPingReport(byte[] content) {

        ETReportPingEvent pingEvent = new ETReportPingEvent();
        pingEvent.unmarshall(content);

        PropCoreImpl pingProp = new PropCoreImpl();
        pingProp.put("uuid", mReport.mProtoMgr.getHiidoId());
        pingProp.put("myip", pingEvent.myIp);
        pingProp.put("appname", pingEvent.appId);
        pingProp.put("pf", 2);
        pingProp.put("apip", pingEvent.apIp);
        pingProp.put("si", pingEvent.channelType);
        pingProp.put("uid", pingEvent.uid);

        long[] rtts = pingEvent.rtts;

        if(rtts != null) {
            int idx = 1;
            for(long r : rtts) {
               pingProp.put("r" + idx, r);
               idx++;
            }

            mReport.mProtoMgr.getStatisAPI().reportEventAsync("ystapdelay", pingProp, false, true);

            String appId = pingEvent.appId;
            String uriKey = appId + "|ping";
            // The metric uses the avgRtt carried in the event, not a value computed from rtts
            // here, and always has return code "0".
            mReport.getHiidoMetricsHelper().reportReturnCode(SCODE, uriKey, pingEvent.avgRtt, "0");

        }

    }


}
