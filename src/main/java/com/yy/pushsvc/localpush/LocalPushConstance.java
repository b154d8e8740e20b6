/*
 * Event names passed to PushReporter for local push reports; AsyncLocalPushStore sends the
 * request, request-failed, network-result and cache-result names.
 */
package com.yy.pushsvc.localpush;

public final class LocalPushConstance {

    public static final String REPORT_LOCAL_PUSH_INIT           = "localPushInit";
    public static final String REPORT_LOCAL_PUSH_CONFIG         = "localPushConfig";
    public static final String REPORT_LOCAL_PUSH_REQ            = "localPushReq";
    public static final String REPORT_LOCAL_PUSH_REQ_FAILED     = "localPushReqFailed";
    public static final String REPORT_LOCAL_PUSH_RES_FROM_NET   = "localPushResFromNet";
    public static final String REPORT_LOCAL_PUSH_RES_FROM_CACHE = "localPushResFromCache";
    public static final String REPORT_LOCAL_PUSH_ARRIVE         = "localPushArrive";
}
