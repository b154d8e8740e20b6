/*
 * Public facade over ProtoMgrImpl: a lazily created process-wide instance whose methods delegate
 * one-to-one and expose the login, QoS report, service, session and report modules. The init
 * overloads differ only in which arguments they fill. An omitted channel ID and the trailing
 * argument become null, and an omitted report init time becomes 0.
 */
package com.bratevik.outlet;

import android.content.Context;

import com.bratevik.base.ProtoThreadPool;
import com.bratevik.protomgr.ProtoMgrImpl;
import com.bratevik.report.IReport;

import java.util.Map;
import java.util.concurrent.Executor;

public class IProtoMgr {
    public static IProtoMgr instance() {
        if (mInstance == null) mInstance = new IProtoMgr();
        return mInstance;
    }

    /**
     * Only drops the static reference, so the next instance() builds a fresh ProtoMgrImpl; deInit
     * is not called here.
     */
    public static void release() {
        mInstance = null;
    }

    private IProtoMgr() {
        mProtoMgrImpl = new ProtoMgrImpl();
    }

    public void init(Context context, byte[] appKey, byte[] deviceId, int hiido_app_id) {
        mProtoMgrImpl.init(context, appKey, deviceId, hiido_app_id, null, 0, null);
    }

    public void init(Context context, byte[] appKey, byte[] deviceId, int hiido_app_id, byte[] channelID) {
        mProtoMgrImpl.init(context, appKey, deviceId, hiido_app_id, channelID, 0, null);
    }

    public void init(Context context, byte[] appKey, byte[] deviceId,
                     int hiido_app_id, byte[] channelID, long report_init_time) {
        mProtoMgrImpl.init(context, appKey, deviceId, hiido_app_id, channelID, report_init_time, null);
    }

    public void init(Context context, SDKParam.AppInfo appInfo) {
        mProtoMgrImpl.init(context, appInfo, null);
    }

    public void init(Context context, SDKParam.AppInfo appInfo, Map<Byte, LoginRequest.ConfigDbgItem> configs) {
        mProtoMgrImpl.init(context, appInfo, null, configs);
    }

    public void deInit() {
        mProtoMgrImpl.deInit();
    }

    public Boolean loadMod(int mod) {
        return mProtoMgrImpl.loadMod(mod);
    }

    public Boolean isInited() {
        return mProtoMgrImpl.getInited();
    }

    public ILogin getLogin() {
        return mProtoMgrImpl.getLogin();
    }

    public IQosReport getQosReport() {
        return mProtoMgrImpl.getQosReport();
    }

    public ISvc getSvc() {
        return mProtoMgrImpl.getSvc();
    }

    public ISession getSess() {
        return mProtoMgrImpl.getSess();
    }

    public IReport getReport() {
        return mProtoMgrImpl.getReport();
    }

    /**
     * Sets the executor on the shared ProtoThreadPool, the same pool LoginImpl.asyncSetInfo queues
     * its IMEI task on, so it affects every user of that pool.
     */
    public void setExecutor(Executor executor){
        ProtoThreadPool.getInstance().setExecutor(executor);
    }


    private static IProtoMgr mInstance = null;

    private ProtoMgrImpl mProtoMgrImpl;

    public int getLocalPort(){
      return  mProtoMgrImpl.getSignalLocalPort();
    }
}
