/*
 * Bridges blacklist requests to the IM protocol and turns their replies into IImBlackListClient
 * events. Add, single check and remove requests subscribe on the Android main thread. Their
 * results come back through helper consumers that hold this instance. Replies that arrive as IM
 * handler messages are routed to the annotated methods of blackListHandler. The constructor
 * registers both the core listener and that handler, so the instance receives events as soon as it
 * is built.
 */
package com.garvato.business.im;

import android.os.Looper;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.blackList.BlackListService;
import com.garvato.business.blackList.IImBlackListClient;
import com.garvato.business.im.sdkwrapper.ImProtocol;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import app.im.handler.ImBaseHandler;
import app.sdk.ImCoreWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlackListCoreImpl extends CoreClientBase implements BlackListService {
    /**
     * Built on the main looper; each method is tied to one IM message id by its annotation and
     * either forwards the reply to IImBlackListClient listeners or only logs it.
     */
    private ImBaseHandler blackListHandler = new ImBaseHandler(Looper.getMainLooper()) {

        @ImBaseHandler.MessageId(message = 42047)
        public void onImGetBlackListBatchRes(int result, int taskId, ArrayList<Long> blackList) {
            notifyCoreEvent(IImBlackListClient.class, "onImGetBlackListBatchRes", blackList, taskId, result);
        }

        @ImBaseHandler.MessageId(message = 42048)
        public void onImDelBlackListBatchRes(int result, int taskId) {
            MLog.info("ImBlackListCoreImpl", " onImDelBlackListBatchRes taskId=" + taskId + ",code=" + result);
        }

        @ImBaseHandler.MessageId(message = 42050)
        public void onIsInBlackListRes(int result, int taskId, long buddyUid, boolean inBlackList) {
            MLog.info("ImBlackListCoreImpl", "onIsInBlackListRes taskId: %d, code: %d, bid: %d, isBlack: %b", taskId, result, buddyUid, inBlackList);
            notifyCoreEvent(IImBlackListClient.class, "onIsInBlackListRes", result, taskId, buddyUid, inBlackList);
        }

        @ImBaseHandler.MessageId(message = 42058)
        public void onIsInBlackListBatchRes(int result, int responseId, Collection<Long> buddyUids) {
            // Only a result of 200 is forwarded; any other code is dropped without a log or event,
            // so listeners never hear about failed batch checks.
            if (result == 200) {
                notifyCoreEvent(IImBlackListClient.class, "onIsInBlackListBatchRes", result, responseId, buddyUids);
            }
        }
    };
    /**
     * Cached id of the logged-in user, refreshed each time the IM database reports ready.
     */
    private long userUid;

    public BlackListCoreImpl() {
        // Registers this object's @CoreClientListener methods, such as onImLoginDbReady, before
        // the IM handler is added.
        CoreManager.registerAnnotatedClient(this);
        ImCoreWrapper.addHandler(this.blackListHandler);
    }

    public int getBlackListTaskId() {
        // The generator's long id is narrowed to int, so only its low 32 bits survive and large
        // ids can wrap to negative values.
        return (int) UniqueIdGenerator.getInstance().nextId();
    }

    @Override
    public void addToBlackList2(long uid) {
        MLog.info("ImBlackListCoreImpl", " addToBlackList uid: %d", uid);
        // The success and error consumers both run on the main thread; the error consumer also
        // receives uid so it can report which user failed.
        ImProtocol.ProcessorHolder.getInstance()
                .addToBlackList(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoveToBlackListAction(this), new AddBlackListErrorConsumer(this, uid));
    }

    @Override
    public void isInBlackList(long bid) {
        // Zero or negative ids are ignored silently: no request is sent and no callback fires.
        if(bid >0){
            MLog.info("ImBlackListCoreImpl", "check is in black list: %d", bid);
            // The same reqid goes to the request and to both consumers so a reply can be matched
            // to this check.
            int reqid = getBlackListTaskId();
            ImProtocol.ProcessorHolder.getInstance()
                    .checkBlacklist(reqid, bid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BlacklistCheckSuccessHandler(this, reqid, bid), new BlacklistCheckErrorHandler(this, reqid, bid));
        }
    }

    @CoreClientListener(coreClientClass = IImDbReadyClient.class)
    public void onImLoginDbReady(String loginName) {
        // Same effect as assigning unconditionally; the comparison only skips a redundant write.
        if (this.userUid != CoreManager.getAuthCore().getUserId()) {
            this.userUid = CoreManager.getAuthCore().getUserId();
        }

    }

    @Override
    public void syncBlackList(Collection<Long> uids) {
        int reqid = this.getBlackListTaskId();
        // Unlike the other requests there is no observeOn here, so the batch consumers run on
        // whatever thread the protocol stream emits on.
        ImProtocol.ProcessorHolder.getInstance()
                .checkBlacklist(reqid, uids)
                .subscribe(new BlackListBatchHandler(this, reqid), new BlackListErrorHandler(this));
    }

    @Override
    public void removeFromBlackList(List<Long> bids, int reqId) {
        MLog.info("ImBlackListCoreImpl", " onImDelBlackListBatchReq buddyUid=" + bids + "taskId= " + reqId);
        // The caller supplies reqId rather than taking one from getBlackListTaskId, so callers
        // must keep their own ids unique.
        ImProtocol.ProcessorHolder.getInstance()
                .removeFromBlacklist(reqId, bids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelBlackListResultConsumer(this, reqId), new RemoveBlackListErrorHandler(this, bids, reqId));
    }
}
