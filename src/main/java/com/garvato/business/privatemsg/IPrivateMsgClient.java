package com.garvato.business.privatemsg;

import com.garvato.common.core.ICoreClient;

import java.util.List;
import java.util.Map;

/**
 * Listener for the private-message core's results. PublishCallback, RePublishCallback,
 * SynchronousRspCallback and UpdateSendingCallback fire these events by method name through
 * notifyCoreEvent, so names and argument order must stay in step with those calls.
 */
public interface IPrivateMsgClient extends ICoreClient {
    void onQueryPrivateMsgSwitch(boolean success, long param, boolean on);

    void onQueryBlockSwitch(boolean success, long uid, boolean on);

    void onUpdateBlockSwitch(boolean success, long uid, boolean on);

    void onUpdateMasterBlockSwitch(boolean success, boolean on);

    void onInsertInfoPrivateMsgInfo(boolean success, PrivateMsgInfo msgInfo);

    /**
     * Receives one synced page of messages as grouped by groupByConversationId.
     */
    void onReceivePrivateMsg(Map<String, List<PrivateMsgInfo>> msgs);

    void onQueryWaitingSynchronousPrivateMsgCountAndLatestPrivateMsg(boolean success, int result, PrivateMsgInfo msgInfo);

    void onPublishPrivateMsg(boolean success, String errorMsg, PrivateMsgInfo msgInfo);

    void onRePublishPrivateMsg(boolean success, String errorMsg, PrivateMsgInfo msgInfo);
}
