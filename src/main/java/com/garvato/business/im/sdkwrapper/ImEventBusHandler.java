/*
 * Turns IM SDK callbacks into events on the injected RxBus. Each handler carries a message id, and
 * most post a typed event built from the callback's arguments. Callbacks that carry a result code
 * post only when it equals 200, and two of them only log. The buddy list, IM id and four base info
 * callbacks have no code and always post. The base info events keep the SDK's context map, which
 * the context filters later compare, and the two delete replies also post to the default RxBus.
 */
package com.garvato.business.im.sdkwrapper;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.duowan.mobile.utils.CollectionUtils;
import com.yy.mobile.RxBus;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.chat.store.FriendList;
import com.garvato.business.im.event.IdListEventArgs;
import com.garvato.business.im.event.StatusEventArgs;
import com.garvato.business.im.event.UserIdentityEvent;

import app.im.handler.ImBaseHandler;
import net.renvatec.FriendInfo;
import net.renvatec.LongIdList;
import net.renvatec.NoticeInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Receives IM SDK callbacks by message id and posts them as events on the bus.
 */
final class ImEventBusHandler extends ImBaseHandler {
    /**
     * Bus given at construction; every posted event goes here, and only the delete replies also go
     * to RxBus.getDefault().
     */
    private final RxBus rxBus;

    ImEventBusHandler(@NonNull Looper looper, @NonNull RxBus rxBus) {
        super(looper);
        this.rxBus = rxBus;
    }

    /**
     * First of four base info callbacks; each logs its map size and context, then wraps both in
     * the matching BaseUserInfoMerger event so the context filters can keep only the replies for
     * one request.
     */
    @MessageId(message = 42032)
    public void onBuddyImidList(Map<Long, Long> uidImidMapping, Map<Long, String> context) {
        MLog.debug("ImHandler2", "requestBaseUserInfo => onBuddyImidList, uidToImid size: %d, context: %s", CollectionUtils.size(uidImidMapping), context);
        rxBus.post(new BaseUserInfoMerger.ImIdListEvent(uidImidMapping, context));
    }

    @MessageId(message = 42035)
    public void onBuddyOnlineStatusList(Map<Long, Byte> uidBuddyOnlineStatusMapping, Map<Long, String> context) {
        MLog.debug("ImHandler2", "requestBaseUserInfo => onBuddyOnlineStatusList, onlineStatus size: %d, context: %s", CollectionUtils.size(uidBuddyOnlineStatusMapping), context);
        rxBus.post(new BaseUserInfoMerger.OnlineStatusEvent(uidBuddyOnlineStatusMapping, context));
    }

    @MessageId(message = 42034)
    public void onBuddyPhotoInfoList(Map<Long, NoticeInfo> uidNoticeInfoMapping, Map<Long, String> context) {
        MLog.debug("ImHandler2", "requestBaseUserInfo => onBuddyPhotoInfoList, photoInfo size: %d, context: %s", CollectionUtils.size(uidNoticeInfoMapping), context);
        rxBus.post(new BaseUserInfoMerger.PhotoInfoEvent(uidNoticeInfoMapping, context));
    }

    @MessageId(message = 42033)
    public void onBuddySimpleInfoList(Map<Long, FriendInfo> simpleInfos, Map<Long, String> context) {
        MLog.debug("ImHandler2", "requestBaseUserInfo => onBuddySimpleInfoList, simpleInfo size: %d, context: %s", CollectionUtils.size(simpleInfos), context);
        rxBus.post(new BaseUserInfoMerger.SimpleInfoEvent(simpleInfos, context));
    }

    /**
     * Only logs the result; nothing is posted, so no stream hears of this notification from here.
     */
    @MessageId(message = 42049)
    public void onDelFromBackListNotify(long uid, int resCode) {
        MLog.debug("ImHandler2", "onDelFromBackListNotify, uid: %d, res code: %d", uid, resCode);
    }

    /**
     * Posts a StatusEventArgs with the flag false on both buses when resCode is 200; the reply to
     * message 42024 below differs only in passing true.
     */
    @MessageId(message = 44002)
    public void onDeleteBuddyByRes(int resCode, long uid, int folderId) {
        if (resCode == 200) {
            MLog.debug("ImHandler2", "onDeleteBuddyByRes resCode=%d, buddyUid=%d, folderId=%d", resCode, uid, folderId);
            rxBus.post(new StatusEventArgs(false, uid, folderId));
            // A separate instance goes to each bus, so subscribers of the default bus see the
            // deletion as well.
            RxBus.getDefault().post(new StatusEventArgs(false, uid, folderId));
        }
    }

    @MessageId(message = 42024)
    public void onDeleteBuddyRes(int resCode, long uid, int folderId) {
        if (resCode == 200) {
            MLog.debug("ImHandler2", "onDeleteBuddyRes resCode=%d, buddyUid=%d, folderId=%d", resCode, uid, folderId);
            rxBus.post(new StatusEventArgs(true, uid, folderId));
            RxBus.getDefault().post(new StatusEventArgs(true, uid, folderId));
        }
    }

    /**
     * Builds a FriendVerificationPolicy from the tactic, questionnaire and score and posts it as a
     * PolicyResult with false; the set response posts the same shape with true.
     */
    @MessageId(message = 42044)
    public void onGetMyAddBuddyTacticResponse(int resCode, int tactics, String question, String answer, int score, boolean isNeedReVerify) {
        // The log runs before the result check, so failed replies are still recorded.
        MLog.info("ImHandler2", "zs-- onSetAddBuddyTacticResponse  tactics " + tactics + " question " + question + " answer " + answer + " score " + score + " isNeedReVerify " + isNeedReVerify);
        if (resCode == 200) {
            FriendVerificationPolicy.Builder2 builder = new FriendVerificationPolicy.Builder2();
            builder.setPolicy(tactics);
            builder.setQuestionnaire(new FriendVerificationPolicy.Questionnaire(question, answer, isNeedReVerify));
            builder.setScore(score);
            FriendVerificationPolicy policy = builder.build();
            rxBus.post(new PolicyResult(false, policy));
        }
    }

    /**
     * Posts the IM id without a result check; MyImIdMapper later reads it back out of the event.
     */
    @MessageId(message = 42045)
    public void onGetMyImIdRes(long imId) {
        rxBus.post(new MyImIdEvent(imId));
    }

    /**
     * Only the task id is posted; BlackListUidsMapper supplies the uid list on the consuming side.
     */
    @MessageId(message = 42048)
    public void onImDelBlackListBatchRes(int resCode, int taskId) {
        if (resCode == 200) {
            rxBus.post(new RemoveBlacklistEvent(taskId));
        }
    }

    @MessageId(message = 42047)
    public void onImGetBlackListBatchRes(int resCode, int taskId, ArrayList<Long> blackList) {
        MLog.debug("ImHandler2", "onImGetBlackListBatchRes, blackList size: %d, res code: %d, task id: %d", CollectionUtils.size(blackList), resCode, taskId);
        if (resCode == 200) {
            rxBus.post(new QueryBlacklistEvent(taskId, blackList));
        }
    }

    /**
     * folderBuddyMapping must not be null, since size() is called on it at once.
     */
    @MessageId(message = 42006)
    public void onImGetBuddyListRes(ArrayList<Long> buddyList, ArrayList<Long> fansList, Map<Integer, LongIdList> folderBuddyMapping, Map<Integer, String> folderNameMapping) {
        MLog.info("ImHandler2", "onImGetBuddyListRes");
        FriendList.Builder2 builder = new FriendList.Builder2();
        // Each folder's LongIdList becomes its raw id list keyed by folder id, and every uid goes
        // into one set, so a buddy in several folders counts once: folder 1 with {10, 11} and
        // folder 2 with {11, 12} give the set {10, 11, 12}.
        Map folderBuddyUidMapping = new ArrayMap<>(folderBuddyMapping.size());
        Set<Long> uidSet = new HashSet<>(folderBuddyMapping.size());
        for (Map.Entry e : folderBuddyMapping.entrySet()) {
            folderBuddyUidMapping.put(e.getKey(), ((LongIdList) e.getValue()).ids);
            uidSet.addAll(((LongIdList) e.getValue()).ids);
        }
        builder.setFoldersFromMaps(folderBuddyUidMapping, folderNameMapping);
        builder.setFriendUids(uidSet);
        // buddyList and fansList pass through as received; only the folder data is reshaped into
        // the FriendList.
        rxBus.post(new IdListEventArgs(buddyList, builder.build(), fansList));
    }

    /**
     * Logs only; the verification result is not posted.
     */
    @MessageId(message = 41031)
    public void onImMsgVerifyCaRes(long taskId, int resCode, Map<Integer, String> extParams) {
        MLog.info("ImHandler2", "taskId: %d, res code: %d, ext param size: %d", taskId, resCode, CollectionUtils.size(extParams));
    }

    /**
     * Failed checks are dropped; on success the uids reported as blacklisted are posted with the
     * task id.
     */
    @MessageId(message = 42058)
    public void onIsInBlackListBatchRes(int resCode, int taskId, Collection<Long> blackList) {
        MLog.debug("ImHandler2", "onIsInBlackListRes, blackList size: %d, res code: %d, task id: %d", CollectionUtils.size(blackList), resCode, taskId);
        if (resCode == 200) {
            rxBus.post(new CheckBlacklistEvent(taskId, blackList));
        }
    }

    @MessageId(message = 42050)
    public void onIsInBlackListRes(int resCode, int taskId, long uid, boolean inBlackList) {
        MLog.debug("ImHandler2", "onIsInBlackListRes, bid: %d, res code: %d, task id: %d, in black list: %b", uid, resCode, taskId, inBlackList);
        // A single check goes through the batch path: a blacklisted uid becomes a one-element
        // collection, otherwise an empty one, and the 200 check happens there.
        onIsInBlackListBatchRes(resCode, taskId, inBlackList ? Collections.singleton(Long.valueOf(uid)) : Collections.emptyList());
    }

    /**
     * Posts the uid, which MoveToBackListFilter and MoveToBackListIdMapper read back with getUid.
     */
    @MessageId(message = 42036)
    public void onMoveBuddyToBackListNotify(long uid, int resCode) {
        if (resCode == 200) {
            rxBus.post(new BlacklistAddEvent(uid));
        }
    }

    /**
     * Posts the new remark and its type for the uid only on 200; a failure shows up only in the
     * log.
     */
    @MessageId(message = 42041)
    public void onRemarkUpdate(int resCode, long uid, int remarkType, String remarkContent) {
        MLog.debug("ImHandler2", "onRemarkUpdate, res code: %d, uid: %d, type: %d, remark: %s", resCode, uid, remarkType, remarkContent);
        if (resCode == 200) {
            rxBus.post(new UserIdentityEvent(uid, remarkType, remarkContent));
        }
    }

    /**
     * As with the get response, no policy is posted unless the result is 200.
     */
    @MessageId(message = 42043)
    public void onSetAddBuddyTacticResponse(int resCode, int tactics, String question, String answer, int score, boolean isNeedReVerify) {
        MLog.info("ImHandler2", "zs-- onSetAddBuddyTacticResponse resCode " + resCode + " tactics " + tactics + " isNeedReVerify " + isNeedReVerify);
        if (resCode == 200) {
            FriendVerificationPolicy.Builder2 builder = new FriendVerificationPolicy.Builder2();
            builder.setPolicy(tactics);
            builder.setQuestionnaire(new FriendVerificationPolicy.Questionnaire(question, answer, isNeedReVerify));
            builder.setScore(score);
            FriendVerificationPolicy policy = builder.build();
            rxBus.post(new PolicyResult(true, policy));
        }
    }
}
