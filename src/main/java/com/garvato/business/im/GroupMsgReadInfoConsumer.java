/*
 * Takes all stored group read-info records. Each record whose folder id is in the owner's
 * folderIds is cached in readInfoByFolder under that folder id, and the owner then fetches unread
 * messages using the record's saved sum and update time. Records for other folders are only logged
 * as warnings.
 */
package com.garvato.business.im;

import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

import java.util.List;

class GroupMsgReadInfoConsumer implements Consumer<List<ImGroupMsgReadInfo>> {
    final ImGroupMsgCoreImpl owner;

    GroupMsgReadInfoConsumer(ImGroupMsgCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<ImGroupMsgReadInfo> infos) throws Exception {
        MLog.info("ImGroupMsgCoreImpl", "onQueryAllGroupMsgReadInfo onSuccess infos = " + MLog.getLogCollectionSize(infos));
        for (ImGroupMsgReadInfo info : infos) {
            if (owner.folderIds.contains(info.mfId)) {
                owner.readInfoByFolder.put(info.mfId, info);
                owner.getUnreadMsgByTimestamp(info.mgId, info.mfId, info.mSumMsgNum, info.mUpdateTime);
            } else {
                MLog.warn("ImGroupMsgCoreImpl", "group set not contain fid = " + info.mfId);
            }
        }
    }
}
