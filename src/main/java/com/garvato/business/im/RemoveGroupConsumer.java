/*
 * Database step that deletes one group or folder row from the ImGroupInfo table and reports a
 * REMOVE change event carrying both ids.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.garvato.business.im.event.GroupOrFolderChangedEventArgs;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class RemoveGroupConsumer
        implements Consumer<DbResult<GroupOrFolderChangedEventArgs>> {
    final ImDbHelper dbHelper;
    final long folderId;
    final long groupId;

    RemoveGroupConsumer(ImDbHelper imdbhelper, long groupId, long folderId) {
        dbHelper = imdbhelper;
        this.groupId = groupId;
        this.folderId = folderId;
    }

    @Override
    public void accept(DbResult<GroupOrFolderChangedEventArgs> dbresult)
            throws Exception {
        // The event is set before the delete, so it remains in the DbResult even if deleteById
        // throws.
        dbresult.data = new GroupOrFolderChangedEventArgs(groupId, com.garvato.business.im.event.GroupOrFolderChangedEventArgs.ChangeType.REMOVE, folderId);
        Dao dao = dbHelper.getDao(ImGroupInfo.class);
        // A folderId of 0 deletes the group's own row; any other value deletes row folderId. For
        // example, groupId 7 with folderId 3 deletes row 3.
        if (folderId == 0L) {
            dao.deleteById(Long.valueOf(groupId));
            return;
        } else {
            dao.deleteById(Long.valueOf(folderId));
            return;
        }
    }
}
