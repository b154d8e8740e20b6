/*
 * Database step that copies one group message's send result onto its stored row. It sets sendTime,
 * msg_send_timestamp, send_state and id, and puts the updated row count in the DbResult.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

class UpdateGroupMsgSendStateConsumer
        implements Consumer<DbResult<Integer>> {
    final Dao dao;
    final ImDbHelper dbHelper;
    final ImGroupMsgInfo msgInfo;

    UpdateGroupMsgSendStateConsumer(ImDbHelper imdbhelper, Dao dao, ImGroupMsgInfo imgroupmsginfo) {
        dbHelper = imdbhelper;
        this.dao = dao;
        msgInfo = imgroupmsginfo;
    }

    @Override
    public void accept(DbResult<Integer> dbresult)
            throws Exception {
        UpdateBuilder updatebuilder = dao.updateBuilder();
        updatebuilder.updateColumnValue("sendTime", msgInfo.sendTime);
        updatebuilder.updateColumnValue("msg_send_timestamp", msgInfo.timeStamp);
        updatebuilder.updateColumnValue("send_state", msgInfo.sendType);
        updatebuilder.updateColumnValue("id", msgInfo.id);
        // Rows are matched by send_uid and local_seq_id rather than by id, since id is among the
        // columns being set. No match yields 0.
        updatebuilder.where().eq("send_uid", msgInfo.sendUid).and().eq("local_seq_id", msgInfo.seqId);
        dbresult.data = updatebuilder.update();
    }
}
