/*
 * Holds service port numbers in mutable static fields, which the configure methods set according
 * to an environment setting. It also sends subscribe, cancel-subscribe and data requests.
 * Subscriptions go straight to the service object from IProtoMgr, while data requests are queued
 * on RequestQueue. Exceptions from either path are logged and not rethrown. sendImSalMessage sends
 * to svcPort, so configureImPort must run first; until then svcPort is 0.
 */
package com.garvato.common.utils;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.Env;
import com.garvato.business.revenue.BaseRevenueRequest;
import com.garvato.business.revenue.ImSalMessageRequest;
import com.garvato.common.network.RequestQueue;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.SvcRequest;

public class SvcUtils {
    public static int svcSubscribePort;
    public static int svcBackupPort;
    public static int svcPort;
    public static int broadcastPort;
    public static int broadcastSubPort;

    public static int pbRequestPort;
    public static int pbRequestBackupPort;

    public static long buildTime = 1472449971L;

    public static int configureImPort(Env.SvcSetting setType) {
        if (setType == Env.SvcSetting.Product) {
            svcPort = 30079;//正式环境的端口
        } else {
            svcPort = 60310;//测试环境的端口
        }
        return svcPort;
    }

    /**
     * Only Product and Test change the fields. Any other setting leaves the earlier values in
     * place and returns the current svcSubscribePort, which is 0 if it was never set.
     */
    public static int configureSvcPort(Env.SvcSetting setType) {
        if (setType == Env.SvcSetting.Product) {
            svcSubscribePort = 15013; // Release
            svcBackupPort = 15013; // Backup
        } else if (setType == Env.SvcSetting.Test) {
            svcSubscribePort = 60035; // Debug
            svcBackupPort = 22014;
        }
        return svcSubscribePort;
    }

    /**
     * As with the other configure methods, a setting other than Product or Test leaves
     * broadcastPort unchanged.
     */
    public static int configureBroadcastPort(Env.SvcBroadCastSetting setType) {
        if (setType == Env.SvcBroadCastSetting.Product) {
            broadcastPort = 15031; // Release
        } else  if (setType == Env.SvcBroadCastSetting.Test) {
            broadcastPort = 60092; // TEST
        }
        return broadcastPort;
    }

    public static int configureBroadcastSubPort(Env.SvcBroadCastSetting setType) {
        if (setType == Env.SvcBroadCastSetting.Product) {
            broadcastSubPort = 10709; // Release
        } else  if (setType == Env.SvcBroadCastSetting.Test) {
            broadcastSubPort = 60384; // TEST
        }
        return broadcastSubPort;
    }

    /**
     * Sets the main and backup ports together. Other settings leave both untouched and return the
     * previous pbRequestPort.
     */
    public static int configurePbRequestPort(Env.PbRequestSetting setType) {
        if(setType == Env.PbRequestSetting.Test){
            pbRequestPort = 60363;
            pbRequestBackupPort = 60035;
        } else if(setType == Env.PbRequestSetting.Product){
            pbRequestPort = 10684;
            pbRequestBackupPort = 15013;
        }

        return pbRequestPort;
    }

    /**
     * The uri varargs are passed straight into the request. A failure is only logged, so callers
     * cannot tell whether the subscription was sent.
     */
    public static void subscribe(int... uri){
        try {
            SvcRequest.SvcSubscribeReq req = new SvcRequest.SvcSubscribeReq(uri);
            IProtoMgr.instance().getSvc().sendRequest(req);
        } catch (Exception ex) {
            MLog.error("SvcUtils", "Subscribe error", ex);
        }
    }

    public static void cancelSubscribe(int... uri){
        try {
            SvcRequest.SvcCancelSubscribeReq req = new SvcRequest.SvcCancelSubscribeReq(uri);
            IProtoMgr.instance().getSvc().sendRequest(req);
        } catch (Exception ex) {
            MLog.error("SvcUtils", "CancelSubscribe error", ex);
        }
    }

    /**
     * offset and len travel with the bytes in the request. Queuing errors are logged and
     * swallowed.
     */
    public static void sendData(final byte[] bytesSend, final int uri, final long offset, final long len) {
        try {
            SvcRequest.SvcDataReq request = new SvcRequest.SvcDataReq(uri, offset, len, bytesSend);
            RequestQueue.getInstance().addRequest(request);
        } catch (Exception ex) {
            MLog.error("SvcUtils", "SendData error", ex);
        }
    }

    /**
     * The revenue request is wrapped and marshalled, then sent to svcPort with offset and len both
     * 0.
     */
    public static void sendImSalMessage(BaseRevenueRequest request) {
        byte[] marshall = new ImSalMessageRequest(request).marshall();
        sendData(marshall, svcPort, 0, 0);
    }
}
