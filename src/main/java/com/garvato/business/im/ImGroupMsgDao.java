package com.garvato.business.im;

import com.garvato.business.im.event.GroupMessageEventArgs;

import io.reactivex.l;

import java.sql.SQLException;
import java.util.List;

/**
 * Storage for group messages and read-info records, scoped by group and folder id.
 */
public interface ImGroupMsgDao {
   l<List<ImGroupMsgReadInfo>> getReadInfoList();

   l<GroupMessageEventArgs> queryGroupMsgEvent(long groupId, long folderId) throws SQLException;

   void deleteReadInfo(long groupId, long folderId) throws SQLException;

   l<ImGroupMsgReadInfo> getReadInfo(long groupId, long folderId);

   l<Integer> updateMsgState(long groupId, long folderId, long seq, boolean state);

   l<Integer> updateMsgKey(long groupId, long folderId, String key, String value);

   l<List<ImGroupMsgInfo>> saveMsgList(long groupId, long folderId, List<ImGroupMsgInfo> list) throws SQLException;

   l<ImGroupMsgInfo> saveMsg(ImGroupMsgInfo info) throws SQLException;

   l<ImGroupMsgReadInfo> saveReadInfo(ImGroupMsgReadInfo info);

   void updateMsg(long groupId, long folderId, ImGroupMsgInfo info) throws SQLException;

   l<List<ImGroupMsgInfo>> queryMsgsBefore(long groupId, long folderId, long seq);

   /**
    * Removes messages before seq; count caps how many are removed.
    */
   void deleteMsgsBefore(long groupId, long folderId, long seq, int count) throws SQLException;

   l<Integer> countMsgs(ImGroupMsgInfo info) throws SQLException;

   /**
    * Page of messages between startSeq and endSeq, at most count rows.
    */
   l<List<ImGroupMsgInfo>> queryMsgPage(long groupId, long folderId, long startSeq, long endSeq, long count);

   l<Integer> countUnread(long groupId, long folderId) throws SQLException;

   l<List<ImGroupMsgInfo>> queryMsgRange(long groupId, long folderId, long startSeq, long endSeq, long count);

   l<List<ImGroupMsgInfo>> queryMsgsByGroup(long groupId, long folderId, long seq);

   l<ImGroupMsgInfo> queryLatestMsg(long groupId, long folderId);

   void clearMsgs(long groupId, long folderId, long seq);

   l<List<ImGroupMsgReadInfo>> saveReadInfoList(List<ImGroupMsgReadInfo> list);
}
