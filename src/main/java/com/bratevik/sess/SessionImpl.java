/*
 * Holds the state of one channel session: the current sid, sub-sid and asid, an active flag, and a
 * watcher list. join and leave build SessRequest messages and pass them to the shared
 * ProtoMgrImpl. Incoming events go through onEvent to SessEventHandler, and sendEvent passes
 * ProtoEvent objects to every watcher. reset zeroes the ids and the flag and empties the watcher
 * list; it runs at construction and after each leave.
 */
package com.bratevik.sess;

import android.util.SparseArray;

import com.bratevik.base.ISessWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.SessRequest;
import com.bratevik.protomgr.ProtoMgrImpl;
import com.bratevik.utils.YLog;

import java.util.ArrayList;

public class SessionImpl implements ISession {

    ProtoMgrImpl    mProtoMgr;
    SessEventHandler mEvtHandler;
    /**
     * Guarded by this instance's lock; it holds no null and no duplicate entries.
     */
    ArrayList<ISessWatcher> mWatchers;

    long        mSid;
    long        msubSid;
    /**
     * Set only by rebind; join also treats it as a match for the current channel.
     */
    long        mAsid;
    Boolean     mHasActiveSess;

    ArrayList<Integer> mAppId = new ArrayList<Integer>();//辅频道AppId集合

    public SessionImpl(ProtoMgrImpl aMgr) {


        mProtoMgr   = aMgr;
        mEvtHandler = new SessEventHandler(this);
        mWatchers   = new ArrayList<ISessWatcher>();
        // Must follow the mWatchers assignment, since reset clears that list.
        reset();
    }


    /**
     * 离开频道
     *
     * @param aAsid    频道id
     */
    public void doLeave(long aAsid) {


        // reset below also removes every watcher, so watchers must register again after a leave.
        mHasActiveSess                = false;
        SessRequest.SessLeaveReq lt = new SessRequest.SessLeaveReq(aAsid);

        sendRequest(lt);
        reset();
    }


    /** 获取流代理信息 */
    public void getMediaProxyInfo() {


        SessRequest.SessGetMediaInfoReq req = new SessRequest.SessGetMediaInfoReq(mSid, msubSid);
        sendRequest(req);
    }

    /**
     * Get current asid
     *
     * @return long
     */
    @Override
    public long getSid() {
        return mSid;
    }

    /**
     * Get current ssid
     *
     * @return long
     */
    @Override
    public long getSubSid() {
        return msubSid;
    }

    /**
     * 获取视频流代理信息
     *
     * @param sid
     * @param subSid
     */
    public void getVideoProxyInfo(long sid, long subSid) {
        // With mAppId [3, 7], two requests go out, for app ids 3 and 7; with an empty list, one
        // goes out for app id 0.
        if (mAppId.size() == 0) {
            SessRequest.SessGetVideoInfoReq req = new SessRequest.SessGetVideoInfoReq(sid, subSid,
                    0, 2);
            sendRequest(req);
        } else {
            for (int index : mAppId) {
                SessRequest.SessGetVideoInfoReq req = new SessRequest.SessGetVideoInfoReq(sid,
                        subSid, index, 2);
                sendRequest(req);
            }
        }
    }

    @Override
    public Boolean hasActiveSess() {


        synchronized (this) {
            return mHasActiveSess;
        }
    }


    @Override
    public int join(long asid, long ssid, SparseArray<byte[]> kv, byte[] appData) {

        // The current session is kept only when asid equals the stored sid or asid and ssid equals
        // the stored sub-sid. With mSid 100, mAsid 200 and msubSid 5, join(200, 5, ...) sends no
        // leave, but join(200, 6, ...) leaves 100 first.
        if (mHasActiveSess == true) {
            if (!((asid == mSid || asid == mAsid) && ssid == msubSid)) {
                doLeave(mSid);
            }
        }
        // msubSid is not set here; after a leave it stays 0 until setSubSid is called.
        mSid                        = asid;
        mHasActiveSess              = true;

        int seq = 0;

        SessRequest.SessJoinReq jr = new SessRequest.SessJoinReq(asid, asid, ssid);
        // The millisecond timestamp string goes into both the request and the span start, so the
        // two share one key.
        String opentracingContext = String.valueOf(System.currentTimeMillis());
        jr.setmOpentracingContext(opentracingContext);
        // 手动start topspan
        SessOpentracingHandler.getInstance().startJoinChannelSpan(opentracingContext);
        YLog.info("YYSDK", "SessionImpl::join, mOpentracingContext=" + opentracingContext);

        if (kv != null) {

            int size = kv.size();
            // SparseArray keeps its keys sorted, so properties are copied in ascending key order.
            for (int i = 0; i < size; i++) {
                int index = kv.keyAt(i);
                byte[] val = kv.get(index);
                jr.setProps(index, val);
            }
        }

        if (appData != null) {
            // Decoded with the platform default charset.
            jr.setCtx(new String(appData));
        }
        seq = sendRequest(jr);

        return seq;
    }


    @Override
    public int join(long asid, long ssid, SparseArray<byte[]> kv, int options, byte[] appData) {

        // Same keep-or-leave rule as the overload above.
        if (mHasActiveSess == true) {
            if (!((asid == mSid || asid == mAsid) && ssid == msubSid)) {
                doLeave(mSid);
            }
        }
        mSid                        = asid;
        mHasActiveSess              = true;

        int seq = 0;

        SessRequest.SessJoinReq jr = new SessRequest.SessJoinReq(asid, asid, ssid, options);
        // 获取当前的时间戳作为opentracingContext
        String opentracingContext = String.valueOf(System.currentTimeMillis());
        jr.setmOpentracingContext(opentracingContext);
        // 手动start topspan
        SessOpentracingHandler.getInstance().startJoinChannelSpan(opentracingContext);
        YLog.info("YYSDK", "SessionImpl::join, mOpentracingContext=" + opentracingContext);

        if (kv != null) {
            int size = kv.size();
            for (int i = 0; i < size; i++) {
                int index = kv.keyAt(i);
                byte[] val = kv.get(index);
                jr.setProps(index, val);
            }
        }

        if (appData != null) {
            jr.setCtx(new String(appData));
        }
        seq = sendRequest(jr);

        return seq;
    }

    @Override
    public void leave() {
        // Leaves the channel in mSid, which is 0 when nothing has set it.
        doLeave(mSid);
    }


    public void onEvent(int protoFamily, int event, byte[] data) {

        mEvtHandler.onEvent(protoFamily, event, data);
    }

    /**
     * 更新当前的 sid 和 asid
     *
     * @param sid
     * @param asid
     */
    public void rebind(long sid, long asid) {
        // Changes which ids a later join treats as current; the active flag and sub-sid are
        // untouched.
        mSid         = sid;
        mAsid        = asid;
    }






    public void reset() {


        mHasActiveSess       = false;
        mSid                 = 0;
        msubSid              = 0;
        mAsid                = 0;

        synchronized (this) {
            mWatchers.clear();
        }
    }

    @Override
    public void revoke(ISessWatcher watcher) {


        synchronized (this) {
            if (watcher != null) {
                if (mWatchers.contains(watcher)) {
                    mWatchers.remove(watcher);
                }
            }
        }
    }

    public void sendEvent(ProtoEvent evt) {


        synchronized (this) {
            // Watchers run while the lock is held; a watcher that calls watch or revoke from
            // inside onEvent changes the list mid-iteration, which may throw
            // ConcurrentModificationException.
            for (ISessWatcher watcher : mWatchers) {
                watcher.onEvent(evt);
            }
        }
    }

    @Override
    public int sendRequest(ProtoReq req) {


        // A null request is not forwarded and yields -1.
        if (req == null) {
            return -1;
        }

        return mProtoMgr.sendRequest(req);
    }



    public void setActive(Boolean active) {
        mHasActiveSess = active;
    }

    public void setSid(long sid) {
        mSid = sid;
    }

    public void setSubSid(long subSid) {
        msubSid = subSid;
    }

    /**
     * Both subscription methods are empty here.
     */
    @Override
    public void cancelSubApps(int[] apps, Boolean force) {
    }

    @Override
    public void subscribeApp(int[] apps) {
    }


    @Override
    public void watch(ISessWatcher watcher) {


        synchronized (this) {
            if (watcher != null) {
                // Null and already-registered watchers are ignored.
                if (!mWatchers.contains(watcher)) {
                    mWatchers.add(watcher);
                }
            }
        }
    }

}// SessionImpl
