/*
 * Reads and changes the current user's role level per channel. Levels live in the userPositionMap
 * owned by IChannelUserManager, keyed by channel sid. Member updates and sub-channel role lists
 * fill that map. getMemberRole resolves one level for a top/sub pair, getSpeakerCount applies it
 * to the current top channel, and the boolean checks compare that number with fixed thresholds.
 * Role changes go out as session requests tagged with a context string. Their RoleUpdateCallback
 * waits in callbacks until ChannelRoleHandler receives the matching operation result. The VP-limit
 * variant instead stores its callback in pendingVpCallbacks under a millisecond timestamp.
 */
package com.garvato.business.gamevoice;

import android.os.Looper;

import androidx.collection.LongSparseArray;

import com.yy.mobile.YYHandler;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.SdkChannelInfo;
import com.garvato.business.gamevoice.api.MobileChannelRole;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SessRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelRoleCoreImpl extends CoreClientBase implements IChannelMemberClient {
    /**
     * Keyed by RoleUpdateCallback.ctx. An entry is removed only when a result with the same ctx
     * arrives.
     */
    private Map<String, RoleUpdateCallback> callbacks = new HashMap<>();
    /**
     * Keyed by the timestamp context made in cancelSpeakerMode. An entry is removed when VP info
     * with that context arrives.
     */
    private final LongSparseArray<VpCheckCallback> pendingVpCallbacks = new LongSparseArray<>(2);
    private ISession session = IProtoMgr.instance().getSess();
    /**
     * Looked up once, when this instance is constructed.
     */
    private ChannelInfoCore channelInfo = CoreManager.getCore(ChannelInfoCore.class);

    public ChannelRoleCoreImpl() {
        // Session replies for the two message ids below are handled on the ScheduledTask looper.
        handlerMgr.add(new ChannelRoleHandler(ScheduledTask.getInstance().getLooper()));
    }

    private void requestVpInfo(long topSid, long subSid) {
        // The second argument carries whatever cancelSpeakerMode passes as its context, and a
        // single short value of 59 is requested.
        LoginRequest.GetChannelVpInfo req = new LoginRequest.GetChannelVpInfo(topSid, subSid, new short[]{59});
        session.sendRequest(req);
    }

    @Override
    public boolean isGameVoiceEnabled() {
        MobileChannelRole role = CoreManager.getGameVoiceSupport().getCurrentUserRole();
        // True for a role with admin power, or for a speaker count of at least 200.
        return (null != role && role.hasAdminPower()) || getSpeakerCount() >= 200;
    }

    @Override
    public void updateSubChannelRollers(List<SessEvent.SubChannelRoler> rollers) {
        // A null or empty list is ignored. Each non-null entry overwrites the level stored under
        // its sub sid.
        if (!FP.empty(rollers)) {
            LongSparseArray<Integer> userPositionMap = CoreManager.getCore(IChannelUserManager.class).getUserPositionMap();
            for (SessEvent.SubChannelRoler r : rollers) {
                if (null != r) {
                    userPositionMap.put(r.mSubSid, r.mRoler);
                }
            }
        }
    }

    @Override
    public boolean isChannelMicOpen() {
        return getSpeakerCount() >= 230;
    }

    @Override
    public int getSpeakerCount() {

        // The current top sid is passed as both arguments. When that yields 0, the current user
        // role's number is used instead.
        int count = getMemberRole(CoreManager.getGameVoiceSupport().getCurrentTopSid(),
            CoreManager.getGameVoiceSupport().getCurrentTopSid());
        if (count == 0) {
            count = CoreManager.getGameVoiceSupport().getCurrentUserRole().number();
        }
        return count;
    }

    @Override
    public void cancelSpeakerMode(long topSid, long subSid, long uid, IMicOperationCallback callback) {
        // Each overload without an origin hard-codes both levels, for example 200 to 25 here. The
        // overloads with an origin pass it as the current level.
        sendRoleUpdate(topSid, subSid, uid, 200, 25, callback);
    }

    @Override
    public void kickMember(long topSid, long subSid, long uid, IMicOperationCallback callback) {
        sendRoleUpdate(topSid, subSid, uid, 230, 100, callback);
    }

    @Override
    public boolean isChannelLocked() {
        return getSpeakerCount() >= 100;
    }

    @Override
    public boolean isMemberOnMic(long topSid, long subSid) {
        return getMemberRole(topSid, subSid) >= 150;
    }

    @Override
    public boolean isAdmin() {
        return getSpeakerCount() >= 150;
    }

    @Override
    public int getMemberRole(long topSid, long subSid) {
        // In a known channel, the entry under the info's subSid wins, then the subSid argument's
        // entry, then the topSid entry. Outside it, the higher of the top and sub entries is used,
        // or whichever exists. Example: top 100 and sub 150 give 150. With no entry the result is
        // 0.
        LongSparseArray<Integer> userPositionMap = CoreManager.getCore(IChannelUserManager.class).getUserPositionMap();
        int m = 0;
        boolean inChannel = channelInfo.isInChannel(subSid);
        if (inChannel) {
            // This local shadows the channelInfo field, so the field is reached through
            // this.channelInfo.
            SdkChannelInfo channelInfo = this.channelInfo.getChannelInfo(subSid);
            if (channelInfo != null) {

                if (userPositionMap.get(channelInfo.subSid) != null) {
                    m = userPositionMap.get(channelInfo.subSid);
                    // The 150-to-175 change applies only to an entry found through
                    // channelInfo.subSid.
                    if (m == 150) {
                        m = 175;
                    }
                } else if (userPositionMap.get(subSid) != null) {
                    m = userPositionMap.get(subSid);
                } else if (userPositionMap.get(topSid) != null) {
                    m = userPositionMap.get(topSid);
                }

            }
        } else {
            Integer i1 = userPositionMap.get(topSid);
            Integer i2 = userPositionMap.get(subSid);
            if (i1 != null) {

                if (i2 != null) {
                    m = Math.max(i1, i2);
                } else {
                    m = i1;
                }
            } else if (i2 != null) {
                m = i2;
            }
        }

        return m;
    }

    @Override
    public boolean isSpeaking() {
        return getSpeakerCount() >= 255;
    }

    @Override
    public void releaseMicrophone(long topSid, long subSid, long uid, IMicOperationCallback callback) {
        sendRoleUpdate(topSid, subSid, uid, 100, 25, callback);
    }

    @Override
    public void requestSpeakerMode(long topSid, long subSid, long uid, int origin, IMicOperationCallback callback) {
        sendRoleUpdate(topSid, subSid, uid, origin, 150, callback);
    }

    @Override
    public void cancelSpeakerMode(long topSid, long subSid, long uid, int origin, IMicOperationCallback callback) {
        // The current time in milliseconds is the key that ties the VP reply to this callback. No
        // role request is sent here; what follows depends on RoleChangeCallback.
        long ctx = System.currentTimeMillis();
        pendingVpCallbacks.put(ctx, new RoleChangeCallback(this, topSid, subSid, uid,
            origin, callback));
        requestVpInfo(topSid, ctx);
    }

    @Override
    public void releaseMicrophone(long topSid, long subSid, long uid, int origin, IMicOperationCallback callback) {
        sendRoleUpdate(topSid, subSid, uid, origin, 200, callback);
    }

    @Override
    public void requestSpeakerMode(long topSid, long subSid, long uid, IMicOperationCallback callback) {
        sendRoleUpdate(topSid, subSid, uid, 150, 100, callback);
    }

    final void sendRoleUpdate(long topSid, long subSid, long uid, int role,
                                                            int targetRole, IMicOperationCallback callback) {
        MLog.info("ChannelRoleCoreImpl", "changeUserRole topSid = %d subSid = %d uid = %d " +
            "origin = %d targetRole = %d", topSid, subSid, uid, role, targetRole);
        // The last argument is always true. The RoleUpdateCallback records the logged-in user id
        // next to the target uid.
        SessRequest.SessBaseReq req = new SessRequest.SessUpdateChMemeberPerm(topSid, subSid, uid, role, targetRole, true);
        RoleUpdateCallback mc = new RoleUpdateCallback(topSid, subSid,
            CoreManager.getAuthCore().getUserId(), uid, role, targetRole,
            callback);
        // The callback is stored, and its ctx set on the request, before sending, so
        // onRequestOperRes can find it by the ctx it reads back.
        callbacks.put(mc.ctx, mc);
        req.setCtx(mc.ctx);
        session.sendRequest(req);
    }

    @Override
    public void requestMicrophone(long topSid, long subSid, long uid, int origin, IMicOperationCallback callback) {
        sendRoleUpdate(topSid, subSid, uid, origin, 100, callback);
    }

    @Override
    public void requestMicrophone(long topSid, long subSid, long uid, IMicOperationCallback callback) {
        sendRoleUpdate(topSid, subSid, uid, 200, 100, callback);
    }

    @Override
    public void onMemberUpdated(SessEvent.ETSessUpdateChanelMember member) {
        if (null != member) {
            LongSparseArray<Integer> userPositionMap = CoreManager.getCore(IChannelUserManager.class).getUserPositionMap();
            // An update whose sub sid equals its top sid first clears every stored level, then
            // stores its own.
            if (member.mSubSid == member.mTopSid) {
                userPositionMap.clear();
            }
            userPositionMap.put(member.mSubSid, member.mRoler);
        }
    }

    private boolean isRoleOperResponse(SessEvent.ERequestOperRes response) {
        // Only results with operation type 128 are treated as role-change results.
        return response != null && response.mOperType == 128;
    }

    /**
     * Receives whether one more VP slot is free, plus the message to show when it is not.
     */
    interface VpCheckCallback {
        void onVpCheckResult(boolean canUp, String msg);
    }

    private class ChannelRoleHandler extends YYHandler {
        public ChannelRoleHandler(Looper looper) {
            super(looper);
        }

        @MessageHandler(message = 110011)
        public void onGetChannelVpInfo(LoginEvent.ETGetChannelVpInfo event) {
            if (null == event) {
                return;
            }
            // Replies with no pending callback for their context are ignored.
            VpCheckCallback callback = pendingVpCallbacks.get(event.contextId);
            if (callback != null) {
                pendingVpCallbacks.remove(event.contextId);
                // Allowed only while the limit exceeds the number of userVpInfo entries. Example:
                // a limit of 3 with 3 entries gives false and a message that includes 3.
                boolean canUp = event.vplimit > FP.size(event.userVpInfo);
                String msg = canUp ? "" : String.format("VP数量不能超过%d个", event.vplimit);
                callback.onVpCheckResult(canUp, msg);
            }
        }

        @MessageHandler(message = 20052)
        public void onRequestOperRes(SessEvent.ERequestOperRes response) {
            if (isRoleOperResponse(response)) {
                MLog.info("ChannelRoleCoreImpl", "onRequestOperRes:%d", response.mResCode);
                // A result code of 0 means success. The matched callback runs first and is then
                // removed, and unmatched contexts are ignored.
                boolean success = response.mResCode == 0;
                String ctx = response.getCtx();
                RoleUpdateCallback callback = callbacks.get(ctx);
                if (null != callback) {
                    callback.onResult(success);
                    MLog.debug("ChannelRoleCoreImpl", "Callback Size = %d before", FP.size(callbacks));
                    callbacks.remove(ctx);
                    MLog.debug("ChannelRoleCoreImpl", "Callback Size = %d after", FP.size(callbacks));
                }
            }

        }
    }
}
