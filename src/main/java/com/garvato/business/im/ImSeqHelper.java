/*
 * Tracks the IM login state and keeps a static local sequence counter tied to server time. A
 * main-looper handler registered with ImCoreWrapper maps SDK state codes to ImState values and to
 * login-success, kick-off or login-fail events, and it feeds server-time syncs into
 * syncServerTime. After construction, only changeImState sets imState. setUid drives logout and
 * login from the auth uid, while the three static sequence methods share the static fields across
 * all instances.
 */
package com.garvato.business.im;

import android.os.Looper;

import app.im.handler.ImBaseHandler;

import com.yy.mobile.util.Base64Utils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.auth.AccountInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreManager;

import app.sdk.ImCoreWrapper;
import com.im.outlet.login.ImLoginRequests;

public class ImSeqHelper extends CoreClientBase implements ImLoginService
{
    /**
     * Seconds by which the local clock runs ahead of the last synced server time, negative when it
     * is behind; it is set only in syncServerTime.
     */
    public static long timeOffset;
    /**
     * Next id that nextLocalSeqId hands out; 0 means unseeded, and resetLocalSeqId sets it back to
     * 0.
     */
    private static long localSeqId;
    /**
     * Floor recorded by resetLocalSeqId; a reseeded counter is raised to it, so ids issued after a
     * reset never go below those issued before it.
     */
    private static long maxLocalSeqId;
    /**
     * Last time passed to syncServerTime, in seconds as the offset math shows, and 0 until the
     * first sync.
     */
    private static long serverTime;
    /**
     * Uid sent with login, cleared to 0 on kick-off and on logout.
     */
    long currentUid;
    private IImLoginClient.ImState imState;
    private Object loginStateListener;
    private ImBaseHandler imListener = new ImBaseHandler(Looper.getMainLooper())
    {
        @MessageId(message = 30002)
        public void onIMOnlineStateChanged(byte onlineState)
        {
            MLog.info("ImLoginCore", "onIMOnlineStateChanged:" + onlineState);
            ImSeqHelper.this.notifyCoreEvent(IMineMessageClient.class, "onOnlineStateChanged", Byte.valueOf(onlineState));
        }

        @MessageId(message = 30001)
        public void onIMStateChanged(int state)
        {
            MLog.info("ImLoginCore", "onIMStateChanged state = " + state);
            // states that end in a failure are mapped to the error code reported to clients
            int code;
            // Cases that return only set the state, some also firing an event; cases that break
            // choose an error code for the failure path after the switch. Example: state 1000508
            // gives code 4001, and an unlisted state such as 3 gives code 0.
            switch (state)
            {
                case 0:
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.Disconnect);
                    return;
                case 1:
                    // Because the uid is cleared first, any later setUid with a nonzero uid counts
                    // as a change.
                    ImSeqHelper.this.currentUid = 0L;
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.NotLogin);
                    ImSeqHelper.this.notifyCoreEvent(IImLoginClient.class, "onImKickOff", new Object[0]);
                    return;
                case 2:
                    code = 1002;
                    break;
                case 1000403:
                    code = 4000;
                    break;
                case 1000508:
                    code = 4001;
                    break;
                case 1100001:
                    code = 4002;
                    break;
                case 27:
                    MLog.info("ImLoginCore", "already login uid = " + ImSeqHelper.this.currentUid);
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.Logined);
                    ImSeqHelper.this.notifyCoreEvent(IImLoginClient.class, "onImAlreadyLogin", new Object[] {Long.valueOf(ImSeqHelper.this.currentUid) });
                    return;
                case 21:
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.Connecting);
                    return;
                case 22:
                case 24:
                case 26:
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.Logining);
                    return;
                case 23:
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.Disconnect);
                    return;
                case 25:
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.TryAutoRelogin);
                    return;
                case 200:
                    MLog.info("ImLoginCore", "im login succeeded = " + ImSeqHelper.this.currentUid);
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.Logined);
                    ImSeqHelper.this.notifyCoreEvent(IImLoginClient.class, "onImLoginSucceed", new Object[] {Long.valueOf(ImSeqHelper.this.currentUid) });
                    return;
                case 201:
                    code = 201;
                    break;
                case 202:
                    MLog.info("ImLoginCore", "im autologin succeeded " + ImSeqHelper.this.currentUid);
                    ImSeqHelper.this.changeImState(IImLoginClient.ImState.AutoRelogin);
                    ImSeqHelper.this.notifyCoreEvent(IImLoginClient.class, "onImLoginSucceed", new Object[] {Long.valueOf(ImSeqHelper.this.currentUid) });
                    return;
                default:
                    code = 0;
                    break;
            }
            MLog.warn("ImLoginCore", "im login failed uid " + ImSeqHelper.this.currentUid + " code " + code);
            ImSeqHelper.this.changeImState(IImLoginClient.ImState.Failed);
            ImSeqHelper.this.notifyCoreEvent(IImLoginClient.class, "onImLoginFail", new Object[] {new CoreError(CoreError.Domain.Im, code) });
        }

        @MessageId(message = 30003)
        public void onSyncServerTime(long time)
        {
            ImSeqHelper.syncServerTime(time);
        }
    };

    /**
     * Starts in NotLogin with the auth core's current uid, then registers the login event listener
     * with CoreManager and the handler with ImCoreWrapper.
     */
    public ImSeqHelper()
    {
        MLog.info("ImLoginCore", "ImLoginCore init...");
        this.currentUid = CoreManager.getAuthCore().getUserId();
        this.imState = IImLoginClient.ImState.NotLogin;
        this.loginStateListener = new ImLoginEventHandler(this);
        CoreManager.registerAnnotatedClient(this.loginStateListener);
        ImCoreWrapper.addHandler(this.imListener);
    }

    // starts from the server time (or the local clock) and never falls below the value kept at the last reset
    public static long nextLocalSeqId()
    {
        // Example: after syncServerTime(5000), the first call returns 5000 and stores 5001. With
        // no sync, serverTime is 0, so the seed is 0 and the next check switches to the local
        // clock in seconds.
        if (localSeqId == 0L)
        {
            localSeqId = serverTime;
            MLog.info("ImLoginCore", "getLocalSeqId, localSeqId = server time:" + localSeqId);
        }
        if (localSeqId <= 0L)
        {
            localSeqId = System.currentTimeMillis() / 1000L;
            MLog.info("ImLoginCore", "getLocalSeqId, localSeqId = System.currentTime:" + localSeqId);
        }
        // Example: after a reset that kept a floor of 5003 while serverTime is 5000, the seed of
        // 5000 is lifted to 5003, and 5003 is returned.
        if (localSeqId < maxLocalSeqId)
        {
            localSeqId = maxLocalSeqId;
        }
        long l = localSeqId;
        localSeqId = l + 1L;
        return l;
    }

    /**
     * Keeps the higher of the counter and serverTime as the floor, then zeroes the counter so that
     * the next nextLocalSeqId reseeds. Example: a counter of 5003 with serverTime 5000 keeps 5003,
     * and a counter of 0 keeps 5000.
     */
    public static void resetLocalSeqId()
    {
        if (localSeqId < serverTime)
        {
            localSeqId = serverTime;
        }
        maxLocalSeqId = localSeqId;
        localSeqId = 0L;
        MLog.info("ImLoginCore", "resetLocalSeqId,previous server time:" + serverTime + ",max localSeqId:" + maxLocalSeqId);
    }

    private static void syncServerTime(long time)
    {
        MLog.verbose("ImLoginCore", "onSyncServerTime serverTime = " + time);
        // A new server time does not touch a counter that is already seeded; it only feeds the
        // next seed or reset. Example: a local clock of 1100 s and a time of 1000 give a
        // timeOffset of 100.
        serverTime = time;
        timeOffset = System.currentTimeMillis() / 1000L - time;
    }

    public void changeImState(IImLoginClient.ImState state)
    {
        // Setting the same state again is ignored, so onImStateChange fires only on a real
        // transition.
        if (this.imState != state)
        {
            MLog.info("ImLoginCore", "im state change from " + this.imState + " to " + state);
            this.imState = state;
            notifyCoreEvent(IImLoginClient.class, "onImStateChange", new Object[] { state });
        }
    }

    @Override
    public boolean isLoggedIn()
    {
        // Logined and AutoRelogin count as logged in; every other state, including Logining and
        // TryAutoRelogin, does not.
        return (this.imState == IImLoginClient.ImState.Logined) || (this.imState == IImLoginClient.ImState.AutoRelogin);
    }

    @Override
    public void logout()
    {
        MLog.info("ImLoginCore", "im logout " + this.currentUid);
        // The uid and state are cleared and clients are told before the SDK logout request goes
        // out.
        this.currentUid = 0L;
        changeImState(IImLoginClient.ImState.NotLogin);
        notifyCoreEvent(IImLoginClient.class, "onImLogout", new Object[0]);
        ImLoginRequests.logout();
    }

    @Override
    public void login()
    {
        MLog.info("ImLoginCore", "im login begin my uid = " + this.currentUid);
        changeImState(IImLoginClient.ImState.Connecting);
        AccountInfo account = CoreManager.getAuthCore().getLastLoginAccount();
        int invisible = account.onlineState == UserInfo.OnlineState.Invisible ? 1 : 0;
        try
        {
            String password = account.encryptedPassword;
            // A null encrypted password is sent as an empty byte array.
            if (password == null)
            {
                password = "";
            }
            // Any exception while building or sending the request is only logged, so the state
            // stays Connecting until the handler reports a later state code.
            ImLoginRequests.login(this.currentUid, account.passport, password.getBytes(), (byte)invisible, Base64Utils.decode(CoreManager.getAuthCore().getCookie(), 2), CoreManager.getAuthCore().getTicket().getBytes(), 0, false, 0);
        } catch (Exception e) {
            MLog.error("ImLoginCore", "exception occur when im login", e, new Object[0]);
        }
    }

    @Override
    public void changeAppForegroundStatus(boolean foreground)
    {
        try
        {
            MLog.info("ImLoginCore", "changeAppForegroundStatus:%s", Boolean.valueOf(foreground));
            ImLoginRequests.sendOnlineStatus(foreground);
            return;
        } catch (Exception e) {
            MLog.error("ImLoginCore", "exception occur when im login", e, new Object[0]);
        }
    }

    @Override
    public void setUid(long uid)
    {
        // A new uid logs out an active session before it is stored; the same uid skips this step.
        if (uid != this.currentUid)
        {
            if (isLoggedIn()) {
                logout();
            }
            this.currentUid = uid;
        }
        // In the check below, NotLogin, Connecting, Disconnect and Failed all lead to login, so
        // calling setUid while Connecting starts another login.
        MLog.info("ImLoginCore", "auth onLoginSucceed being called preImState=" + this.imState);
        // login runs only when no login is in progress or active.
        if (((this.imState != IImLoginClient.ImState.Logining) && (this.imState != IImLoginClient.ImState.Logined)) && ((this.imState != IImLoginClient.ImState.TryAutoRelogin) && (this.imState != IImLoginClient.ImState.AutoRelogin)))
        {
            MLog.info("ImLoginCore", "auth onLoginSucceed, preimState = " + this.imState);
            login();
        }
    }
}
