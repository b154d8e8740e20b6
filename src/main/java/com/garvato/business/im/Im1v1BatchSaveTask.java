/*
 * Batch body run by CreateTableAndSaveHandler through Dao.callBatchTasks. It walks the handler's
 * infoList and upserts each qualifying 1v1 message into the buddy table. A message whose id is new
 * is inserted, while one whose id already exists gets a column update instead.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.List;
import java.util.concurrent.Callable;

class Im1v1BatchSaveTask implements Callable<Object> {

    final CreateTableAndSaveHandler owner;
    final Dao dao;

    Im1v1BatchSaveTask(CreateTableAndSaveHandler createTableAndSaveHandler, Dao dao) {
        this.owner = createTableAndSaveHandler;
        this.dao = dao;
    }

    @Override
    public Object call() throws Exception {
        // The raw list is cast element by element, so any element that isn't an Im1v1MsgInfo
        // throws ClassCastException and aborts the whole batch.
        for (Im1v1MsgInfo info : (List<Im1v1MsgInfo>) owner.infoList) {
            // Only these six msgType values are stored; every other type is skipped without a log.
            if ((info.msgType == 0 || info.msgType == 8 || info.msgType == 2 || info.msgType == 10 || info.msgType == 17 || info.msgType == 11)) {
                Object _id = dao.extractId(info);
                // A null id, or one not yet in the table, means insert; otherwise the existing-row
                // path runs.
                if (_id == null || !dao.idExists(dao.extractId(info))) {
                    // Except for msgType 17, reverse2 is overwritten with the buddy id as a
                    // decimal string (buddyId 1001 gives "1001"). The same step is repeated on the
                    // update branch.
                    if (info.msgType != 17){
                        info.reverse2 = owner.buddyId + "";
                    }
                    dao.create(info);
                } else {
                    if (info.msgType != 17){
                        info.reverse2 = owner.buddyId + "";
                    }
                    UpdateBuilder updateBuilder = dao.updateBuilder();
                    // The update selects rows by local_seq_id equal to seqId and msg_status 48,
                    // not by the extracted id. An existing row in any other status is left
                    // unchanged, and no insert happens for it.
                    Where where = updateBuilder.where();
                    where.eq("local_seq_id", info.seqId)
                            .and()
                            .eq("msg_status", 48);
                    updateBuilder.updateColumnValue("msgText", info.msgText);
                    updateBuilder.updateColumnValue("read_state", info.readType);
                    updateBuilder.updateColumnValue("send_state", info.sendType);
                    updateBuilder.updateColumnValue("nickName", info.nickName);
                    updateBuilder.updateColumnValue("sender_icon", info.senderIcon);
                    updateBuilder.updateColumnValue("msg_type", info.msgType);
                    updateBuilder.updateColumnValue("reverse1", info.reverse1);
                    updateBuilder.updateColumnValue("reverse2", info.reverse2);
                    updateBuilder.updateColumnValue("reverse3", info.reverse3);
                    updateBuilder.updateColumnValue("send_uid", info.sendUid);
                    updateBuilder.updateColumnValue("msg_send_timestamp", info.timeStamp);
                    updateBuilder.updateColumnValue("isSend", info.isSend);
                    updateBuilder.updateColumnValue("clientGuid", info.clientGuid);
                    updateBuilder.updateColumnValue("seq_id", info.globSeqid);
                    updateBuilder.updateColumnValue("seq_id_ex", info.globSeqIdEx);
                    updateBuilder.updateColumnValue("mParam", info.mParam);
                    // msg_status is rewritten as well, so after this update the row may no longer
                    // match the 48 filter.
                    updateBuilder.updateColumnValue("msg_status", info.msgStatus);
                    updateBuilder.update();
                }
            }
        }
        // Callable needs a return value; the batch result is not used.
        return null;
    }
}
