package com.yy.pushsvc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

// Database write and update methods for push state, along with the nested data holder classes
// used to pass that state around.
public class PushDBHelper extends SQLiteOpenHelper
{

    /**
     * Immutable record for a message whose delivery is deferred; every field is final and set once
     * in the constructor.
     */
    public static class PushDelayMsg {

        public PushDelayMsg(long pushid, long msgid, String payload, long time, int channel, int transType) {
            this.pushid = pushid;
            this.msgid = msgid;
            this.payload = payload;
            this.time = time;
            this.channel = channel;
            this.transType = transType;
        }

        public final long pushid;
        public final long msgid;
        public final String payload;
        public final long time;
        public final int channel;
        public final int transType;


        @Override
        public String toString() {
            return "PushDelayMsg{" +
                    "pushid=" + pushid +
                    ", msgid=" + msgid +
                    ", payload='" + payload + '\'' +
                    ", time=" + time +
                    ", channel='" + channel + '\'' +
                    ", transType='" + transType + '\'' +
                    '}';
        }
    }



    /**
     * Immutable record of a locally held push, with an expiry of ttl hours from createTime and a
     * read flag of UNREAD or READED.
     */
    public static class PushLocalPush {
        public PushLocalPush(String pushId, String payload, long createTime, int ttl, int unread) {
            this.pushId = pushId;
            this.payload = payload;
            this.createTime = createTime;
            this.ttl = ttl;
            this.unread = unread;
        }

        /**
         * The values for unread are inverted against the field name: 0 means not yet read and 1
         * means read.
         */
        public static final int UNREAD = 0;
        public static final int READED = 1;

        public final String pushId;
        public final String payload;
        public final long createTime;
        public final int ttl;        // 过期时间，单位小时
        public final int unread;     // 是否被用户读过, 定义 UNREAD和READED


        public boolean isMatchTime(long currentTime) {
            // The window is inclusive at both ends. ttl is in hours and is multiplied as a long,
            // so ttl = 48 gives 172,800,000 ms past createTime; doing it in int would overflow at
            // about 597 hours. A currentTime earlier than createTime never matches.
            return currentTime >= createTime && currentTime <= (createTime + ttl * 1000L * 60 * 60);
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

    public static class PushDeviceInfo {
        public String mToken = null;
        public byte[] mDeviceID = null;
        public byte[] mMac = null;

        public PushDeviceInfo() {
        }

        /**
         * Valid only when the token is non-empty and both byte arrays are non-null; empty arrays
         * still count as valid.
         */
        public boolean isValid() {
            // Uses StringUtil.isNullOrEmpty, so an empty token is invalid here.
            if (StringUtil.isNullOrEmpty(mToken) || mDeviceID == null || mMac == null) {
                return false;
            } else {
                return true;
            }
        }

        public PushDeviceInfo(String token, byte[] deviceidBuf, byte[] macBuf) {
            mToken = token;
            mDeviceID = deviceidBuf;
            mMac = macBuf;
        }

    }

    /**
     * Unlike the other holders this class is not static, so an instance needs an enclosing
     * PushDBHelper.
     */
    public class PushAccountInfo {
        public byte[] mTicket;
        public String mAccount;
        public int mAppID;
        public String mAppver;
        public boolean mMulti;
        public byte[] mUmengToken;
        public byte[] mThirdpartyToken;
    }

    /**
     * Server control flags; all booleans default to false when the no-argument constructor is
     * used.
     */
    public static class PushCtlMsgFromServer {
        public int mVersion;
        public boolean mStopService = false;
        public boolean mNotRestart = false;
        public boolean mNoCrashreport = false;

        public PushCtlMsgFromServer() {}

        public PushCtlMsgFromServer(int version, boolean stop, boolean notRestart, boolean noCrashreport) {
            mVersion = version;
            mStopService= stop;
            mNotRestart = notRestart;
            mNoCrashreport = noCrashreport;
        }
    }

    public static class PushRunningTime {
        public long mStart;
        public long mEnd;

        public PushRunningTime() {}

        public PushRunningTime(long start, long end) {
            mStart = start;
            mEnd = end;
        }
    }

    public static class PushNetTime {
        public int mType;
        public long mStart;
        public long mEnd;

        public PushNetTime() {}

        public PushNetTime(int type, long start, long end) {
            mType = type;
            mStart = start;
            mEnd = end;
        }
    }

    public static class PushAppRunningState {
        public int mType;
        public long mStart;
        public long mEnd;

        public PushAppRunningState() {}
        public PushAppRunningState(int type, long start, long end) {
            mType = type;
            mStart = start;
            mEnd = end;
        }

    }

    public static class PushCmdTime {
        public String mCmd;
        public long mCmdKey;
        public long mTime;

        public PushCmdTime() {}
        public PushCmdTime(String cmd, long cmdKey, long time) {
            mCmd= cmd;
            mCmdKey = cmdKey;
            mTime = time;
        }
    }

    public static class PushTcpTime {
        public boolean mIsConnected;
        public long mStart;
        public long mEnd;

        public PushTcpTime() { }
        public PushTcpTime(boolean isConnected, long start, long end) {
            mIsConnected = isConnected;
            mStart = start;
            mEnd = end;
        }
    }

    public static class PushAppNetAccess {
        public int mStatus;
        public long mTime;
        public PushAppNetAccess() {}
        public PushAppNetAccess(int status, long time) {
            mStatus= status;
            mTime = time;
        }
    }

    /**
     * Records a received message id with the current time, then prunes old history. Returns false
     * if the database is unavailable, the insert fails or anything throws.
     */
    public boolean savePushMsgToHistory(long msgid) {
        try {
            final String TAG = "savePushMsgToHistory";
            String log = "";

            log = TAG + ", start=" + msgid;
            PushLog.inst().log(log);

            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            long time_stamp = System.currentTimeMillis();

            ContentValues cv = new ContentValues();
            cv.put("msgid", msgid);
            cv.put("time_stamp", time_stamp);

            long newId = db.insert("push_recv_history", null, cv);
            if (newId < 0) {
                log = "PushDBHelper.savePushMsgToHistory failed on saving to db";
                PushLog.inst().log(log);

                return false;
            } else {
                // 删除  push_recv_history push消息历史数据，
                // 条件: push历史数据条数超过500条，并且历史数据时间早于当前1天时间

                long expire_time = System.currentTimeMillis() - 24*60*60*1000;
                // The count subquery covers the whole table, so once it holds over 500 rows every
                // row older than one day is deleted, not just the excess; the table may end below
                // 500 rows. Nothing is pruned while the count is 500 or fewer, whatever the age.
                String clearPushHistoryRecord = "delete from push_recv_history where (select count(id) from push_recv_history) > 500"
                        + " and time_stamp < " + expire_time;
                db.execSQL(clearPushHistoryRecord);
                log = TAG + ", finish!!" + msgid;
                PushLog.inst().log(log);
                return true;
            }
        } catch ( Throwable error) {
            PushLog.inst().log("savePushMsgToHistory, error=" + Log.getStackTraceString(error));
            return false;
        }
    }

    /**
     * Stores the test flag as 1 or 0 in a single-row table, replacing any previous value.
     */
    public boolean saveTestFlagToDB(boolean test) {
        final String TAG = "PushDBHelper.saveTestFlagToDB";
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            String log = "PushService saveTestFlagToDB save=" + test;
            PushLog.inst().log(log);

            // Delete then insert keeps at most one row; if the insert fails, the table is left
            // empty and false is returned.
            db.delete("push_ctl_info", null, null); // 只存一行配置数据

            ContentValues cv = new ContentValues();
            cv.put("test", test ? 1 : 0);

            long newId = db.insert("push_ctl_info", null, cv);
            if (newId < 0) {
                log = TAG + " failed on saving to db";
                PushLog.inst().log(log);
                return false;
            } else {
                log = TAG + " successfully save to db";
                PushLog.inst().log(log);
                return true;
            }

        }catch (SQLiteException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Replaces the single stored start-time row with the given start time and count.
     */
    public boolean setStartTimeInfo(long starttime, int times) {
        final String TAG = "PushDBHelper.setStartTimeInfo";
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            String log = "PushService setStartTimeInfo startTime=" + starttime + ", times=" + times;
            PushLog.inst().log(log);

            // Same single-row rule as push_ctl_info: the previous start info is removed before the
            // new row is written, so a failed insert leaves no row.
            db.delete("push_start_info", null, null); // 只存一行配置数据

            ContentValues cv = new ContentValues();

            cv.put("start_time", starttime);
            cv.put("times", times);

            long newId = db.insert("push_start_info", null, cv);
            if (newId < 0) {
                log = TAG + " failed on saving to db";
                PushLog.inst().log(log);
                return false;
            } else {
                log = TAG + " successfully save to db";
                PushLog.inst().log(log);
                return true;
            }

        }catch (SQLiteException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Replaces the single stored device info row. Returns true when the row is written, and also
     * when the input is incomplete and nothing is written.
     */
    public boolean savePushDeviceInfo(PushDeviceInfo deviceinfo) {
        final String TAG = "PushDBHelper.savePushDeviceInfo";
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return false;
            }

            // Every row is deleted before the null check below, so passing null or an incomplete
            // info clears the stored device info and still returns true.
            db.delete("push_info", null, null); // 因为只含有一条数据，所以先删除所有的

            // Unlike isValid(), an empty token is accepted here; only null fields are rejected.
            if (deviceinfo != null && deviceinfo.mToken != null && deviceinfo.mDeviceID != null && deviceinfo.mMac != null) {
                ContentValues cv = new ContentValues();
                cv.put("token", deviceinfo.mToken);
                cv.put("deviceid", deviceinfo.mDeviceID);
                cv.put("mac", deviceinfo.mMac);

                long newId = db.insert("push_info", null, cv);

                if (newId < 0) {
                    String log = TAG + " failed on saving to db";
                    PushLog.inst().log(log);
                    return false;
                } else {
                    String log = TAG + " successfully save to db";
                    PushLog.inst().log(log);
                    return true;
                }
            } else {
                // Nothing is inserted in this branch, but the table has already been emptied,
                // which counts as success.
                return true;
            }
        }catch (SQLiteException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    public void updateNetworkStatusToTimeTable(long end) {
        final String TAG = "PushDBHelper.updateNetworkStatusToTimeTable";

        // Rejects any end outside 0 to 2,147,483,647, so a millisecond timestamp from
        // System.currentTimeMillis() is refused here; callers must pass a value in that range,
        // such as seconds.
        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // Only the newest row (highest id) is closed off; if there is no row yet, nothing is
            // written and only a log line is produced.
            final String sql = "SELECT * FROM push_svc_net_time_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    // The id is read as an int, so the update assumes ids stay within int range.
                    int id = (int)cr.getInt(index);
                    // An id of 0 or less is skipped without logging.
                    if (id > 0) {
                        String sql2 = "update push_svc_net_time_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    /**
     * Same pattern as updateNetworkStatusToTimeTable, applied to push_svc_alive_time_table.
     */
    public void updatePushSvcRunningTime(long end) {
        final String TAG = "PushDBHelper.updatePushSvcRunningTime";

        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            final String sql = "SELECT * FROM push_svc_alive_time_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    int id = (int)cr.getInt(index);
                    if (id > 0) {
                        String sql2 = "update push_svc_alive_time_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    /**
     * Same pattern as updateNetworkStatusToTimeTable, applied to push_svc_tcp_time_table.
     */
    public void updateTcpStatusToTimetable(long end) {
        final String TAG = "PushDBHelper.updateTcpStatusToTimetable";

        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            final String sql = "SELECT * FROM push_svc_tcp_time_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    int id = (int)cr.getInt(index);
                    if (id > 0) {
                        String sql2 = "update push_svc_tcp_time_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    /**
     * Same pattern as updateNetworkStatusToTimeTable, applied to app_running_status_table.
     */
    public void updateAppRunningStatusToTimeTable(long end) {
        final String TAG = "PushDBHelper.updateAppRunningStatusToTimeTable";

        if (end > 0x7fffffff || end < 0) {
            PushLog.inst().log(TAG + " invalid args, end=" + end);
            return;
        }

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            final String sql = "SELECT * FROM app_running_status_table order by id"
                    + " desc limit 1";
            cr = db.rawQuery(sql, null);

            if (cr != null && cr.moveToNext()) {

                final int index = cr.getColumnIndex("id");
                if (index != -1) {
                    int id = (int)cr.getInt(index);
                    if (id > 0) {
                        String sql2 = "update app_running_status_table set end=" + end + " where id=" + id + ";";
                        db.execSQL(sql2);
                    }
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " failed to get max id");
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }

    /**
     * Upserts the key and time recorded for a command name.
     */
    public void updateCmdTimeTable(String cmd, long cmdKey, long time) {
        final String TAG = "PushDBHelper.updateCmdTimeTable";

        PushLog.inst().log(TAG + " cmd=" + cmd + ", cmdKey=" + cmdKey + ", time=" + time);

        Cursor cr = null;
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            // The cmd is bound as an argument here and below, so any characters in it are handled
            // by SQLite; cmdKey and time are numbers concatenated into the SQL text.
            final String sql = "SELECT * FROM push_cmd_time_table where cmd=?";
            cr = db.rawQuery(sql, new String[]{cmd});

            // An existing row for cmd is updated in place; otherwise a new row is inserted, so one
            // row per cmd is expected as long as all writes go through here.
            if (cr != null && cr.moveToNext()) {
                final int index = cr.getColumnIndex("cmd");
                if (index != -1) {
                    PushLog.inst().log(TAG + " update");

                    String sql2 = "update push_cmd_time_table set cmd_key"
                            + "=" + cmdKey + ", time=" + time
                            + " where cmd=?;";
                    db.execSQL(sql2, new Object[]{cmd});
                } else {
                    PushLog.inst().log(TAG + " invalid index=" + index);
                }
            } else {
                PushLog.inst().log(TAG + " add new line");

                ContentValues cv = new ContentValues();
                cv.put("cmd", cmd);
                cv.put("cmd_key", cmdKey);
                cv.put("time", time);

                long newId = db.insert("push_cmd_time_table", null, cv);
                if (newId < 0) {
                    PushLog.inst().log(TAG + " failed on saving to db");
                }
            }
        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }


    /**
     * Overwrites the value of an existing string key; null key or value is rejected and logged.
     */
    public void updateStrKey2StrVal(String key, String val) {

        final String TAG = "PushDBHelper.updateStrKey2StrVal";

        if (key == null || val == null) {

            PushLog.inst().log(TAG + " invalid args, key=" + key + ", value=" + val);
            return;
        }

        // A missing key is only logged; execution continues, and the query below then finds no
        // row, so nothing is written and no row is created.
        if (!hasStrKey(key)) {
            PushLog.inst().log(TAG + " don't have key=" + key);
        }

        Cursor cr = null;


        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                return;
            }

            String selection =  "key_str=?";
            String[] selectionArgs = new String[]{key};
            cr = db.query("str_2_str_table", null, selection, selectionArgs, null, null, null);

            // Only updates an existing key; this method never inserts. cr is not null-checked,
            // unlike the other query methods.
            if (cr.moveToNext()) {
                ContentValues cv = new ContentValues();
                cv.put("key_str", key);
                cv.put("val_str", val);
                PushLog.inst().log(TAG + ", key=" + key + ", value=" + val);
                db.update("str_2_str_table", cv, selection, selectionArgs);

            }


        }catch (SQLException error) {
            PushLog.inst().log(TAG + " can not open db for writeable: "
                    + error.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cr != null) {
                cr.close();
            }
        }
    }




}
