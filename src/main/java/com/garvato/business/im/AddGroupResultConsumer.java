/*
 * Database step that saves one group record and reports it as an added group. accept writes the
 * ImGroupInfo through its DAO with createOrUpdate, so a row with the same id is updated rather
 * than duplicated. It then puts an ADD GroupOrFolderChangedEventArgs, with the group's id and
 * folder id, in the DbResult.
 */
package com.garvato.business.im;

import com.garvato.business.im.event.GroupOrFolderChangedEventArgs;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class AddGroupResultConsumer
        implements Consumer<DbResult<GroupOrFolderChangedEventArgs>> {
    final ImDbHelper dbHelper;
    final ImGroupInfo groupInfo;

    AddGroupResultConsumer(ImDbHelper imdbhelper, ImGroupInfo imgroupinfo) {
        dbHelper = imdbhelper;
        groupInfo = imgroupinfo;
    }

    @Override
    public void accept(DbResult<GroupOrFolderChangedEventArgs> dbresult)
            throws Exception {
        dbHelper.getDao(ImGroupInfo.class).createOrUpdate(groupInfo);
        // The event is set only after the write returns, so a throwing createOrUpdate leaves data
        // unset by this step.
        dbresult.data = new GroupOrFolderChangedEventArgs(groupInfo.groupId, com.garvato.business.im.event.GroupOrFolderChangedEventArgs.ChangeType.ADD, groupInfo.folderId);
    }
}
