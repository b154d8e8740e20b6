/*
 * Declares storage operations for one-to-one messages, mostly keyed by contact uid and message
 * seq. All but deleteAllMsgs return an RxJava Maybe, which emits at most one value, completes
 * empty or fails, so callers must subscribe.
 */
package com.garvato.business.im;

import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.utils.optional.Optional;

import io.reactivex.Maybe;

import java.sql.SQLException;
import java.util.List;

public interface Im1v1Service {
   Maybe<Long> countMsgsSince(long uid, long seq);

   Maybe<DatabaseTableConfig<Im1v1MsgInfo>> getTableConfig(long uid);

   Maybe<Boolean> isTableReady();

   Maybe<List<Long>> getContactUids();

   /**
    * saveMsg and saveMsgList also declare SQLException, so a failure may be thrown at call time as
    * well as signalled through the Maybe.
    */
   Maybe<Long> saveMsg(long uid, Im1v1MsgInfo info) throws SQLException;

   Maybe<Long> saveMsgList(long uid, List<Im1v1MsgInfo> list) throws SQLException;

   Maybe<MaxSeqInfo> saveMaxSeq(MaxSeqInfo info);

   Maybe<Long> updateMsgField(long uid, long seq, String value);

   Maybe<Integer> countUnread(long uid, long startSeq, long endSeq, long count);

   Maybe<Long> deleteMsgs(long uid, long seq, int count);

   Maybe<List<Im1v1MsgInfo>> queryMsgList(long uid, long startSeq, long endSeq, long count);

   Maybe<List<Im1v1MsgInfo>> queryMsgPage(long uid, long seq, long count);

   Maybe<Im1v1MsgInfo> queryMsgByKey(long uid, long seq, String key);

   Maybe<Im1v1MsgInfo> getMsgById(long uid, Im1v1MsgInfo info);

   Maybe<Integer> countMsgsInRange(long uid, long startSeq, long endSeq);

   /**
    * The Optional wrapper gives an absent row a value of its own, distinct from the Maybe
    * completing empty.
    */
   Maybe<Optional<MaxSeqInfo>> queryMaxSeq(int id);

   Maybe<Boolean> hasPendingMsgs();

   void deleteAllMsgs(long uid);

   Maybe<Long> deleteContactMsgs(long uid);

   Maybe<Im1v1MsgInfo> queryLatestMsg(long uid);
}
