package com.yy.pushsvc;

import android.content.Context;

import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * HTTP tasks the server sends as push messages (type 10000): the body is JSON with a "url" to
 * request. Tasks are queued and run only on Wi-Fi, when handleTasks is called.
 */
public class HttpTaskMgr {
    private static final HttpTaskMgr INSTANCE = new HttpTaskMgr();

    private final List<PushMessage> mTasks = new ArrayList<PushMessage>();
    private volatile String mTag;
    private volatile Context mContext;

    public static HttpTaskMgr instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /** A tag that names this device in the requests. */
    public void setTag(String tag) {
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public void addTask(PushMessage msg) {
        synchronized (mTasks) {
            mTasks.add(msg);
        }
        handleTasks();
    }

    public void handleTasks() {
        final Context ctx = mContext;
        if (ctx == null || NetUtil.getNetworkState(ctx) != NetUtil.ENetworkState.WIFI) {
            return;
        }
        final List<PushMessage> tasks;
        synchronized (mTasks) {
            if (mTasks.isEmpty()) {
                return;
            }
            tasks = new ArrayList<PushMessage>(mTasks);
            mTasks.clear();
        }
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                for (PushMessage msg : tasks) {
                    try {
                        JSONObject body = new JSONObject(new String(msg.msgBody));
                        String url = body.optString("url", null);
                        if (url == null) {
                            continue;
                        }
                        if (mTag != null) {
                            url += (url.contains("?") ? "&" : "?") + "tag=" + mTag;
                        }
                        PushHttpUtil.PushHttpResp resp = PushHttpUtil.getModle("HttpTask", url, false);
                        PushLog.inst().log("HttpTaskMgr.handleTasks msgid=" + msg.msgID + ", resp=" + resp);
                    } catch (Throwable t) {
                        PushLog.inst().log("HttpTaskMgr.handleTasks msgid=" + msg.msgID + " failed: " + t);
                    }
                }
            }
        });
    }
}
