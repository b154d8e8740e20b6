/*
 * Database step that stores a new message receive mode on one ImGroupInfo row. It reports the
 * change as a GroupRcvModeEventArgs holding group id, mode and folder id.
 */
package com.garvato.business.im;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.garvato.business.im.event.GroupRcvModeEventArgs;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class UpdateGroupRcvModeConsumer
        implements Consumer<DbResult<GroupRcvModeEventArgs>> {
    final ImDbHelper dbHelper;
    final long folderId;
    final long groupId;
    final ImGroupInfo.GroupMsgRcvMode rcvMode;

    UpdateGroupRcvModeConsumer(ImDbHelper imdbhelper, long groupId, ImGroupInfo.GroupMsgRcvMode groupmsgrcvmode, long folderId) {
        dbHelper = imdbhelper;
        this.groupId = groupId;
        rcvMode = groupmsgrcvmode;
        this.folderId = folderId;
    }

    @Override
    public void accept(DbResult<GroupRcvModeEventArgs> dbresult)
            throws Exception {
        // The event is set before the update runs, so it is in the DbResult even if the update
        // throws.
        dbresult.data = new GroupRcvModeEventArgs(groupId, rcvMode, folderId);
        UpdateBuilder updatebuilder = dbHelper.getDao(ImGroupInfo.class).updateBuilder();
        // The target row is folderId when non-zero, else groupId, matching RemoveGroupConsumer.
        // For example, groupId 7 with folderId 0 updates row 7, and with folderId 3 updates row 3.
        Where where = updatebuilder.where();
        where.idEq(Long.valueOf(folderId != 0L ? folderId : groupId));
        updatebuilder.updateColumnValue("msgRcvMode", rcvMode);
        updatebuilder.update();
    }
}
