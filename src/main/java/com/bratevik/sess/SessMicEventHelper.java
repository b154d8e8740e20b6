/*
 * Second-stage dispatch for mic packets. handle looks up the mic subtype in mHandler and passes
 * the raw buffer to the registered handler, which decodes it from the start into its own event
 * class and forwards it through the enclosing helper's mSess. Handlers are non-static inner
 * classes, so they reach mSess through the outer instance rather than through the self argument
 * they receive. The constructor registers one handler for each subtype from 1 to 26; any other
 * subtype is dropped without a log. Each handler object is created once and reused, and none holds
 * fields, so nothing carries over between packets.
 */
package com.bratevik.sess;

import android.util.SparseArray;

import com.bratevik.outlet.SessMicEvent;

public class SessMicEventHelper {

    /**
     * Maps a mic subtype to its handler. It is filled in the constructor, and put replaces the
     * handler on a duplicate key.
     */
    SparseArray<ISessMicEventHandler> mHandler = new SparseArray<>();
    /**
     * The session shared with SessEventHandler; every handler sends its decoded event here.
     */
    public SessionImpl mSess;

    /**
     * A null handler means an unknown subtype, so nothing is decoded or sent. The helper itself is
     * passed as the self argument.
     */
    public void handle(int type, byte[] buf) {
        ISessMicEventHandler handler = mHandler.get(type);
        if (handler != null) handler.onMicEvent(buf, this);
    }

    /**
     * SparseArray keeps its keys sorted, so the order of the puts below does not affect lookup.
     */
    public SessMicEventHelper(SessionImpl sess) {
        mSess = sess;
        mHandler.put(4, new onMicSync());
        mHandler.put(5, new onMicDisable());
        mHandler.put(11, new onMicDrag());
        mHandler.put(10, new onMicLeav());
        mHandler.put(2, new onMicAdd());
        mHandler.put(3, new onMicAddBatch());
        mHandler.put(6, new onMicKick());
        mHandler.put(7, new onMicDoubleTime());
        mHandler.put(12, new onMicMute());
        mHandler.put(14, new onMicMove());
        mHandler.put(8, new onMicTurn());
        mHandler.put(9, new onMicTimeout());
        mHandler.put(1, new onMicChange());

        mHandler.put(15, new onMicMove2Top());
        mHandler.put(16, new onOverMicUserMax());
        mHandler.put(23, new onMicOperaFailed());

        mHandler.put(17, new onMutiInvite());
        mHandler.put(18, new onReMutiInvite());
        mHandler.put(19, new onPush2MutiMic());
        mHandler.put(20, new onOverMutiLimit());
        mHandler.put(21, new onTopMutiMicLeave());

        mHandler.put(22, new onMicTimeChange());
        mHandler.put(13, new onMicKickAll());

        mHandler.put(24, new onMicAdd2TopFirst());
        mHandler.put(25, new onMicSetTopQueueTime());
        mHandler.put(26, new onMicAdd2ndQueueAndChorus());

    }

    /**
     * Registered for subtype 3; it decodes the buffer as ETSessMicAddBatch and sends it.
     */
    public class onMicAddBatch implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicAddBatch evt = new SessMicEvent.ETSessMicAddBatch();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 10; the handler is named onMicLeav, while its event class is
     * ETSessMicLeave.
     */
    public class onMicLeav implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicLeave evt = new SessMicEvent.ETSessMicLeave();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 11, producing ETSessMicDrag.
     */
    public class onMicDrag implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicDrag evt = new SessMicEvent.ETSessMicDrag();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 5, producing ETSessMicDisable.
     */
    public class onMicDisable implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicDisable evt = new SessMicEvent.ETSessMicDisable();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 4. The variable has the base type ETSessMic but holds an
     * ETSessMicSync, so dynamic dispatch runs the sync class's unmarshall, own or inherited, and
     * the session receives the sync object.
     */
    public class onMicSync implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMic evt = new SessMicEvent.ETSessMicSync();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 2; a single add, as opposed to onMicAddBatch under subtype 3.
     */
    public class onMicAdd implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicAdd evt = new SessMicEvent.ETSessMicAdd();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 6; this is separate from onMicKickAll, which is registered under
     * subtype 13.
     */
    public class onMicKick implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicKick evt = new SessMicEvent.ETSessMicKick();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 7, producing ETSessMicDoubleTime.
     */
    public class onMicDoubleTime implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicDoubleTime evt = new SessMicEvent.ETSessMicDoubleTime();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 12, producing ETSessMicMute.
     */
    public class onMicMute implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicMute evt = new SessMicEvent.ETSessMicMute();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 14; this is distinct from onMicMove2Top, which handles subtype 15.
     */
    public class onMicMove implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicMove evt = new SessMicEvent.ETSessMicMove();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 8, producing ETSessMicTurn.
     */
    public class onMicTurn implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicTurn evt = new SessMicEvent.ETSessMicTurn();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 9; this is distinct from onMicTimeChange, which handles subtype 22.
     */
    public class onMicTimeout implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicTimeout evt = new SessMicEvent.ETSessMicTimeout();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 1, producing ETSessMicChange.
     */
    public class onMicChange implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicChange evt = new SessMicEvent.ETSessMicChange();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    public class onMicNotify implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicNotify evt = new SessMicEvent.ETSessMicNotify();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    public class onMicStatusAck implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicStatusAck evt = new SessMicEvent.ETSessMicStatusAck();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 15; the event class is spelled ETSessMicMove2top, with a lowercase t.
     */
    public class onMicMove2Top implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicMove2top evt = new SessMicEvent.ETSessMicMove2top();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 16; it decodes into ETSessMicUserMax.
     */
    public class onOverMicUserMax implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicUserMax evt = new SessMicEvent.ETSessMicUserMax();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 17, producing ETSessMicMutiInvite.
     */
    public class onMutiInvite implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicMutiInvite evt = new SessMicEvent.ETSessMicMutiInvite();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 18; it decodes into ETSessMicReplyMutiInvi.
     */
    public class onReMutiInvite implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicReplyMutiInvi evt = new SessMicEvent.ETSessMicReplyMutiInvi();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 19, producing ETSessMicPush2MutiMic.
     */
    public class onPush2MutiMic implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicPush2MutiMic evt = new SessMicEvent.ETSessMicPush2MutiMic();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 20; it decodes into ETSessMicOverMutiMicLimit.
     */
    public class onOverMutiLimit implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicOverMutiMicLimit evt = new SessMicEvent.ETSessMicOverMutiMicLimit();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 21, producing ETSessMicTopMutiMicLeave.
     */
    public class onTopMutiMicLeave implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicTopMutiMicLeave evt = new SessMicEvent.ETSessMicTopMutiMicLeave();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 22, producing ETSessMicTimeChange.
     */
    public class onMicTimeChange implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicTimeChange evt = new SessMicEvent.ETSessMicTimeChange();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 23, producing ETSessMicOperaFailed.
     */
    public class onMicOperaFailed implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicOperaFailed evt = new SessMicEvent.ETSessMicOperaFailed();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 13, producing ETSessMicKickAll.
     */
    public class onMicKickAll implements ISessMicEventHandler {

        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicKickAll evt = new SessMicEvent.ETSessMicKickAll();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 24, producing ETSessMicAdd2TopFirst.
     */
    public class onMicAdd2TopFirst implements ISessMicEventHandler {
        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicAdd2TopFirst evt = new SessMicEvent.ETSessMicAdd2TopFirst();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 25; the event class name has no Mic in it: ETSessSetTopQueueTime.
     */
    public class onMicSetTopQueueTime implements ISessMicEventHandler {
        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessSetTopQueueTime evt = new SessMicEvent.ETSessSetTopQueueTime();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

    /**
     * Registered for subtype 26, the highest subtype in the table.
     */
    public class onMicAdd2ndQueueAndChorus implements ISessMicEventHandler {
        @Override
        public void onMicEvent(byte[] buf, SessMicEventHelper self) {
            SessMicEvent.ETSessMicAdd2ndQueueAndChorus evt = new SessMicEvent.ETSessMicAdd2ndQueueAndChorus();
            evt.unmarshall(buf);
            mSess.sendEvent(evt);
        }
    }

}
