/*
 * Declares storage for group messages and read state, addressed by a group id plus folder id pair.
 * deleteReadInfo, updateMsg, deleteMsgsBefore and clearMsgs return nothing, and every other method
 * returns an RxJava Maybe; several also declare SQLException, so callers must handle failures
 * thrown at the call as well as those signalled through the Maybe.
 */
package com.garvato.business.im;

import com.garvato.business.im.event.GroupMessageEventArgs;

import io.reactivex.Maybe;

import java.sql.SQLException;
import java.util.List;

public interface ImGroupMsgDao {
   Maybe<List<ImGroupMsgReadInfo>> getReadInfoList();

   Maybe<GroupMessageEventArgs> queryGroupMsgEvent(long groupId, long folderId) throws SQLException;

   void deleteReadInfo(long groupId, long folderId) throws SQLException;

   Maybe<ImGroupMsgReadInfo> getReadInfo(long groupId, long folderId);

   Maybe<Integer> updateMsgState(long groupId, long folderId, long seq, boolean state);

   Maybe<Integer> updateMsgKey(long groupId, long folderId, String key, String value);

   Maybe<List<ImGroupMsgInfo>> saveMsgList(long groupId, long folderId, List<ImGroupMsgInfo> list) throws SQLException;

   Maybe<ImGroupMsgInfo> saveMsg(ImGroupMsgInfo info) throws SQLException;

   Maybe<ImGroupMsgReadInfo> saveReadInfo(ImGroupMsgReadInfo info);

   void updateMsg(long groupId, long folderId, ImGroupMsgInfo info) throws SQLException;

   Maybe<List<ImGroupMsgInfo>> queryMsgsBefore(long groupId, long folderId, long seq);

   void deleteMsgsBefore(long groupId, long folderId, long seq, int count) throws SQLException;

   Maybe<Integer> countMsgs(ImGroupMsgInfo info) throws SQLException;

   /**
    * queryMsgPage and queryMsgRange share one parameter list, so only the method name tells them
    * apart at a call site.
    */
   Maybe<List<ImGroupMsgInfo>> queryMsgPage(long groupId, long folderId, long startSeq, long endSeq, long count);

   Maybe<Integer> countUnread(long groupId, long folderId) throws SQLException;

   Maybe<List<ImGroupMsgInfo>> queryMsgRange(long groupId, long folderId, long startSeq, long endSeq, long count);

   Maybe<List<ImGroupMsgInfo>> queryMsgsByGroup(long groupId, long folderId, long seq);

   Maybe<ImGroupMsgInfo> queryLatestMsg(long groupId, long folderId);

   /**
    * clearMsgs is the only void method here that declares no SQLException.
    */
   void clearMsgs(long groupId, long folderId, long seq);

   Maybe<List<ImGroupMsgReadInfo>> saveReadInfoList(List<ImGroupMsgReadInfo> list);
}
