/*
 * Stores and queries instant-messaging data in an ORMLite/SQLite database: 1v1 messages, group
 * messages, friends, groups, system messages, "my messages" and group read-state records. Most
 * public methods check their arguments and return Maybe.empty() on bad input. Otherwise they hand
 * a Consumer<DbResult> task to runDbTask, which wraps it in a Maybe, so the task's database work
 * waits until the caller subscribes. A buddy's 1v1 messages live in a legacy table named from the
 * MD5 of the buddy id when that table exists; otherwise they go to one of 128 shared shard tables
 * picked by buddyId modulo 128, where the buddy id stored in reverse2 tells rows apart. Group
 * messages live in tables named from the MD5 of the folder id. Several methods resolve the table
 * config and DAO on the calling thread before building the task, and table names are cached in two
 * maps kept by this instance.
 */
package com.garvato.business.im;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.RxBus;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.yy.utils.optional.Optional;
import com.garvato.business.im.event.GroupMessageEventArgs;
import com.garvato.business.im.event.GroupOrFolderChangedEventArgs;
import com.garvato.business.im.event.GroupRcvModeEventArgs;
import com.garvato.business.im.event.MessageBatchEventArgs;
import com.garvato.common.core.CoreManager;
import com.garvato.common.db.BaseDbManager;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;
import com.garvato.common.db.TableSchemaChecker;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Maybe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImDbHelper extends BaseDbManager implements IImDbCore {
    /**
     * Handler bound to the main looper, created once in the constructor so the main thread can be
     * reached from code that holds this helper.
     */
    SafeDispatchHandler mainHandler;
    /**
     * Cache of buddyId to legacy 1v1 table name, filled lazily by getFriendTableName so the MD5 is
     * computed only once per buddy for the lifetime of this instance.
     */
    private Map<Long, String> buddyTableNames = new HashMap<>();
    /**
     * Cache of numeric id to group-message table name, filled by generateTableName. It is keyed by
     * the id alone, so the prefix passed on the first call for an id decides the stored name.
     */
    private Map<Long, String> groupTableNames = new HashMap<>();

    /**
     * Creates the main-thread handler. The table-name caches start empty and are filled on demand.
     */
    public ImDbHelper() {
        mainHandler = new SafeDispatchHandler(Looper.getMainLooper());
    }

    /**
     * A null or empty uid list gives Maybe.empty() without scheduling any database work. Otherwise
     * the batch deleter runs when the Maybe is subscribed. The syncHttp argument is not used here.
     */
    @Override
    public Maybe<Integer> deleteFriends(List<Long> uids, Object syncHttp) {
        if (uids == null || uids.size() == 0) {
            return Maybe.empty();
        }
        return runDbTask(new ImFriendBatchDeleter(this, uids));
    }

    /**
     * Config for the table that maps a buddy id to the shard table its messages were moved to. The
     * table name string is used exactly as written, because it must match the name already on
     * disk.
     */
    private DatabaseTableConfig<ImDivideTableReferenceInfo> buildDivideTableConfig() {
        DatabaseTableConfig<ImDivideTableReferenceInfo> databaseTableConfig =
                new DatabaseTableConfig();
        databaseTableConfig.setTableName("im_divide_table_refrence_table");
        databaseTableConfig.setDataClass(ImDivideTableReferenceInfo.class);
        return databaseTableConfig;
    }

    @Override
    public Maybe<Integer> deleteFriend(final long uid) {
        return runDbTask(new ImFriendDeleter(this, uid));
    }

    /**
     * Config for the table of non-friend users, stored with the same ImFriendInfo data class as
     * friends. It is package-visible so task classes can reach it.
     */
    final DatabaseTableConfig<ImFriendInfo> buildUnFriendTableConfig() {
        DatabaseTableConfig<ImFriendInfo> databaseTableConfig = new DatabaseTableConfig();
        databaseTableConfig.setTableName("im_un_friend_user_table_name");
        databaseTableConfig.setDataClass(ImFriendInfo.class);
        return databaseTableConfig;
    }

    /**
     * Builds a config for a group-message table whose name the caller has already resolved,
     * normally through generateTableName with the "im_group_msg_" prefix.
     */
    final DatabaseTableConfig<ImGroupMsgInfo> buildGroupMsgTableConfig(
            String tableName) {
        DatabaseTableConfig<ImGroupMsgInfo> databaseTableConfig = new DatabaseTableConfig();
        databaseTableConfig.setTableName(tableName);
        databaseTableConfig.setDataClass(ImGroupMsgInfo.class);
        return databaseTableConfig;
    }

    /**
     * Config for the 1v1 shard table. The name comes from buddyId modulo 128, so many buddies
     * share one physical table.
     */
    private DatabaseTableConfig<Im1v1MsgInfo> build1v1TableConfig(long buddyId) {
        DatabaseTableConfig<Im1v1MsgInfo> databaseTableConfig = new DatabaseTableConfig();
        databaseTableConfig.setTableName(build1v1NewTableName(buddyId));
        databaseTableConfig.setDataClass(Im1v1MsgInfo.class);
        return databaseTableConfig;
    }

    // 按buddyId取模把1v1消息分到128张表
    private String build1v1NewTableName(long buddyid) {
        int mod = 1 << 7;
        // Java's remainder keeps the sign of the dividend. For example, buddy 300 gives 300 % 128
        // = 44 and the name "im_1v1_new_msg_44", while a negative id such as -5 would give
        // "im_1v1_new_msg_-5". Most callers reject non-positive ids before reaching this point.
        long modMuly = buddyid % mod;
        return "im_1v1_new_msg_" + modMuly;
    }

    /**
     * The buddyId parameter is not used. The table name is taken as given, normally the MD5-based
     * legacy name from getFriendTableName.
     */
    private DatabaseTableConfig<Im1v1MsgInfo> build1v1OldTableConfig(long buddyId, String tableName) {
        DatabaseTableConfig<Im1v1MsgInfo> databaseTableConfig = new DatabaseTableConfig();
        databaseTableConfig.setTableName(tableName);
        databaseTableConfig.setDataClass(Im1v1MsgInfo.class);
        return databaseTableConfig;
    }

    // 旧表存在时继续使用旧表，否则使用取模后的新表
    final DatabaseTableConfig<Im1v1MsgInfo> prepare1v1Table(long buddyId, String tableName) {
        DatabaseTableConfig<Im1v1MsgInfo> tableConfig;
        // The existence check runs a raw sqlite_master query on the calling thread. If that query
        // fails, isTableExist returns false and the shard table is chosen.
        if (isTableExist(tableName)) {
            tableConfig = build1v1OldTableConfig(buddyId, tableName);
        } else {
            tableConfig = build1v1TableConfig(buddyId);
        }
        // The columns of the chosen table are checked against the data class every time a config
        // is prepared. This keeps older tables usable with the current entity fields before any
        // DAO reads or writes them.
        TableSchemaChecker.INSTANCE.checkColumns(helperHolder.getHelper(), tableConfig.getTableName(), tableConfig.getDataClass());
        return tableConfig;
    }

    /**
     * Announces a single latest message in two ways: through the IImDbClient callback
     * "onLastestMsg", and through an RxBus MessageBatchEventArgs holding a one-element list with
     * the flag set to false. Subscribers of either channel get the same info object.
     */
    void notifyLatestMsg(long buddyId, Im1v1MsgInfo info) {
        List<Im1v1MsgInfo> list = Collections.singletonList(info);
        notifyClients(IImDbClient.class, "onLastestMsg", Long.valueOf(buddyId), info);
        RxBus.getDefault().post(new MessageBatchEventArgs(buddyId, list, false));
    }

    /**
     * Central wrapper for database tasks. Maybe.create defers the CoreTaskObservable until
     * subscription, so the consumer's work and the value it writes into DbResult.data are tied to
     * subscribing. Anything a caller computes before this call, such as table configs and DAOs,
     * has already run on the calling thread.
     */
    private <TResult> Maybe<TResult> runDbTask(Consumer<DbResult<TResult>> task) {
        return Maybe.create(new CoreTaskObservable(this, task));
    }

    @Override
    public Maybe<Im1v1MsgInfo> updateMsgStatus(long buddyId, Im1v1MsgInfo myMessageInfo) {
        // The table choice and the column check run eagerly here, not inside the task.
        DatabaseTableConfig<Im1v1MsgInfo> tableConfig = prepare1v1Table(buddyId,
                getFriendTableName(buddyId));
        Dao<Im1v1MsgInfo, Long> dao = recreateDao(tableConfig);
        // The caller's object is changed in place before it is saved, so the caller sees msgStatus
        // set to 49 even if the save later fails or the Maybe is never subscribed.
        myMessageInfo.msgStatus = 49;
        return runDbTask(new SaveMsgConsumer(this, dao, myMessageInfo));
    }

    @Override
    public Maybe<Long> save1v1Msg(long buddyId, Im1v1MsgInfo infoList) throws SQLException {
        // A non-positive buddy id or a null message is logged and gives Maybe.empty(). A valid
        // message is wrapped in a one-element list and goes through the same path as a batch.
        if (buddyId <= 0 || null == infoList) {
            MLog.error("ImDb", "save1v1Msg with invaild param buddyid = " + buddyId +
                    ", info = " + infoList);
            return Maybe.empty();
        }
        return save1v1MsgList(buddyId, Collections.singletonList(infoList));
    }

    @Override
    public Maybe<Long> save1v1MsgList(long buddyId, List<Im1v1MsgInfo> infoList) throws SQLException {
        // FP.empty covers both a null list and an empty list. Either one, or a non-positive buddy
        // id, gives an empty Maybe with no table work.
        if (buddyId <= 0 || FP.empty(infoList)) {
            MLog.error("ImDb", "save1v1Msg with invaild param buddyid = " + buddyId +
                    ", infoList = " + infoList);
            return Maybe.empty();
        }

        String tableName = getFriendTableName(buddyId);
        // Only the legacy table name is passed on, and the save handler decides where the messages
        // go. The delayed-post consumer runs only when the save emits a success value; an empty or
        // failed save skips it.
        return runDbTask(new CreateTableAndSaveHandler(this, buddyId, tableName, infoList))
                .doOnSuccess(new DelayedPostConsumer(this, buddyId));
    }

    @Override
    public Maybe<Boolean> dropCurrentUserDb() {
        return Maybe.create((io.reactivex.MaybeOnSubscribe<Boolean>) emitter -> {
            try {
                // The writable handle is closed before the drop, so the file is not held open by
                // this helper while TestEnvDBUtils removes the current user's database.
                SQLiteDatabase writableDb = getWritableDatabase2();
                writableDb.close();
                boolean result = TestEnvDBUtils.dropCurrentUserDb();
                // In a Maybe, the onComplete after onSuccess has no effect; subscribers see only
                // the boolean result. Any exception, including one from closing the database,
                // becomes onError.
                emitter.onSuccess(result);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }

        });
    }

    @Override
    public Maybe<Long> setChatAntiDisturb(long buddyId, long localseqid, String reserve3) {
        // Non-positive buddy ids are rejected before logging or touching any table.
        if (buddyId <= 0) {
            return Maybe.empty();
        }

        MLog.info("ImDb", "setChatAntiDisturb buddyId: %s ,localSeqId: %s reverse3: %s", buddyId, localseqid, reserve3);

        String tableName = getFriendTableName(buddyId);
        // The table is picked eagerly. The branch inside the task compares the legacy name with
        // the chosen config to learn whether rows are shared with other buddies.
        DatabaseTableConfig<Im1v1MsgInfo> tableConfig = prepare1v1Table(buddyId, tableName);
        Dao<Im1v1MsgInfo, Long> dao = recreateDao(tableConfig);
        return runDbTask(result -> {
            UpdateBuilder<Im1v1MsgInfo, Long> updateBuilder = dao.updateBuilder();
            int update;
            // When the chosen table is the per-buddy legacy table, every row belongs to this
            // buddy, so matching on local_seq_id alone is enough. In the shared shard table the
            // filter also accepts rows with msg_type 17, as written, limited to this buddy's rows
            // through reverse2.
            if (tableName.equals(tableConfig.getTableName())) {
                updateBuilder.where().eq("local_seq_id", localseqid);
                updateBuilder.updateColumnValue("reverse3", reserve3);
                update = updateBuilder.update();
            } else {
                Where<Im1v1MsgInfo, Long> where = updateBuilder.where();
                where.and(where.eq("reverse2", String.valueOf(buddyId)),
                        where.or(where.eq("local_seq_id", localseqid), where.eq("msg_type", (byte) 17)));
                updateBuilder.updateColumnValue("reverse3", reserve3);
                update = updateBuilder.update();
            }
            // The emitted value is the buddy id, not the number of updated rows. The row count is
            // only logged, so callers cannot tell from the result whether any row matched.
            result.data = buddyId;
            MLog.info("ImDb", "setChatAntiDisturb update result: %s", update);
        });
    }

    @Override
    public Maybe<Integer> updateGroupMsgOnSendRes(ImGroupMsgInfo msgInfo) throws SQLException {
        MLog.info("ImDb", "updateGroupMsgOnSendRes  msgInfo = " + msgInfo);
        // All four fields must be usable: a non-null info, positive group and folder ids, and a
        // non-empty message id. Otherwise the method logs and returns an empty Maybe.
        if (null == msgInfo || msgInfo.groupId <= 0 || msgInfo.folderId <= 0 || FP.empty(msgInfo.id)) {
            MLog.error("ImDb", "updateGroupMsgOnSendRes error cause by imGroupMsgInfo  empty ");
            return Maybe.empty();
        }
        String tableName = generateTableName("im_group_msg_", msgInfo.folderId);
        DatabaseTableConfig<ImGroupMsgInfo> tableConfig = buildGroupMsgTableConfig(tableName);
        // The folder's table is created if needed on the calling thread before the DAO is rebuilt,
        // so the update task can assume the table exists.
        DbManager.createConfigTable(msgInfo.folderId, tableConfig);
        Dao<ImGroupMsgInfo, Long> dao = recreateDao(tableConfig);
        MLog.verbose("ImDb", "updateGroupMsgOnSendRes create table with name = " + tableConfig.getTableName());
        return runDbTask(new UpdateGroupMsgSendStateConsumer(this, dao, msgInfo));
    }

    @Override
    public Maybe<Long> updateSendState(long buddyId, long localSeqId, int userStatus) {
        if (buddyId <= 0) {
            MLog.error("ImDb", "updateSentMsg with invaild param buddyid = " + buddyId);
            return Maybe.empty();
        }
        String tableName = getFriendTableName(buddyId);
        // Despite the variable name, this is the 1v1 message table config (legacy or shard). The
        // update task gets both it and the legacy name so it can tell which case applies.
        DatabaseTableConfig<Im1v1MsgInfo> buildUnFriendTableConfigurations = prepare1v1Table(buddyId, tableName);
        Dao<Im1v1MsgInfo, Long> dao = recreateDao(buildUnFriendTableConfigurations);
        return runDbTask(new UpdateSendStateConsumer(this, dao, tableName, buildUnFriendTableConfigurations, localSeqId, userStatus, buddyId));
    }


    @Override
    public Maybe<MaxSeqInfo> save1v1MsgMaxSeq(MaxSeqInfo info) {
        // A null MaxSeqInfo is logged and gives an empty Maybe. Anything else is handed to the
        // saver as is.
        if (info == null) {
            MLog.error("ImDb", "save1v1MsgMaxSeq info is NULL");
            return Maybe.empty();
        }
        return runDbTask(new MaxSeqSaver(this, info));
    }

    @Override
    public Maybe<Integer> updateSysMessages(List<SysMessageInfo> dataList) {
        // The list is not checked for null or emptiness here. An empty list runs no updates and
        // still emits 1.
        return runDbTask(result -> {
            Dao<SysMessageInfo, Long> sysMsgDao = this.getDao(SysMessageInfo.class);
            for (SysMessageInfo msg : dataList) {
                // Only the first stored row with the same senderUid is looked up and updated. A
                // message without a stored match is skipped, so nothing new is inserted.
                SysMessageInfo sysMsg = sysMsgDao.queryForFirst(
                        sysMsgDao.queryBuilder().where().eq("senderUid", msg.senderUid).prepare());
                if (sysMsg == null) {
                    continue;
                }
                UpdateBuilder<SysMessageInfo, Long> builder = sysMsgDao.updateBuilder();
                // The photo URL is written back from the stored row, so it stays as it was. Only
                // the name and message type come from the incoming message.
                builder.updateColumnValue("senderPhotoUrl", sysMsg.senderPhotoUrl);
                builder.updateColumnValue("senderName", msg.senderName);
                builder.updateColumnValue("msgType", msg.msgType);
                builder.where().idEq(sysMsg.id);
                builder.update();
            }
            // The emitted value is always 1 once the loop finishes, whatever number of rows
            // matched. A SQLException from any query or update ends the task before this line.
            result.data = 1;
        });
    }

    @Override
    public Maybe<List<MyMessageInfo>> updateMyMessages(final List<MyMessageInfo> myMessageList) {
        // A null or empty list gives Maybe.empty(). Otherwise the whole list goes to the
        // batch-save consumer.
        if (myMessageList != null && myMessageList.size() > 0) {
            return runDbTask(new BatchSaveMineMessagesConsumer(this, myMessageList));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<Integer> deleteMyMessagesByGidFid(long gid, long fid) {
        return runDbTask(new DeleteMyMessageByGidFidConsumer(this, gid, fid));
    }

    @Override
    public Maybe<Integer> deleteMyMessagesByUid(long uid) {
        return runDbTask(new DeleteMyMessageBySenderUidConsumer(this, uid));
    }

    @Override
    public Maybe<Integer> deleteSysMessageById(long id) {
        return runDbTask(new SysMessageDeleter(this, id));
    }

    @Override
    public Maybe<MyMessageInfo> clearMyMessageUnreadCount(long id) {
        return runDbTask(new ClearUnReadCountConsumer(this, id));
    }

    /**
     * @param gid      groupid
     * @param fid      folederid
     * @param selfUid  messages sent by this uid are not counted
     */
    @Override
    public void queryCountOfGroupUnreadMsg(long gid, long fid, long selfUid) {
        // Only the positive-id check is enforced here.
        if (gid <= 0 || fid <= 0) {
            MLog.error("ImDb", "queryCountOfGroupUnreadMsg with invaild param gid = " +
                    gid + ",fid = " + fid);
            return;
        }
        String tableName = generateTableName("im_group_msg_", fid);

        // Results are not returned to the caller. The success consumer and the error consumer each
        // get the group and folder ids, so they can report the count or the failure for this pair.
        runDbTask(new UnreadMsgCountQuery(this, tableName, fid, selfUid))
                .subscribe(new GroupUnreadCountSuccessConsumer(this, gid, fid),
                        new GroupUnreadCountErrorConsumer(this, gid, fid));
    }

    @Override
    public Maybe<Integer> updateSysMsgReserve3(long uid, String reserve3) {
        return runDbTask(new SysMsgReserve3Updater(this, reserve3, uid));
    }

    @Override
    public Maybe<List<SysMessageInfo>> insertSysMessages(List<SysMessageInfo> dataList) {
        // A null or empty list gives an empty Maybe. Otherwise the batch writer stores the list
        // and supplies the emitted result.
        if (dataList != null && dataList.size() > 0) {
            return runDbTask(new SysMessageBatchWriter(this, dataList));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<List<SysMessageInfo>> getSysMessages() {
        return runDbTask(new AllSysMsgsConsumer(this));
    }

    @Override
    public Maybe<Map<Long, MyMessageInfo>> getMyMessagesByIds(List<Long> uidList) {
        return runDbTask(result -> {
            // FP.size is used for the log, so a null uid list is logged as a size instead of
            // failing at this line.
            MLog.info("ImDb", "execute queryMyMessagesByUid uid size:%s", FP.size(uidList));
            Dao<MyMessageInfo, Long> myMsgInfoDao = getDao(MyMessageInfo.class);
            QueryBuilder<MyMessageInfo, Long> queryBuilder = myMsgInfoDao.queryBuilder();
            // The query uses SQL IN on senderUid, so one round trip covers the whole list.
            List<MyMessageInfo> queryRet = myMsgInfoDao.query(queryBuilder.where().in("senderUid", uidList).prepare());
            Map<Long, MyMessageInfo> infoMap = new HashMap<>();
            if (queryRet != null) {
                for (MyMessageInfo myMessageInfo : queryRet) {
                    // Rows with a null entry or a non-positive senderUid are dropped. When several
                    // rows share a senderUid, the last one returned wins in the map.
                    if (myMessageInfo != null && myMessageInfo.senderUid > 0) {
                        infoMap.put(myMessageInfo.senderUid, myMessageInfo);
                    }
                }
            }

            // 没有消息记录的uid也放入map，值为null
            if (uidList != null) {
                // After this loop each requested uid is a key. For example, asking for [5, 7] when
                // only uid 5 has a row gives {5: row, 7: null}. Callers must allow null values.
                for (long item: uidList) {
                    if (!infoMap.containsKey(item)) {
                        infoMap.put(item, null);
                    }
                }
            }

            MLog.info("ImDb", "execute queryMyMessagesByUid data size:%s", infoMap.size());

            result.data = infoMap;
        });
    }

    @Override
    public Maybe<ImGroupInfo> updateGroup(ImGroupInfo dataList) {
        // Null input gives an empty Maybe. A non-null group is handed to the upsert task.
        if (dataList != null) {
            return runDbTask(new GroupInfoUpsert(this, dataList));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<ImGroupInfo> saveGroup(ImGroupInfo dataList) {
        if (dataList != null) {
            return runDbTask(new GroupInfoSave(this, dataList));
        }

        return Maybe.empty();
    }

    @Override
    public Maybe<List<ImFriendInfo>> saveUnFriendList(List<ImFriendInfo> dataList) {
        // Only a non-empty list schedules a save. Null or empty gives an empty Maybe.
        if (dataList != null && dataList.size() > 0) {
            return runDbTask(new FriendInfoListSave(this, dataList));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<List<ImFriendInfo>> getFriendList() {
        return runDbTask(new FriendListQueryConsumer(this));
    }


    @Override
    @SuppressLint("CheckResult")
    public void queryLastNotDelete1v1Msg(final long buddyId) {
        // Success and failure are handled by the two consumers, and the returned disposable is not
        // kept.
        load1v1Msg(buddyId)
                .subscribe(new LastMsgQueryHandler(this, buddyId),
                        new LastMsgErrorHandler(this, buddyId));
    }

    @Override
    public Maybe<Im1v1MsgInfo> queryLatestMsg(long buddyId) {
        // A non-positive buddy id gives an empty Maybe before any table lookup.
        if (buddyId <= 0) {
            return Maybe.empty();
        }
        String tableName = getFriendTableName(buddyId);
        // prepare1v1Table sits outside the try block, so a failure while picking the table or
        // checking its columns is not caught by this method.
        DatabaseTableConfig<Im1v1MsgInfo> buildUnFriendTableConfigurations = prepare1v1Table(buddyId, tableName);
        MLog.verbose("ImDb", "save1v1Msg create table with name = " + buildUnFriendTableConfigurations.getTableName());
        Dao<Im1v1MsgInfo, Long> dao;
        // The config table is created for the buddy before the DAO is rebuilt. A failure in either
        // step is logged and the method returns an empty Maybe instead of throwing.
        try {
            DbManager.createConfigTable(buddyId, buildUnFriendTableConfigurations);
            dao = recreateDao(buildUnFriendTableConfigurations);
            return runDbTask(new FirstUnreadMsgQuery(this, tableName, buildUnFriendTableConfigurations, dao, buddyId));
        } catch (Exception e) {
            MLog.error("ImDb", "queryBuddyLastedReadMsgSeq with invaild param buddyid = " + buddyId + ", e = " + e);
        }
        return Maybe.empty();
    }


    @Override
    public Maybe<List<Long>> getContactUids() {
        return runDbTask(new UnreadSenderUidLoader(this));
    }

    /**
     * No buddy-id check is made here. A non-positive id still produces an MD5 table name and a
     * query task.
     */
    public Maybe<Optional<Im1v1MsgInfo>> load1v1Msg(long buddyId) {
        final String tableName = getFriendTableName(buddyId);
        return runDbTask(new LastNotDeleted1v1MsgQuery(this, buddyId, tableName));
    }

    @Override
    public Maybe<DatabaseTableConfig<Im1v1MsgInfo>> deleteAll1v1Msgs(long buddyId) {
        // No validation is done. The task receives only the buddy id and the legacy name and
        // resolves the actual table itself.
        String tableName = getFriendTableName(buddyId);
        return runDbTask(new UpdateMsgStatusConsumer(this, buddyId, tableName));
    }

    @Override
    public Maybe<List<Im1v1MsgInfo>> query1v1Msg(long buddyId, long fristSeqId, long size) {
        // Only a positive buddy id builds a query task. Other ids are logged and give an empty
        // Maybe.
        if (buddyId > 0) {
            String tableName = getFriendTableName(buddyId);
            return runDbTask(new ImgMsgListQuery(this, buddyId, tableName, fristSeqId, size));
        }
        MLog.error("ImDb", "query1v1Msg with invaild param buddyid = " + buddyId);
        return Maybe.empty();
    }

    @Override
    public Maybe<List<Im1v1MsgInfo>> query1v1MsgPage(long buddyId, long minSeqId, long maxSeqId, long size) {
        // Non-positive ids give an empty Maybe. The page is limited by both the min and max
        // sequence ids plus the size.
        if (buddyId <= 0) {
            return Maybe.empty();
        }

        String tableName = getFriendTableName(buddyId);
        return runDbTask(new Query1v1MsgPageConsumer(this, buddyId, tableName, minSeqId, size, maxSeqId));
    }

    @Override
    public Maybe<Im1v1MsgInfo> query1v1MsgBySeqId(long buddyId, long localSeqId, String msgId) {
        // Only the buddy id and the local sequence id reach the query. The msgId argument is not
        // used.
        if (buddyId <= 0) {
            return Maybe.empty();
        }

        String tableName = getFriendTableName(buddyId);
        return runDbTask(new Query1v1MsgBySeqIdConsumer(this, buddyId, tableName, localSeqId));
    }

    @Override
    public Maybe<Integer> update1v1MsgRead(long buddyId, long fristreadseq, long lastreadseq) {
        // A non-positive buddy id is logged and gives an empty Maybe. The first and last read
        // sequence numbers are passed through unchanged.
        if (buddyId <= 0) {
            MLog.error("ImDb", "update1v1MsgRead with invaild param buddyid = " + buddyId);
            return Maybe.empty();
        }

        String tableName = getFriendTableName(buddyId);
        return runDbTask(new UpdateReadStateConsumer(this, buddyId, tableName, fristreadseq, lastreadseq));
    }

    @Override
    public Maybe<Long> updateAllMsgRead(long buddyId) {
        if (buddyId <= 0) {
            MLog.error("ImDb", "updateAllMsgRead with invaild param buddyid = " + buddyId);
            return Maybe.empty();
        }

        String tableName = getFriendTableName(buddyId);
        // The table and DAO are resolved eagerly, before the read-state task is built.
        DatabaseTableConfig<Im1v1MsgInfo> tableConfig = prepare1v1Table(buddyId, tableName);
        Dao<Im1v1MsgInfo, Long> dao = recreateDao(tableConfig);
        // concatWith followed by lastElement makes the method emit the unread count when
        // countMsgsSince gives a value. If that count Maybe is empty, for example because the
        // current user id is not positive, the updater's value is emitted instead. The user id is
        // read when this line runs, not when the Maybe is subscribed.
        return runDbTask(new ReadStateUpdater(this, dao, tableName, tableConfig, buddyId))
                .concatWith(countMsgsSince(buddyId, CoreManager.getAuthCore().getUserId())).lastElement();
    }

    @Override
    public Maybe<Integer> updateSentMsg(long buddyId, long localSeqId, long msgBuddySeqId, long msgBuddyTs) {
        // A non-positive buddy id is logged and gives an empty Maybe before any table lookup.
        if (buddyId <= 0) {
            MLog.error("ImDb", "updateSentMsg with invaild param buddyid = " + buddyId);
            return Maybe.empty();
        }

        String tableName = getFriendTableName(buddyId);
        // The table and DAO are resolved eagerly. Both the chosen config and the legacy name go to
        // the consumer so it can handle the shard case.
        DatabaseTableConfig<Im1v1MsgInfo> buildUnFriendTableConfigurations = prepare1v1Table(buddyId, tableName);
        Dao<Im1v1MsgInfo, Long> dao = recreateDao(buildUnFriendTableConfigurations);
        return runDbTask(new UpdateSentMsgConsumer(this, dao, buddyId, buildUnFriendTableConfigurations, tableName, localSeqId, msgBuddySeqId, msgBuddyTs));
    }


    @Override
    public Maybe<Optional<MaxSeqInfo>> queryMaxSeq(int start) {
        // No argument check. The start value goes straight to the max-seq query, whose result is
        // wrapped in Optional.
        return runDbTask(new MaxSeqQueryConsumer(this, start));
    }

    @Override
    public Maybe<GroupRcvModeEventArgs> updateGroupRcvMode(long fid,
                                                       ImGroupInfo.GroupMsgRcvMode groupMsgRcvMode,
                                                       long minTs) {
        // Returns the event args built by the consumer. The receive mode and the minimum timestamp
        // are passed through as given.
        return runDbTask(
                new UpdateGroupRcvModeConsumer(this, fid, groupMsgRcvMode, minTs));
    }

    @Override
    public Maybe<GroupOrFolderChangedEventArgs> addGroup(ImGroupInfo imGroupInfo) {
        return runDbTask(new AddGroupResultConsumer(this, imGroupInfo));
    }

    @Override
    public Maybe<GroupOrFolderChangedEventArgs> removeGroup(long gid,
                                                        long gidTs){
        return runDbTask(new RemoveGroupConsumer(this, gid, gidTs));
    }


    @Override
    public Maybe<GroupMessageEventArgs> queryGroupMsgEvent(long gid, long fid) throws SQLException {
        // The folder id names the table. Both values must be positive.
        if (gid <= 0 || fid <= 0) {
            MLog.error("ImDb", "queryLastedNotDeleteGroupMsg with invaild param fId = " + gid + ", infoList = " + fid);
            return Maybe.empty();
        }
        String tableName = generateTableName("im_group_msg_", fid);
        DatabaseTableConfig<ImGroupMsgInfo> tableConfig = buildGroupMsgTableConfig(tableName);
        // The table is created on the calling thread if needed, so the query task can always read
        // from it.
        DbManager.createConfigTable(fid, tableConfig);
        Dao<ImGroupMsgInfo, Long> dao = recreateDao(tableConfig);
        return runDbTask(new LastNotDeletedGroupMsgQuery(this, dao, gid, fid));

    }

    @Override
    public Maybe<Integer> deleteGroupMsg(long gid, long fid) throws SQLException {
        MLog.info("ImDb", "deleteGroupMsg with param gId = " + gid + ", fId = " + fid);
        // Only the folder id is checked, because only it picks the table. The group id is only
        // logged.
        if (fid <= 0) {
            MLog.error("ImDb", "deleteGroupMsg error cause by gid or fid or seqId  empty ");
            return Maybe.empty();
        }
        String tableName = generateTableName("im_group_msg_", fid);
        return runDbTask(new DeleteGroupMsgConsumer(this, tableName, fid));
    }

    /**
     * 新分表尚未建立时，保存buddyId与分表名的对应关系
     *
     * @param buddyId
     * @param tableConfig
     * @param tableName
     */
    public void createDivideReferenceTable(long buddyId, DatabaseTableConfig<Im1v1MsgInfo> tableConfig, String tableName) {
        // Nothing is recorded when the legacy table is the chosen one, or when the shard table
        // already exists. Only a first use of a shard table that has no table yet writes a mapping
        // row.
        if (tableName.equals(tableConfig.getTableName()) || isTableExist(tableConfig.getTableName())) {
        } else {
            try {
                // The reference table's config and DAO are built first. The table is created
                // before createOrUpdate, so the upsert never runs against a missing table.
                DatabaseTableConfig<ImDivideTableReferenceInfo> databaseTableConfig =
                        buildDivideTableConfig();
                Dao<ImDivideTableReferenceInfo, String> dao = recreateDao(databaseTableConfig);
                ImDivideTableReferenceInfo divideTableReferenceHelper = new ImDivideTableReferenceInfo();
                divideTableReferenceHelper.setUid(buddyId);
                divideTableReferenceHelper.setDivideTableName(tableConfig.getTableName());
                DbManager.createConfigTable(buddyId, databaseTableConfig);
                // createOrUpdate keys on the entity id, so calling this again for the same buddy
                // updates the row instead of failing on a duplicate.
                dao.createOrUpdate(divideTableReferenceHelper);
            } catch (SQLException e) {
                MLog.error(this, "[zy] createDivideRefrenceTable error == " + e);
            }
        }
    }

    public boolean isTableExist(String tableNameKey) {
        // A null name means "not present" without opening the database.
        if (tableNameKey == null) {
            return false;
        }
        Cursor cursor = null;
        int count = 0;
        try {
            // The name is trimmed and bound as a query argument, so stray spaces around the name
            // do not cause a false miss.
            String tableName = tableNameKey.trim();
            SQLiteDatabase db = this.getWritableDatabase2();
            String sqlCheck = "select count(*) as c from sqlite_master  where type ='table' and name = ? ";
            cursor = db.rawQuery(sqlCheck, new String[]{tableName});
            // count(*) always returns one row. The check against zero turns it into a boolean, and
            // any exception is logged and turns into false.
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            return count > 0;
        } catch (Exception e) {
            MLog.error(this, "[zy] tabbleIsExist error ==" + e);
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return false;
    }


    @Override
    public Maybe<Long> countMsgsSince(long buddyId, long selfId) {
        // Both ids must be positive. A zero user id, as returned before login, gives an empty
        // Maybe, which also decides what updateAllMsgRead emits.
        if (buddyId <= 0 || selfId <= 0) {
            MLog.error("ImDb", "queryCountOfUnreadMsg with invaild param buddyid = " + buddyId + ", selfid = " + selfId);
            return Maybe.empty();
        }
        String tableName = getFriendTableName(buddyId);
        // The poster runs only when the count emits a value, so an empty or failed count posts
        // nothing.
        return runDbTask(new UnreadMsgCountConsumer(this, buddyId, tableName, selfId)).doOnSuccess(new UnreadCountPoster(this, buddyId));
    }

    @Override
    public Maybe<ImFriendInfo> updateFriendInfo(ImFriendInfo imFriendInfo) {
        // No null check. The object goes straight to the saver task.
        return runDbTask(new FriendSaver(this, imFriendInfo));
    }

    public Integer queryOfficeMsgState(long buddyId) {
        // Runs synchronously on the calling thread, unlike most methods here. It returns 0 for a
        // non-positive buddy id and when a SQLException is thrown before countMsgState.
        Integer state = 0;
        if (buddyId > 0) {
            String tableName = getFriendTableName(buddyId);
            DatabaseTableConfig<Im1v1MsgInfo> tableConfig = prepare1v1Table(buddyId, tableName);
            Dao<Im1v1MsgInfo, Long> dao = recreateDao(tableConfig);
            // When the chosen table is the legacy one, every row belongs to this buddy and no
            // reverse2 filter is needed.
            if (tableName.equals(tableConfig.getTableName())) {
                try {
                    // Grouping by isSend leaves at most one row per isSend value among rows with
                    // msg_status 48, so the list holds 0, 1 or 2 rows.
                    List<Im1v1MsgInfo> serviceMtpInfos = dao.queryBuilder().
                            groupBy("isSend")
                            .orderBy("msg_send_timestamp", false)
                            .where()
                            .eq("msg_status", Integer.valueOf(48))
                            .query();
                    // For example, only received rows give one group with isSend false, so the
                    // state is 1; only sent rows give -1; both give 2; none give 0.
                    state = countMsgState(state, serviceMtpInfos);
                    if (state == 1) {
                        // Only when the single group holds received rows, any such row with mParam
                        // 1 raises the state from 1 to 2.
                        long countFromOffice = (int) dao.queryBuilder()
                                .where()
                                .eq("msg_status", 48)
                                .and()
                                .eq("mParam", 1)
                                .countOf();
                        if (countFromOffice > 0) {
                            state = 2;
                        }
                        MLog.info("ImDb", "countFromOffice1" + countFromOffice);
                    }

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else {
                // 分表中按reverse2里存放的buddyId区分
                try {
                    // Same query as the legacy branch, with an extra reverse2 filter so rows of
                    // other buddies in the shared shard are left out.
                    List<Im1v1MsgInfo> serviceMtpInfos = dao.queryBuilder().
                            groupBy("isSend")
                            .orderBy("msg_send_timestamp", false)
                            .where()
                            .eq("msg_status", Integer.valueOf(48))
                            .and()
                            .eq("reverse2", String.valueOf(buddyId))
                            .query();
                    state = countMsgState(state, serviceMtpInfos);

                    if (state == 1) {
                        // Mirrors the legacy mParam check, again limited to this buddy's rows
                        // through reverse2.
                        long countFromOffice = dao.queryBuilder()
                                .where()
                                .eq("msg_status", 48)
                                .and()
                                .eq("reverse2", String.valueOf(buddyId))
                                .and()
                                .eq("mParam", 1)
                                .countOf();
                        if (countFromOffice > 0) {
                            state = 2;
                        }
                        MLog.info("ImDb", "countFromOffice2:" + countFromOffice);
                    }

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }
        return state;
    }

    // 只有一条时：已发送为-1，否则为1；其余情况返回条数
    private Integer countMsgState(Integer state, List<Im1v1MsgInfo> serviceMtpInfos) {
        // The incoming state is ignored and always replaced. With one row, the loop looks at its
        // isSend flag.
        if (serviceMtpInfos.size() == 1) {
            boolean isSend = false;
            for (Im1v1MsgInfo serviceMtpInfo : serviceMtpInfos) {
                if (serviceMtpInfo.isSend) {
                    isSend = true;
                    break;
                }
            }
            if (isSend) state = -1;
            else state = 1;
        } else {
            // Zero rows give 0, and two groups give 2. With the mParam step, a returned 2 can mean
            // either two groups or one received group with mParam 1.
            state = serviceMtpInfos.size();
        }
        return state;
    }

    @Override
    public Maybe<List<ImFriendInfo>> saveFriendList(List<ImFriendInfo> imFriendInfos) {
        // Only a non-empty list schedules the batch save. Null or empty gives an empty Maybe.
        if (imFriendInfos != null && imFriendInfos.size() > 0) {
            return runDbTask(new FriendBatchSaveConsumer(this, imFriendInfos));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<ImFriendInfo> saveFriendInfo(ImFriendInfo imFriendInfo) {
        // Null input gives an empty Maybe without scheduling any work.
        if (imFriendInfo != null) {
            return runDbTask(new SaveFriendInfoConsumer(this, imFriendInfo));
        }
        return Maybe.empty();
    }

    private String getFriendTableName(long buddyId) {
        String tableName;
        // Cache hit: the same string is returned for the same buddy id for the lifetime of this
        // helper.
        if (buddyTableNames.containsKey(buddyId)) {
            tableName = buddyTableNames.get(buddyId);
        } else {
            // The table name is the prefix plus the MD5 of the decimal id string. This is also the
            // name prepare1v1Table checks to decide between the legacy table and the shard table.
            tableName = "im_1v1_msg_" + MD5Utils.getMD5String(String.valueOf(buddyId));
            buddyTableNames.put(buddyId, tableName);
        }
        MLog.info("ImDb", "[getFriendTableName] tableName=" + tableName + ", buddyId=" +
                buddyId);
        return tableName;
    }

    private String generateTableName(String nameConstant, long l) {
        String tableName;
        // The cache key is only the id. A later call with the same id but another prefix still
        // returns the first cached name.
        if (groupTableNames.containsKey(l)) {
            tableName = groupTableNames.get(l);
        } else {
            tableName = nameConstant + MD5Utils.getMD5String(String.valueOf(l));
            groupTableNames.put(l, tableName);
        }
        MLog.info("ImDb", "[generateTableName] prefix+dbNameSuffix=" + tableName);
        return tableName;
    }

    @Override
    public Maybe<ImGroupMsgReadInfo> saveGroupMsgReadInfo(ImGroupMsgReadInfo info) {
        // The group and folder ids must both be positive. Otherwise the method logs and returns an
        // empty Maybe.
        if (info != null && info.mgId > 0 && info.mfId > 0) {
            return runDbTask(new GroupMsgReadInfoSaver(this, info));
        } else {
            MLog.error("ImDb", "saveGroupMsgReadInfo info is NULL or gid or fid is 0");
            return Maybe.empty();
        }
    }

    @Override
    public Maybe<List<ImGroupMsgReadInfo>> batchSaveGroupMsgReadInfo(List<ImGroupMsgReadInfo> infoList) {
        // A null or empty list is rejected. The list's entries are not checked here.
        if (FP.empty(infoList)) {
            MLog.error("ImDb", "batchSaveGroupMsgReadInfo info is NUL");
            return Maybe.empty();
        }
        return runDbTask(new GroupMsgReadInfoListSaver(this, infoList));
    }

    /**
     *
     * @param gid
     * @param fId
     * @param infoList
     */
    @Override
    public Maybe<List<ImGroupMsgInfo>> saveGroupMsgList(long gid, long fId, List<ImGroupMsgInfo> infoList) throws SQLException {
        // All three checks must pass. For example, fId 0 or an empty list gives an empty Maybe
        // with only a log line.
        if (gid <= 0 || fId <= 0 || FP.empty(infoList)) {
            MLog.error("ImDb", "saveGroupMsg with invaild param fId = " + fId + ", infoList = " + infoList);
            return Maybe.empty();
        }

        String tableName = generateTableName("im_group_msg_", fId);
        return runDbTask(new GroupMsgListSave(this, tableName, fId, infoList));
    }

    /**
     *
     * @param gid
     * @param fId
     * @param info
     * @throws SQLException
     */
    @Override
    public void saveGroupMsg(long gid, long fId, ImGroupMsgInfo info) throws SQLException {
        // A null message or a non-positive id returns quietly after logging. The checks in
        // saveGroupMsgList would reject the same cases.
        if (gid <= 0 || fId <= 0 || null == info) {
            MLog.error("ImDb", "saveGroupMsg with invaild param fId = " + fId + ", info = " + info);
            return;
        }
        // The message goes through the list path with a single element, so the table naming and
        // saving logic stays in one place.
        List<ImGroupMsgInfo> dataList = new ArrayList<>(1);
        dataList.add(info);
        // Fire and forget. Both the success and the error callbacks come from Functions.emptyConsumer(), so
        // the result is not observed.
        saveGroupMsgList(gid, fId, dataList).subscribe(Functions.emptyConsumer(),
                Functions.emptyConsumer());

    }

    @Override
    public Maybe<ImGroupMsgInfo> deleteGroupMsgByInfo(ImGroupMsgInfo info) throws SQLException {
        // Only the folder id decides the table, so the group id is not checked.
        if (info == null || info.folderId <= 0) {
            MLog.error("ImDb", "deleteGroupMsg error cause by info " + info);
            return Maybe.empty();
        }
        String tableName = generateTableName("im_group_msg_", info.folderId);
        DatabaseTableConfig<ImGroupMsgInfo> tableConfig = buildGroupMsgTableConfig(tableName);
        // The table is created and the DAO rebuilt eagerly, before the status-marking task is
        // built.
        DbManager.createConfigTable(info.folderId, tableConfig);
        Dao<ImGroupMsgInfo, Long> dao = recreateDao(tableConfig);
        MLog.verbose("ImDb", "deleteGroupMsg create table with name = " + tableConfig
                .getTableName());
        return runDbTask(new MarkGroupMsgStatusConsumer(this, info, dao));

    }

    @Override
    public Maybe<Integer> updateWelcomeClickTimes(long gid, long fid, String msgId, String clickTimes) {
        // Only the folder id is checked. The message id and the click-count string go to the
        // reverse1 update as given.
        if (fid > 0) {
            String tableName = generateTableName("im_group_msg_", fid);
            return runDbTask(new UpdateGroupMsgReverse1Consumer(this, tableName, msgId, clickTimes));
        }
        MLog.error("ImDb", "updateWelcomeClickTimes with invaild param buddyid = " + fid);
        return Maybe.empty();
    }

    @Override
    public Maybe<ImGroupMsgInfo> queryFirstUnreadGroupMsg(long gid, long fId) {
        // Both ids must be positive. The folder id names the table.
        if (gid <= 0 || fId <= 0) {
            MLog.error("ImDb", "queryFirstUnreadGroupMsg with invaild param fId = " + gid + ", infoList = " + fId);
            return Maybe.empty();
        }
        String tableName = generateTableName("im_group_msg_", fId);
        return runDbTask(new FirstUnreadGroupMsgQuery(this, tableName, fId));
    }

    @Override
    public Maybe<Integer> updateGroupMsgReadStateByTs(long gid,
                                                  long fid,
                                                  long oldseqId, boolean successReceive) {
        // Both ids must be positive. successReceive is not passed on to the updater.
        if (gid <= 0 || fid <= 0) {
            MLog.error("ImDb", "updateGroupMsgReadStateByTs with invaild param gid = " + gid + ",fid = " + fid);
            return Maybe.empty();
        }
        String tableName = generateTableName("im_group_msg_", fid);
        return runDbTask(new GroupMsgReadStateUpdater(this, tableName, fid, oldseqId));
    }

    public void updateGroupMsgInfo(long gid,
                                   long fid, Map<String, ?> maps,
                                   Map<String, ?> entryMaps) throws SQLException {
        // An empty update map returns early, since there would be no column to set. The condition
        // map may be empty.
        if (gid <= 0 || fid <= 0 || FP.empty(entryMaps)) {
            MLog.error("ImDb", "updateGroupMsgInfo with invaild param gid = " + gid + ",fid = " + fid);
            return;
        }

        MLog.info("ImDb", "updateGroupMsgInfo");

        String tableName = generateTableName("im_group_msg_", fid);
        // The outcome is reported only through these consumers. The success consumer gets the
        // folder id and the failure consumer does not.
        runDbTask(new ImRecordUpdater(this, tableName, fid, maps, entryMaps))
                .subscribe(new GroupMsgUpdateSuccessConsumer(this, gid, entryMaps, fid),
                        new GroupMsgUpdateFailConsumer(this, gid, entryMaps));
    }


    @Override
    public Maybe<List<ImGroupMsgInfo>> queryAllGroupMsg(long gid,
                                                    long fid, long seqId) {
        // The table is named from the group id here, while most other group-message methods name
        // it from the folder id. Only the table name reaches the query.
        String tableName = generateTableName("im_group_msg_", gid);
        return runDbTask(new GroupMsgReverseQuery(this, tableName));
    }

    @Override
    public Maybe<List<ImGroupMsgInfo>> queryGroupMsgPage(long gid, long fId, long fristReadSeq, long lastReadSeq, long size) {
        // Only a positive folder id builds the page query. Other values are logged and give an
        // empty Maybe.
        if (fId > 0) {
            String tableName = generateTableName("im_group_msg_", fId);
            return runDbTask(new DyimgGroupMsgQuery(this, tableName, fristReadSeq, size, lastReadSeq));
        } else {
            MLog.error("ImDb", "queryHistoryGroupMsg with invaild param buddyid = " +fId);
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<List<ImGroupMsgInfo>> queryHistoryGroupMsg(long gid,
                                                        long buddyId,
                                                        long fristReadSeq,
                                                        long lastReadSeq, long size) {

        // The buddyId argument is used as the folder key for the table name, so the group id is
        // not used.
        if (buddyId > 0) {
            String tableName = generateTableName("im_group_msg_", buddyId);
            return runDbTask(new GroupMsgHistoryLoader(this, tableName, fristReadSeq, size, lastReadSeq));
        } else {
            MLog.error("ImDb", "queryHistoryGroupMsg with invaild param buddyid = " + buddyId);
        }
        return Maybe.empty();
    }

    @Override
    public void updateGroupMsgReadState(long gid, long fiId) throws SQLException {
        Map<String, Integer> conditionMap = new HashMap<String, Integer>();
        Map<String, Integer> updateMap = new HashMap<String, Integer>();
        // Rows whose read_state is 16 are set to 17. The gid and fid checks are done in
        // updateGroupMsgInfo.
        conditionMap.put("read_state", 16);
        updateMap.put("read_state", 17);
        updateGroupMsgInfo(gid, fiId, conditionMap, updateMap);
    }

    @Override
    public Maybe<ImGroupMsgReadInfo> getReadInfo(long gid, long fid) {
        return runDbTask(new GroupMsgReadInfoQuery(this, gid, fid));
    }

    @Override
    public Maybe<List<ImGroupMsgReadInfo>> getReadInfoList() {
        return runDbTask(new GroupMsgReadInfoListQuery(this));
    }

    @Override
    public Maybe<Boolean> isTableReady() {
        MLog.info("ImDb", "execute syncChatGroupSend");
        return runDbTask(new SyncChatGroupSendConsumer(this));
    }

    @Override
    public void updateGroupMsgSendState(long gid, long fid, long gseqid, int sendstate) throws SQLException {
        Map<String, Long> conditionMap = new HashMap<String, Long>();
        Map<String, Integer> updateMap = new HashMap<String, Integer>();
        conditionMap.put("local_seq_id", gseqid);
        // The condition matches on the local sequence id and on send_uid equal to the current
        // user, so only this user's own copy of the message changes. The user id is read now, on
        // the calling thread.
        conditionMap.put("send_uid", CoreManager.getAuthCore().getUserId());
        updateMap.put("send_state", sendstate);
        updateGroupMsgInfo(gid, fid, conditionMap, updateMap);
    }

    @Override
    public Maybe<List<ImGroupInfo>> getAllGroups() {
        return runDbTask(new MarkedGroupsConsumer(this));
    }

    @Override
    public Maybe<Integer> deleteSysMessages(long[] ids) {
        // The id array is not checked. It goes straight to the delete task.
        return runDbTask(new SysMsgDeleteByIdsAction(this, ids));
    }

    @Override
    public Maybe<Integer> deleteMyMessageById(long id) {
        return runDbTask(new DeleteMyMessageByIdConsumer(this, id));
    }

    @Override
    public Maybe<Integer> updateSysMessageState(long messageId, SysMessageInfo.SysMsgStatus state) {
        return runDbTask(new SysMsgStatusUpdater(this, state, messageId));
    }

    @Override
    public Maybe<Integer> deleteGroups(List<Long> gIdList) {
        // A null or empty id list gives an empty Maybe before any task is built.
        if (gIdList == null || gIdList.size() == 0) {
            return Maybe.empty();
        }
        return runDbTask(new DeleteGroupsConsumer(this, gIdList));
    }

    @Override
    public Maybe<List<ImFriendInfo>> getUnFriendList() {
        return runDbTask(new AllFriendsLoader(this));
    }

    @Override
    public Maybe<List<ImGroupInfo>> getGroupList() {
        return runDbTask(new NotReservedGroupsConsumer(this));
    }

    @Override
    public Maybe<List<ImGroupInfo>> updateGroups(List<ImGroupInfo> dataList) {
        // FP.empty guards null and empty lists. Only a non-empty list is upserted.
        if (!FP.empty(dataList)) {
            return runDbTask(new GroupInfoListUpsert(this, dataList));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<List<ImGroupInfo>> saveGroups(List<ImGroupInfo> dataList) {
        if (dataList != null && dataList.size() > 0) {
            return runDbTask(new GroupInfoListSave(this, dataList));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<List<ImGroupMsgInfo>> queryGroupMsgByRange(long buddyId, long before, long after) {
        // The table is named from the buddyId argument, and the before and after bounds go to the
        // query unchanged.
        String tableName = generateTableName("im_group_msg_", buddyId);
        return runDbTask(new GroupMsgTimeRangeQuery(this, tableName, before, after));
    }

    @Override
    public Maybe<Integer> insertMyMessages(List<MyMessageInfo> offlineMsgs) {
        // A null or empty list gives an empty Maybe. Otherwise the whole list is handed to the
        // task.
        if (offlineMsgs != null && offlineMsgs.size() > 0) {
            return runDbTask(new DeleteMsgResultConsumer(this, offlineMsgs));
        }
        return Maybe.empty();
    }

    @Override
    public Maybe<Integer> saveMyMessage(MyMessageInfo offlineMsg) {
        // No null check. The single message goes straight to the upsert task.
        return runDbTask(new MineMessageUpserter(this, offlineMsg));
    }

    @Override
    public Maybe<List<MyMessageInfo>> getAllMyMessages() {
        return runDbTask(new QueryAllMyMessagesConsumer(this));
    }
}
