package com.garvato.business.im;

import com.garvato.business.im.event.GroupMessageEventArgs;
import com.garvato.business.im.event.GroupOrFolderChangedEventArgs;
import com.garvato.business.im.event.GroupRcvModeEventArgs;
import com.garvato.common.core.CoreError;
import com.garvato.common.core.CoreService;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.utils.optional.Optional;
import io.reactivex.Maybe;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * The IM database of the logged-in user: friends, groups, 1v1 and group messages, system and my messages.
 */
public interface IImDbCore extends CoreService {

    Maybe<Integer> deleteFriends(List<Long> uids, Object syncHttp);

    Maybe<Integer> deleteFriend(long uid);

    Maybe<Im1v1MsgInfo> updateMsgStatus(long buddyId, Im1v1MsgInfo myMessageInfo);

    Maybe<Long> save1v1Msg(long buddyId, Im1v1MsgInfo infoList) throws SQLException;

    Maybe<Long> save1v1MsgList(long buddyId, List<Im1v1MsgInfo> infoList) throws SQLException;

    Maybe<Boolean> dropCurrentUserDb();

    Maybe<Long> setChatAntiDisturb(long buddyId, long localseqid, String reserve3);

    Maybe<Integer> updateGroupMsgOnSendRes(ImGroupMsgInfo msgInfo) throws SQLException;

    Maybe<Long> updateSendState(long buddyId, long localSeqId, int userStatus);

    Maybe<MaxSeqInfo> save1v1MsgMaxSeq(MaxSeqInfo info);

    Maybe<Integer> updateSysMessages(List<SysMessageInfo> dataList);

    Maybe<List<MyMessageInfo>> updateMyMessages(List<MyMessageInfo> myMessageList);

    Maybe<Integer> deleteMyMessagesByGidFid(long gid, long fid);

    Maybe<Integer> deleteMyMessagesByUid(long uid);

    Maybe<Integer> deleteSysMessageById(long id);

    Maybe<MyMessageInfo> clearMyMessageUnreadCount(long id);

    void queryCountOfGroupUnreadMsg(long gid, long fid, long selfUid);

    Maybe<Integer> updateSysMsgReserve3(long uid, String reserve3);

    Maybe<List<SysMessageInfo>> insertSysMessages(List<SysMessageInfo> dataList);

    Maybe<List<SysMessageInfo>> getSysMessages();

    Maybe<Map<Long, MyMessageInfo>> getMyMessagesByIds(List<Long> uidList);

    Maybe<ImGroupInfo> updateGroup(ImGroupInfo dataList);

    Maybe<ImGroupInfo> saveGroup(ImGroupInfo dataList);

    Maybe<List<ImFriendInfo>> saveUnFriendList(List<ImFriendInfo> dataList);

    Maybe<List<ImFriendInfo>> getFriendList();

    void queryLastNotDelete1v1Msg(long buddyId);

    Maybe<Im1v1MsgInfo> queryLatestMsg(long buddyId);

    Maybe<List<Long>> getContactUids();

    Maybe<DatabaseTableConfig<Im1v1MsgInfo>> deleteAll1v1Msgs(long buddyId);

    Maybe<List<Im1v1MsgInfo>> query1v1Msg(long buddyId, long fristSeqId, long size);

    Maybe<List<Im1v1MsgInfo>> query1v1MsgPage(long buddyId, long minSeqId, long maxSeqId, long size);

    Maybe<Im1v1MsgInfo> query1v1MsgBySeqId(long buddyId, long localSeqId, String msgId);

    Maybe<Integer> update1v1MsgRead(long buddyId, long fristreadseq, long lastreadseq);

    Maybe<Long> updateAllMsgRead(long buddyId);

    Maybe<Integer> updateSentMsg(long buddyId, long localSeqId, long msgBuddySeqId, long msgBuddyTs);

    Maybe<Optional<MaxSeqInfo>> queryMaxSeq(int start);

    Maybe<GroupRcvModeEventArgs> updateGroupRcvMode(long fid, ImGroupInfo.GroupMsgRcvMode groupMsgRcvMode, long minTs);

    Maybe<GroupOrFolderChangedEventArgs> addGroup(ImGroupInfo imGroupInfo);

    Maybe<GroupOrFolderChangedEventArgs> removeGroup(long gid, long gidTs);

    Maybe<GroupMessageEventArgs> queryGroupMsgEvent(long gid, long fid) throws SQLException;

    Maybe<Integer> deleteGroupMsg(long gid, long fid) throws SQLException;

    Maybe<Long> countMsgsSince(long buddyId, long selfId);

    Maybe<ImFriendInfo> updateFriendInfo(ImFriendInfo imFriendInfo);

    Maybe<List<ImFriendInfo>> saveFriendList(List<ImFriendInfo> imFriendInfos);

    Maybe<ImFriendInfo> saveFriendInfo(ImFriendInfo imFriendInfo);

    Maybe<ImGroupMsgReadInfo> saveGroupMsgReadInfo(ImGroupMsgReadInfo info);

    Maybe<List<ImGroupMsgReadInfo>> batchSaveGroupMsgReadInfo(List<ImGroupMsgReadInfo> infoList);

    Maybe<List<ImGroupMsgInfo>> saveGroupMsgList(long gid, long fId, List<ImGroupMsgInfo> infoList) throws SQLException;

    void saveGroupMsg(long gid, long fId, ImGroupMsgInfo info) throws SQLException;

    Maybe<ImGroupMsgInfo> deleteGroupMsgByInfo(ImGroupMsgInfo info) throws SQLException;

    Maybe<Integer> updateWelcomeClickTimes(long gid, long fid, String msgId, String clickTimes);

    Maybe<ImGroupMsgInfo> queryFirstUnreadGroupMsg(long gid, long fId);

    Maybe<Integer> updateGroupMsgReadStateByTs(long gid, long fid, long oldseqId, boolean successReceive);

    Maybe<List<ImGroupMsgInfo>> queryAllGroupMsg(long gid, long fid, long seqId);

    Maybe<List<ImGroupMsgInfo>> queryGroupMsgPage(long gid, long fId, long fristReadSeq, long lastReadSeq, long size);

    Maybe<List<ImGroupMsgInfo>> queryHistoryGroupMsg(long gid, long buddyId, long fristReadSeq, long lastReadSeq, long size);

    void updateGroupMsgReadState(long gid, long fid) throws SQLException;

    Maybe<ImGroupMsgReadInfo> getReadInfo(long gid, long fid);

    Maybe<List<ImGroupMsgReadInfo>> getReadInfoList();

    Maybe<Boolean> isTableReady();

    void updateGroupMsgSendState(long gid, long fid, long gseqid, int sendstate) throws SQLException;

    Maybe<List<ImGroupInfo>> getAllGroups();

    Maybe<Integer> deleteSysMessages(long[] ids);

    Maybe<Integer> deleteMyMessageById(long id);

    Maybe<Integer> updateSysMessageState(long messageId, SysMessageInfo.SysMsgStatus state);

    Maybe<Integer> deleteGroups(List<Long> gIdList);

    Maybe<List<ImFriendInfo>> getUnFriendList();

    Maybe<List<ImGroupInfo>> getGroupList();

    Maybe<List<ImGroupInfo>> updateGroups(List<ImGroupInfo> dataList);

    Maybe<List<ImGroupInfo>> saveGroups(List<ImGroupInfo> dataList);

    Maybe<List<ImGroupMsgInfo>> queryGroupMsgByRange(long buddyId, long before, long after);

    Maybe<Integer> insertMyMessages(List<MyMessageInfo> offlineMsgs);

    Maybe<Integer> saveMyMessage(MyMessageInfo offlineMsg);

    Maybe<List<MyMessageInfo>> getAllMyMessages();

    /**
     * The failure of a database task, carrying the task's CoreError.
     */
    class DbCoreException extends Exception {
        public final CoreError error;

        public DbCoreException(CoreError error) {
            super(error == null ? null : error.message, error == null ? null : error.throwable);
            this.error = error;
        }
    }
}

