/*
 * One user-info request for a batch of uids in a channel sid. start sends a SessUinfoReq whose
 * context is this request's id, which is how RequestRoleManager matches the reply, and marks the
 * request running. finish marks it finished and no longer running.
 */
package com.garvato.business.task;

import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.bratevik.outlet.ISession;
import com.bratevik.outlet.SessRequest;

public class SpecificRolesRequest extends BaseRequest {
    private final long[] uids;

    private boolean canceled = false;
    private boolean running = false;
    private boolean finished = false;
    /**
     * Public so RequestRoleManager can decrement it on each empty reply; the value 2 allows two
     * resends.
     */
    public int retryCount = 2;

    private final long sid;
    private final ISession session;

    public SpecificRolesRequest(long[] uids, long sid, ISession session) {
        this.uids = uids;
        this.sid = sid;
        this.session = session;
    }

    public long[] getUids() {
        return uids;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void finish() {
        MLog.debug("SpecificRolesRequest", "finish SessUinfoReq  req.uids=%s, getContext=%s", JsonParser.toJson(uids), getId());
        this.finished = true;
        this.running = false;
    }

    @Override
    public void start() {
        // While canceled is true, start only logs a warning and sends nothing.
        if (canceled) {
            MLog.warn("SpecificRolesRequest", "execute canceled task");
            return;
        }
        SessRequest.SessUinfoReq req = new SessRequest.SessUinfoReq();
        req.uids = uids;
        req.setSid(this.sid);
        req.setCtx(getId());
        // The send result is only logged, and running is set after the send.
        int result = session.sendRequest(req);
        MLog.debug("SpecificRolesRequest", "start SessUinfoReq result:%d req.uids=%s, getContext=%s", result, JsonParser.toJson(uids), getId());
        this.running = true;
    }
}
