package com.garvato.business.im;

import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.utils.optional.Optional;

import io.reactivex.l;

import java.sql.SQLException;
import java.util.List;

/**
 * Data access for 1v1 chat messages; every query is returned as an RxJava Observable that runs
 * when subscribed.
 */
public interface Im1v1Service {
   l<Long> countMsgsSince(long uid, long seq);

   l<DatabaseTableConfig<Im1v1MsgInfo>> getTableConfig(long uid);

   l<Boolean> isTableReady();

   l<List<Long>> getContactUids();

   l<Long> saveMsg(long uid, Im1v1MsgInfo info) throws SQLException;

   l<Long> saveMsgList(long uid, List<Im1v1MsgInfo> list) throws SQLException;

   l<MaxSeqInfo> saveMaxSeq(MaxSeqInfo info);

   l<Long> updateMsgField(long uid, long seq, String value);

   l<Integer> countUnread(long uid, long startSeq, long endSeq, long count);

   l<Long> deleteMsgs(long uid, long seq, int count);

   l<List<Im1v1MsgInfo>> queryMsgList(long uid, long startSeq, long endSeq, long count);

   l<List<Im1v1MsgInfo>> queryMsgPage(long uid, long seq, long count);

   l<Im1v1MsgInfo> queryMsgByKey(long uid, long seq, String key);

   l<Im1v1MsgInfo> getMsgById(long uid, Im1v1MsgInfo info);

   l<Integer> countMsgsInRange(long uid, long startSeq, long endSeq);

   /**
    * Empty Optional when no sequence record is stored under the id.
    */
   l<Optional<MaxSeqInfo>> queryMaxSeq(int id);

   l<Boolean> hasPendingMsgs();

   /**
    * The only member here that returns void rather than an Observable.
    */
   void deleteAllMsgs(long uid);

   l<Long> deleteContactMsgs(long uid);

   l<Im1v1MsgInfo> queryLatestMsg(long uid);
}
