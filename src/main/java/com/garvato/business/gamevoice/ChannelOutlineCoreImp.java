/*
 * Sends favor and unfavor requests for channels through the login protocol session and turns the
 * replies into core events for IGameVoiceClient listeners. The constructor hooks the handler
 * manager into login events, adds a ChannelHandler on the main looper to receive add and remove
 * replies, and registers a FavorChannelHandler. A silent favor tags its request with a context
 * string. When the add reply arrives, notifyFavorAdded reports whether that tag came back, so
 * listeners can tell silent adds from ordinary ones.
 */
package com.garvato.business.gamevoice;

import android.os.Looper;

import com.yy.mobile.YYHandler;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.link.FavorChannelHandler;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.LoginRequest;

public class ChannelOutlineCoreImp extends CoreClientBase implements ChannelMemberCore {

    private class ChannelHandler extends YYHandler {
        public ChannelHandler(Looper looper) {
            super(looper);
        }

        @MessageHandler(message = 10017)
        public void onAddChannelSList(LoginEvent.ETAddSListRes eTAddSListRes) {
            // A null reply is only logged differently here, and it still reaches notifyFavorAdded,
            // which reports it as a failed favor.
            if (eTAddSListRes == null) {
                MLog.info("collectChannel", "onAddChannelSList et == null", new Object[0]);
            } else {
                MLog.info("collectChannel", "onAddChannelSList:et.sid=%s,et.nick=%s,et.asid=%s,et.bLimit=%s,et.pid=%s", Long.valueOf(eTAddSListRes.sid), eTAddSListRes.nick, eTAddSListRes.asid, eTAddSListRes.bLimit, eTAddSListRes.pid);
            }
            ChannelOutlineCoreImp.this.notifyFavorAdded(eTAddSListRes);
        }

        @MessageHandler(message = 10018)
        public void onRemoveChannelSList(LoginEvent.ETRemoveSListRes eTRemoveSListRes) {
            MLog.debug("频道收藏", "取消收藏返回", new Object[0]);
            // A null reply is reported as a failure with sid 0; otherwise it is reported as a
            // success carrying the removed sid.
            if (eTRemoveSListRes == null) {
                ChannelOutlineCoreImp.this.notifyCoreEvent(IGameVoiceClient.class, "onRevertFavorChannel", false, 0);
            } else {
                ChannelOutlineCoreImp.this.notifyCoreEvent(IGameVoiceClient.class, "onRevertFavorChannel", true, Long.valueOf(eTRemoveSListRes.sid));
            }
        }
    }

    public ChannelOutlineCoreImp() {
        // Watching login events through handlerMgr is what lets the ChannelHandler added next
        // receive the add and remove replies, on the main thread.
        IProtoMgr.instance().getLogin().watch(this.handlerMgr);
        this.handlerMgr.add(new ChannelHandler(Looper.getMainLooper()));
        CoreManager.registerAnnotatedClient(new FavorChannelHandler());
    }

    // Tagged with a silence context so the favor result can be told apart from a user action
    public void addChannelSilently(long sid) {
        if (sid == 0) {
            return;
        }
        // The request takes an int id, so the long sid is cast down, and true marks an add; the
        // remove path passes false.
        LoginRequest.ModSListReq modSListReq = new LoginRequest.ModSListReq((int) sid, true);
        modSListReq.setCtx("SILENCE_CONTEXT");
        IProtoMgr.instance().getSess().sendRequest(modSListReq);
    }

    @Override
    public void favorChannelsSilently(long[] sids) {
        if (sids == null || sids.length == 0) {
            return;
        }
        // Each sid becomes its own request, and zeros are dropped inside addChannelSilently. A
        // duplicate sid is therefore sent twice.
        for (long sid : sids) {
            addChannelSilently(sid);
        }
    }

    @Override
    public void favorChannel(long sid) {
        if (sid == 0) {
            return;
        }
        IProtoMgr.instance().getSess().sendRequest(new LoginRequest.ModSListReq((int) sid, true));
    }

    @Override
    public void revertFavorChannel(long sid) {
        // Unlike favorChannel, sid 0 is not filtered out here.
        IProtoMgr.instance().getSess().sendRequest(new LoginRequest.ModSListReq((int) sid, false));
    }

    private void notifyFavorAdded(LoginEvent.ETAddSListRes eTAddSListRes) {
        if (eTAddSListRes == null) {
            // A failed favor carries sid 0 and a false silent flag.
            notifyCoreEvent(IGameVoiceClient.class, "onFavorChannel", false, 0L, false);
        } else {
            // Silent is true only when the reply echoes the SILENCE_CONTEXT tag set in
            // addChannelSilently; replies to favorChannel requests carry no tag, so they report
            // false.
            notifyCoreEvent(IGameVoiceClient.class, "onFavorChannel", true, Long.valueOf(eTAddSListRes.sid), Boolean.valueOf("SILENCE_CONTEXT".equals(eTAddSListRes.getCtx())));
        }
    }
}
