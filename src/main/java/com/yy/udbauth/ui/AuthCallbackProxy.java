/*
 * Delivers the outcome of one UI auth operation to a single listener on the main thread and
 * reports it to the log. begin records the listener, operation type, tag and start time in static
 * fields. The first notifySuccess, notifyCancel or notifyError after that posts an InnerRunnable
 * to the main looper, clears the listener so later notifications are dropped, and logs the elapsed
 * time. begin must run first for anything to be delivered.
 */
package com.yy.udbauth.ui;

import android.os.Handler;
import android.os.Looper;

import com.yy.udbauth.AuthEvent;
import com.yy.udbauth.log.LogManager;
import com.yy.udbauth.ui.tools.AuthResultListener;
import com.yy.udbauth.ui.tools.OpreateType;

import org.json.JSONObject;

/**
 * 参数相关设值不加锁, 最终设值(一般都是最终确定的变量)会进入Runnable
 */
public class AuthCallbackProxy {

    private static final Object lock = new Object();
    private static AuthResultListener listener;
    private static String tag;
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static OpreateType opType = OpreateType.NONE;
    /**
     * logEvent measures the duration from this value; before any begin it holds the class-load
     * time.
     */
    private static long startTime = System.currentTimeMillis();

    /**
     * Each call replaces the previous listener, so an earlier operation that has not finished will
     * no longer be notified.
     */
    protected static void begin(AuthResultListener listener, OpreateType opType, String tag) {
        AuthCallbackProxy.listener = listener;
        AuthCallbackProxy.opType = opType;
        AuthCallbackProxy.tag = tag;
        AuthCallbackProxy.startTime = System.currentTimeMillis();
    }

    public static OpreateType getOpType() {
        return AuthCallbackProxy.opType;
    }

    public static void notifySuccess(AuthEvent.AuthBaseEvent Event, OpreateType optype) {
        synchronized (lock) {
            if (listener != null) {

                // The runnable captures the listener now, so clearing the static field on the next
                // line does not stop this delivery.
                handler.post(InnerRunnable.forSuccess(Event, optype, listener));

                listener = null;

                logEvent(optype, "success", Event.getUser(), Event.getUid(), Event.getContext());
            }
        }
    }

    public static void notifyCancel( OpreateType optype) {
        synchronized (lock) {
            if (listener != null) {

                // A cancelled NEXT_VERIFY operation is the only outcome that also releases
                // AuthUiManager.
                if (optype == OpreateType.NEXT_VERIFY) {
                    AuthUiManager.getInstance().release();
                }

                handler.post(InnerRunnable.forCancel(optype, listener));

                listener = null;

                logEvent(optype, "error", null, null, "");
            }
        }
    }

    public static void notifyError(int error, OpreateType optype) {
        synchronized (lock) {
            if (listener != null) {

                   handler.post(InnerRunnable.forError(error, optype, listener));

                listener = null;

                logEvent(optype, "error with code=" + error, null, null, "");
            }
        }
    }

    /**
     * Writes op_type and result into a JSON detail and reports it with the milliseconds since
     * begin; a null tag is sent as the text null. Exceptions are printed and swallowed, so a
     * logging failure cannot undo a notification that was already posted.
     */
    protected static void logEvent(   OpreateType optype,   String result,   String user,   String uid,   String context) {
        try {
            JSONObject oj_detail = new JSONObject();
            oj_detail.put("op_type", optype.toString());
            oj_detail.put("result", result);

            String duration = Long.toString(System.currentTimeMillis() - startTime);

            LogManager.getInstance().logReport("ui_log", 1, "" + tag, user, uid, context, duration, oj_detail.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries one outcome to the listener on the main thread. Each factory method sets only the
     * fields its call kind needs, and call defaults to onCancel.
     */
    static class InnerRunnable implements Runnable {
        AuthResultListener listener;

        AuthEvent.AuthBaseEvent event;

        OpreateType opType;

        int errorCode;

        enum Call {
            onSuccess, onCancel, onError
        }

        Call call = Call.onCancel;  // 指示调用何种接囗方法             

        private InnerRunnable() {
        }

        public static InnerRunnable forSuccess(AuthEvent.AuthBaseEvent event, OpreateType op, AuthResultListener l) {
            InnerRunnable call = new InnerRunnable();
            call.event = event;
            call.opType = op;
            call.listener = l;
            call.call = Call.onSuccess;
            return call;
        }

        public static InnerRunnable forCancel(OpreateType op, AuthResultListener l) {
            InnerRunnable call = new InnerRunnable();
            call.opType = op;
            call.listener = l;
            call.call = Call.onCancel;
            return call;

        }

        public static InnerRunnable forError(int error, OpreateType op, AuthResultListener l) {
            InnerRunnable call = new InnerRunnable();
            call.errorCode = error;
            call.opType = op;
            call.listener = l;
            call.call = Call.onError;
            return call;

        }

        @Override
        public void run() {
            // run does nothing if the runnable was built with a null listener.
            if (listener != null) {
                switch (call) {
                    case onSuccess:
                        listener.onSuccess(event, opType);
                        break;

                    case onCancel:
                        listener.onCancel(opType);
                        break;

                    case onError:
                        listener.onError(errorCode, opType);
                        break;
                }
            }
        }
    }
}
