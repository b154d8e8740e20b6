/*
 * Stores the folder's read info in the owner's per-folder map under this id, then syncs it to
 * other devices and uploads it, in that order.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class FolderReadInfoSyncConsumer implements Consumer<ImGroupMsgReadInfo> {
    final ImGroupMsgCoreImpl owner;
    final long gid;

    FolderReadInfoSyncConsumer(ImGroupMsgCoreImpl owner, long gid) {
        this.owner = owner;
        this.gid = gid;
    }

    @Override
    public void accept(ImGroupMsgReadInfo info) throws Exception {
        owner.readInfoByFolder.put(Long.valueOf(gid), info);
        owner.syncReadInfoToDevices(info);
        owner.uploadReadInfo(info);
    }
}
