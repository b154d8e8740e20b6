package com.yy.pushsvc;

import android.content.ComponentName;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.yy.pushsvc.util.PushLog;

import java.util.ArrayList;
import java.util.List;

/**
 * SQL数据库工具类,对应Push的持久化操作.
 */
public class PushDBHelper extends SQLiteOpenHelper {
    public static class PushLocalPush{
        public static final int UNREAD = 0, READED = 1;
        public final String pushId, payload;
        public final long createTime;
        public final int ttl, unread;

        public PushLocalPush(String pushId, String payload, long createTime, int ttl, int unread) {
            this.pushId = pushId;
            this.payload = payload;
            this.createTime = createTime;
            this.ttl = ttl;
            this.unread = unread;
        }

        /**
         * True only when currentTs falls inside the closed window [createTime, createTime + ttl
         * hours], so a timestamp before creation never matches. Both values must be in
         * milliseconds; for example, createTime=1000 and ttl=2 give an end of 1000 + 7,200,000.
         */
        public boolean isMatchTime(long currentTs){
            long ts = createTime;
            // ttl is in hours
            return ts <= currentTs  && currentTs <= (ts + ttl * 1000L * 60 * 60);
        }

        @Override
        public String toString() {
            return "PushLocalPush{" +
                    "pushId='" + pushId + '\'' +
                    ", payload='" + payload + '\'' +
                    ", createTime=" + createTime +
                    ", ttl=" + ttl +
                    ", unread=" + unread +
                    '}';
        }
    }

    public static class PushAppNetAccess{
        public int mStatus;
        public long mTime;

        public PushAppNetAccess(){
        }

        public PushAppNetAccess(int status, long time){
            mStatus = status;
            mTime = time;
        }
    }

    public static class PushCmdTime{
        public String mCmd;
        public long mCmdKey;
        public long mTime;

        public PushCmdTime(){
        }

        public PushCmdTime(String cmd, long cmdKey, long time){
            mCmd = cmd;
            mCmdKey = cmdKey;
            mTime = time;
        }
    }

    public static class PushAppRunningState{
        public int mType;
        public long mStart;
        public long mEnd;

        public PushAppRunningState(){
        }

        public PushAppRunningState(int type, long start, long end){
            mType = type;
            mStart = start;
            mEnd = end;
        }
    }

    /**
     * Empties push_delaymsg_table; the table itself is kept. Returns false only when the database
     * cannot be opened for writing.
     */
    public boolean delPushDelayMsgFromDB(){
        try{
            SQLiteDatabase db = getWritableDatabase();
            if(null == db) return false;

            db.delete("push_delaymsg_table", null, null);

            return true;
        }catch(SQLiteException e) {
            String excep = Log.getStackTraceString(e);
            PushLog.inst().log("PushDBHelper.push_delaymsg_table can not open db for writeable: "+ excep);
            PushInfoCollector.instance().dbErrorHappened();

            return false;
        }
    }

    /**
     * Returns the account column of the first push_account_bind_token row, or null when the table
     * is empty, the database is missing or a SQLException occurs.
     */
    public String getAccountFromPersistence() {
        PushLog.inst().log("PushDBHelper.getAccountFromPersistence, get the account from db");
        String account = null;

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();
            if (null == db) {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, db is null.");
                return null;
            }

            String table = "push_account_bind_token";
            String columns[] = null;
            String selection = null, selectionArgs[] = null, groupBy = null, having = null, orderBy = null;
            cursor = db.query(table, columns, selection, selectionArgs,
                        groupBy, having, orderBy);
            if (cursor.moveToFirst()) {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, when the thirdparty token come, call appBind again"
                                     + ", account = "
                                     + cursor.getString(cursor
                                                .getColumnIndex
                                                    ("account")));
                account = cursor.getString(cursor.getColumnIndex("account"));
            } else {
                PushLog.inst().log("PushDBHelper.getAccountFromPersistence, db has no account.");
            }
        } catch(SQLException e) {
            PushLog.inst().log("PushDBHelper.can not open db for readable: "+ e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return account;
    }

    /**
     * Returns null when there is no database or a SQLException occurs, otherwise one entry per
     * app_net_access_table row in table order.
     */
    public ArrayList<PushAppNetAccess> getAppNetworkAccess(){
        ArrayList<PushAppNetAccess> status = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        // do/while(false) lets break skip straight to the cursor cleanup below without a finally
        // block.
        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    break;
                }

                status = new ArrayList<PushAppNetAccess>();
                cursor = db.rawQuery("select * from app_net_access_table;", null);
                while(cursor.moveToNext()){
                    PushAppNetAccess access = new PushAppNetAccess();
                    access.mStatus = cursor.getInt(cursor.getColumnIndex("status"));
                    access.mTime = cursor.getLong(cursor.getColumnIndex("time"));

                    status.add(access);
                }
            }catch(SQLException e) {
                // A failure part way through discards everything read so far, so null means
                // failure and an empty list means no rows.
                status = null;
                PushLog.inst().log("PushDBHelper.getAppNetworkAccess can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return status;
    }

    /**
     * Rows read before a SQLException are kept, so a failure part way through can still return a
     * partial, non-null list.
     */
    public ArrayList<ComponentName> getAppReceivers() {
        ArrayList<ComponentName> pushReceivers = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        do{
            try{
                db = getWritableDatabase();
                if(null == db) break;

                cursor = db.query("push_receivers",
                        null, null, null, null, null, null);

                while(cursor.moveToNext()){
                    ComponentName receiver = new ComponentName(
                            cursor.getString(cursor.getColumnIndex("pkg_name")),
                            cursor.getString(cursor.getColumnIndex("class_name")));
                    PushLog.inst().log("PushDBHelper.getAppReceivers receiver: " + receiver.toString());

                    pushReceivers.add(receiver);
                }

            }catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getAppReceivers can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if(null != cursor)
        {
            cursor.close();
            cursor =null;
        }

        // An empty result is turned into null, so callers must null-check rather than test for an
        // empty list.
        if (pushReceivers.size() > 0) {
            return pushReceivers;
        } else {
            return null;
        }
    }

    /**
     * Returns null on failure and otherwise one entry per row. The "status" column is mapped into
     * mType.
     */
    public ArrayList<PushAppRunningState> getAppRunningStatusTimeTable(){
        ArrayList<PushAppRunningState> status = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    break;
                }

                status = new ArrayList<PushAppRunningState>();
                cursor = db.rawQuery("select * from app_running_status_table;", null);
                while(cursor.moveToNext()){
                    PushAppRunningState runningState = new PushAppRunningState();
                    runningState.mType = cursor.getInt(cursor.getColumnIndex("status"));
                    runningState.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                    runningState.mEnd = cursor.getLong(cursor.getColumnIndex("end"));

                    status.add(runningState);
                }
            }catch(SQLException e) {
                // Discards the partial list so that a failure cannot be mistaken for a complete
                // table.
                status = null;
                PushLog.inst().log("PushDBHelper.getAppRunningStatusTimeTable can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return status;
    }

    /**
     * Returns the first push_cmd_time_table row whose cmd equals the argument. It returns null for
     * a null cmd, when no row matches, when a column is missing or on a SQLException.
     */
    public PushCmdTime getCmdTime(String cmd) {
        if( null == cmd) return null;

        SQLiteDatabase db = null;
        Cursor cursor = null;
        PushCmdTime cmdTime = null;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    break;
                }

                // cmd is passed as a bound argument, so its content is never parsed as SQL.
                cursor = db.rawQuery("SELECT * FROM push_cmd_time_table where cmd=?",
                        new String[]{cmd});
                if(cursor != null && cursor.moveToNext()) {
                    int indexCmdKey,indexTime ;
                    indexCmdKey = cursor.getColumnIndex("cmd_key");
                    indexTime = cursor.getColumnIndex("time");
                    PushLog.inst().log("PushDBHelper.getCmdTime indexCmdKey=" + indexCmdKey + ", indexTime=" + indexTime);

                    // getColumnIndex returns -1 for an unknown column. break leaves the
                    // do/while(false) block, so a schema without cmd_key or time returns null
                    // instead of throwing.
                    if(indexCmdKey == -1 || indexTime == -1) {
                        PushLog.inst().log("PushDBHelper.getCmdTime invalid indexCmdKey=" + indexCmdKey + ", indexTime=" + indexTime);
                        break;
                    }

                    cmdTime = new PushCmdTime();
                    cmdTime.mCmd = cmd;
                    cmdTime.mCmdKey = cursor.getLong(indexCmdKey);
                    cmdTime.mTime = cursor.getLong(indexTime);
                    PushLog.inst().log("PushDBHelper.getCmdTime got cmd_key="+cmdTime.mCmdKey + ", time="+cmdTime.mTime);
                } else {
                    PushLog.inst().log("PushDBHelper.getCmdTime failed");
                }
            }catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getCmdTime can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return cmdTime;
    }

    /**
     * Returns the distinct msgid values received in [startTime, endTime]. Any Throwable is caught
     * and only logged, so an error gives an empty or partial list, never null, and is not reported
     * to PushInfoCollector.
     */
    public List<Long> getHistroyRevMsgFromDb(long startTime,long endTime){
        List<Long> msgidList = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();

            if (db != null) {
                /**
                 * 增加distinct关键字去重
                 */
                cursor = db.rawQuery("select distinct msgid  from push_recv_history where time_stamp>="
                        + startTime
                        + " and time_stamp<=" + endTime+";",null);

                while (cursor.moveToNext()) {
                    msgidList.add(cursor.getLong(cursor.getColumnIndex("msgid")));
                } // end of while
            } //end of if
        } catch (Throwable e) {
            Log.e("PushDBHelper", "getHistroyRevMsgFromDb: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return msgidList;
    }

    /**
     * Returns -1 only when no database is available and -100 when there is no row, no status
     * column or a SQLException. Callers must tell these two apart from real stored status values.
     */
    public int getLastAppRunningStatus() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int status = -100;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    return -1;
                }

                // The row with the highest id is treated as the latest; an empty table falls
                // through and keeps -100.
                cursor = db.rawQuery("SELECT status FROM app_running_status_table order by id desc limit 1", null);
                if(cursor != null && cursor.moveToNext()) {
                    int indexStatus = cursor.getColumnIndex("status");

                    if(indexStatus != -1) {
                        status = cursor.getInt(indexStatus);
                        PushLog.inst().log("PushDBHelper.getLastAppRunningStatus got status="+status);
                    } else {
                        PushLog.inst().log("PushDBHelper.getLastAppRunningStatus invalid index="+indexStatus);
                    }
                } else {
                    PushLog.inst().log("PushDBHelper.getLastAppRunningStatus failed");
                }
            } catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getLastAppRunningStatus can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return status;
    }

    /**
     * Returns the type of the push_svc_net_time_table row with the highest id, or -1 on a missing
     * database, empty table, missing column or SQLException, so -1 cannot be told apart from a
     * stored -1.
     */
    public int getLastNetStatus() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int type = -1;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    return -1;
                }

                cursor = db.rawQuery("SELECT type FROM push_svc_net_time_table order by id desc limit 1", null);
                if(cursor != null && cursor.moveToNext()) {
                    int idxType = cursor.getColumnIndex("type");

                    if(idxType != -1) {
                        type = cursor.getInt(idxType);
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime got type="+type);
                    } else {
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid index="+idxType);
                    }
                } else {
                    PushLog.inst().log("PushDBHelper.getLastNetStatus failed");
                }
            } catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getLastNetStatus can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return type;
    }

    /**
     * Reads the start_time of the first row of push_start_info. Because there is no ordering,
     * "first" is whatever SQLite returns. Gives -1 when there is no database, no row or a
     * SQLException.
     */
    public long getLastStartTime() {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try{
            db = getReadableDatabase();

            if(null == db)
                return -1;

            String table = "push_start_info";
            final String columns[] = null;
            String selection = null, selectionArgs[] = null, groupBy = null, having = null, orderBy = null;
            cursor = db.query(table, columns, selection, selectionArgs,
                        groupBy, having, orderBy);

            if(cursor.moveToFirst()){
                long startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
                return startTime;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getStartTimes can not open db for readable: "+ e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return -1;
    }

    /**
     * Returns the tcp_connected value of the newest push_svc_tcp_time_table row, or -1 in every
     * failure case, which is indistinguishable from a stored -1.
     */
    public int getLastTcpStatus() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int tcpConnected = -1;

        do {
            try{
                db = getWritableDatabase();
                if (null == db) {
                    return -1;
                }

                cursor = db.rawQuery("SELECT tcp_connected FROM push_svc_tcp_time_table order by id desc limit 1", null);
                if(cursor != null && cursor.moveToNext()) {
                    int indexTcpConnected = cursor.getColumnIndex("tcp_connected");

                    if(indexTcpConnected != -1) {
                        tcpConnected = cursor.getInt(indexTcpConnected);
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime got tcpConnected="+tcpConnected);
                    } else {
                        PushLog.inst().log("PushDBHelper.updatePushSvcRunningTime invalid index="+indexTcpConnected);
                    }
                } else {
                    PushLog.inst().log("PushDBHelper.getLastTcpStatus failed");
                }
            } catch(SQLException e) {
                PushLog.inst().log("PushDBHelper.getLastTcpStatus can not open db for writeable: "+ e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            }
        }while(false);

        if( null != cursor)
        {
            cursor.close();
            cursor = null;
        }

        return tcpConnected;
    }

    /**
     * 获取本地Push
     */
    public List<PushLocalPush> getLocalPushFromDb(String whereCond) {
        List<PushLocalPush> localPushes = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            db = getReadableDatabase();

            if (db != null) {
                // A null condition gives an empty clause, which selects every row of
                // push_localpush_table.
                String whereCondStr = whereCond == null ? "" : ("where " + whereCond);

                // whereCond is spliced into the SQL as it stands, without bound arguments, so it
                // must be a complete SQLite predicate without the leading "where". Rows come
                // newest first by createtime.
                cursor = db.rawQuery(String.format("select pushid, msg_body, createtime, ttl, unread  from push_localpush_table %s  ORDER BY createtime DESC;"
                        , whereCondStr), null);

                while (cursor.moveToNext()) {
                    String pushId = cursor.getString(cursor.getColumnIndex("pushid"));
                    String payload = cursor.getString(cursor.getColumnIndex("msg_body"));
                    long createTime = cursor.getLong(cursor.getColumnIndex("createtime"));
                    int ttl = cursor.getInt(cursor.getColumnIndex("ttl"));
                    int unread = cursor.getInt(cursor.getColumnIndex("unread"));

                    localPushes.add(new PushLocalPush(pushId, payload, createTime, ttl, unread));
                } // end of while
            } //end of if
        } catch (SQLException e) {
            final String exceptionStr = Log.getStackTraceString(e);
            PushLog.inst().log("PushDBHelper- getLocalPushFromDb: " + exceptionStr);
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return localPushes;
    }
}
