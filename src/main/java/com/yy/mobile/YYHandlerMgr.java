/*
 * Turns protocol events into Android messages and fans them out to the registered YYHandlers.
 * onEvent, the watcher callback, maps an event's module type and event type to a message id
 * through the matching event class. It then picks the payload and calls notify2UIThread, which
 * posts one Message to each handler that says it can handle that id. Handlers are added and
 * removed on the shared object from instance(). The set is copy-on-write, so a dispatch loop walks
 * a snapshot and is not disturbed by an add or remove made during it.
 */
package com.yy.mobile;

import android.os.Message;

import com.bratevik.base.ISessWatcher;
import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.QosReportEvent;
import com.bratevik.outlet.ReportEvent;
import com.bratevik.outlet.SessEvent;
import com.bratevik.outlet.SvcEvent;
import com.bratevik.utils.YLog;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class YYHandlerMgr implements IWatcher, ISessWatcher {

    private static YYHandlerMgr m_instance = null;

    /**
     * Set semantics mean a handler equal to one already present is not added again, so it still
     * gets only one message per dispatch.
     */
    private CopyOnWriteArraySet<YYHandler> mHandlers = new CopyOnWriteArraySet<YYHandler>();

    public static YYHandlerMgr instance() {
        if (m_instance == null) {
            m_instance = new YYHandlerMgr();
        }
        return m_instance;
    }

    public void add(YYHandler handler) {
        mHandlers.add(handler);
    }

    /**
     * Passes a null array, so the posted Message carries obj == null rather than an empty array.
     */
    public boolean notify2UIThread(int msgId) {

        return notify2UIThread(msgId, (Object[]) null);
    }

    @Override
    public void onEvent(ProtoEvent evt) {
        // Module types other than 0, 1, 3, 4 and 7 fall through every branch and are dropped
        // without a message.
        if (evt.modType() == 0) {
            int msgId = LoginEvent.getMessageIdByEventId(evt.eventType());
            // Zero from the lookup means the event type has no message id, so nothing is posted.
            if (msgId == 0) {
                return;
            }
            switch (msgId) {
                case YYMessage.LoginMessage.onDCChanged:
                    // For onDCChanged and onDbgStatus the handler receives the single field value
                    // wrapped in a one-element array instead of the event itself.
                    notify2UIThread(msgId, ((LoginEvent.LoginDCChanged) evt).type);
                    break;

                case YYMessage.LoginMessage.onDbgStatus:
                    notify2UIThread(msgId, ((LoginEvent.ETDebugStatus) evt).status);
                    break;

                default:
                    notify2UIThread(msgId, evt);
                    break;
            }
        }
        else if (evt.modType() == 1) {
            int msgId = SessEvent.getMessageIdByEventId(evt.eventType());
            if (msgId == 0) {
                return;
            }
            else {
                notify2UIThread(msgId, evt);
            }
        }
        else if (evt.modType() == 3) {
            int msgId = ReportEvent.getMessageIdByEventId(evt.eventType());
            if (msgId == 0) {
                return;
            }
            switch (msgId) {
            case YYMessage.ReportMessage.onCrash:
                ReportEvent.ETCrashSig evt_crash = (ReportEvent.ETCrashSig) evt;
                notify2UIThread(msgId, evt_crash.signal);
                YLog.info("YYSDK", "ETREPORT_CRASH_SIG signal=" + evt_crash.signal);
                break;
            case YYMessage.ReportMessage.onStatus:
                ReportEvent.ETStatus evt_status = (ReportEvent.ETStatus) evt;
                notify2UIThread(msgId, evt_status.status);
                YLog.info("YYSDK", "ETREPORT_STATUS status=" + evt_status.status);
                break;
            default:
                notify2UIThread(msgId, evt);
                break;
            }
        }
        else if (evt.modType() == 7) {
        	// Only event type 1 of this module is forwarded, always under onQosReportData (40001),
        	// with no lookup table consulted.
        	if (evt.eventType() == 1) {
                notify2UIThread(YYMessage.QosReportMessage.onQosReportData, (QosReportEvent.ETQosReportData) evt);
            }
        }
        else if (evt.modType() == 4) {
            int msgId = SvcEvent.getMessageIdByEventId(evt.eventType());
            if (msgId == 0) {
                return;
            }
            notify2UIThread(msgId, evt);
        }
    }

    /**
     * Set when the first null handler is met and never reset, so the diagnostic log and the early
     * stop happen at most once per instance.
     */
    private boolean mHasNullHandler = false;
    public void remove(YYHandler handler) {
        mHandlers.remove(handler);
    }

    /**
     * Returns true in every case, even when no handler accepted the id. The varargs array itself
     * becomes msg.obj, so a receiver reads the payload as ((Object[]) msg.obj)[0]; for example,
     * onEvent passing evt yields a one-element array holding the event.
     */
    public boolean notify2UIThread(int msgId, Object... obj) {
        Iterator<YYHandler> iter = mHandlers.iterator();
        while (iter.hasNext()) {
            YYHandler handler = iter.next();
            // The first null handler is reported once with the registered class names, then dispatch stops
            if (!mHasNullHandler && handler == null) {
                String className = "";
                // A second iterator over a fresh snapshot collects the non-null class names,
                // separated by ';', for the log line.
                Iterator<YYHandler> i = mHandlers.iterator();
                while (i.hasNext()) {
                    YYHandler each = i.next();
                    if (each != null) {
                        className += each.getClass().getName();
                        className += ";";
                    }
                }
                YLog.info("YYSDK", "notify2UIThread size=" + mHandlers.size() + "className=" + className);
                mHasNullHandler = true;
                break;
            }
            // Once the flag is set, a null entry is simply skipped here and dispatch goes on to
            // the rest. Each handler gets its own Message from its own obtainMessage, since a
            // posted Message cannot be reused for another handler.
            if (handler != null && handler.canHandleMessage(msgId)) {
                Message msg = handler.obtainMessage();
                msg.what = msgId;
                msg.obj = obj;
                handler.sendMessage(msg);
            }
        }
        return true;
    }

}
