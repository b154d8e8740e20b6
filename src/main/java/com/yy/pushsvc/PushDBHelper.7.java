package com.yy.pushsvc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.yy.pushsvc.msg.RegPushAppV2Req;
import com.yy.pushsvc.simplify.TicketInfo;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores push service data in SQLite.
 */
public class PushDBHelper extends SQLiteOpenHelper {

    public static class PushCtlMsgFromServer {
        public int mVersion;
        public boolean mStopService = false;
        public boolean mNotRestart = false;
        public boolean mNoCrashreport = false;

        public PushCtlMsgFromServer(int version, boolean stopSvc, boolean noReStart, boolean noCrashreport) {
            mVersion = version;
            mStopService = stopSvc;
            mNotRestart = noReStart;
            mNoCrashreport = noCrashreport;
        }

        public PushCtlMsgFromServer() {

        }

    }

    public static class PushLocalPush {
        public static final int UNREAD = 0;
        public static final int READED = 1;
        public final String pushId;
        public final String payload;
        public final long createTime;
        public final int ttl;
        public final int unread;

        public PushLocalPush(String pushId, String payload, long createTime, int ttl, int unread) {
            this.pushId = pushId;
            this.payload = payload;
            this.createTime = createTime;
            this.ttl = ttl;
            this.unread = unread;
        }

        /**
         * 判断一个时刻是否比{@link #createTime}晚，并且比{@link #createTime} + {@link #ttl}早
         *
         * @param time 要判断的时间
         * @return true - 符合，false - 不符合
         */
        public boolean isMatchTime(long time) {
            // ttl counts hours and createTime and time are milliseconds. The 1000L keeps the
            // product in long arithmetic so large ttl values do not overflow int; ttl=2 gives a
            // window of 2 * 3,600,000 = 7,200,000 ms. Both ends are inclusive.
            return time >= createTime && time <= createTime + ttl * 1000L * 60 * 60;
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

    public static class PushDelayMsg {
        public final long pushid;
        public final long msgid;
        public final String payload;
        public final long time;
        public final int channel;
        public final int transType;

        public PushDelayMsg(long id, long msgid, String payload, long time, int channel,
                            int transType) {
            pushid = id;
            this.msgid = msgid;
            this.payload = payload;
            this.time = time;
            this.channel = channel;
            this.transType = transType;
        }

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

    public void revisePushSvcRunningTime(long started, long timeDifference) {
        // Both values are later concatenated straight into SQL and shifted, so they must fit
        // within int. A negative start is refused, and so is any difference above
        // Integer.MAX_VALUE. Negative differences are allowed.
        if (started > Integer.MAX_VALUE ||
                timeDifference > Integer.MAX_VALUE ||
                started < 0) {
            return;
        }
        PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime svcStart=" + started + ", timeDifference=" + timeDifference);
        // A start of 0 means no recorded run, and a difference of 0 would change nothing, so both
        // cases skip the database.
        if (started > 0 && timeDifference != 0) { // must have started, and there is a time difference to apply
            SQLiteDatabase db = null;
            Cursor cursor = null, cursorId = null;
            try {
                db = getWritableDatabase();
                if (db == null) {
                    return;
                }
                String sql = "select * from push_svc_alive_time_table where start=" + started + ";";
                cursorId = db.rawQuery(sql, null);
                int count = cursorId.getCount();
                int id = -1;
                List<Integer> ids = new ArrayList<Integer>();
                PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime rowCount=" + count);
                while (cursorId.moveToNext()) {
                    id = cursorId.getInt(cursorId.getColumnIndex("id"));
                    ids.add(id);
                }
                if (ids.size() > 0) {
                    // The ids are sorted so the walk below can move down from the highest id one
                    // step at a time.
                    Collections.sort(ids); // sort
                    id = ids.get(ids.size() - 1);
                    // This finds the lowest id of the unbroken run that ends at the highest
                    // matching id. For ids [3, 7, 8, 9] the walk stops at the gap between 3 and 7
                    // and picks 7. A single id is used as it is.
                    for (int i = ids.size() - 1; i > 0; i--) {
                        if (ids.get(i - 1) == (ids.get(i) - 1)) {
                            id = ids.get(i - 1);
                        } else {
                            break;
                        }
                    }
                    PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime has " + ids.size() + " ids: " + ids.toString());
                    PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime use id=" + id);
                } else {
                    PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime no ids");
                    // If no row has this start value there is no anchor row, and the table is left
                    // as it is.
                    return;
                }
                if (id != -1) {
                    /*
                    take all the rows that has the same start time and start 'touch' start time,
                    end time one by one, to sync the timeDifference
                     */
                    sql = "select * from push_svc_alive_time_table where id>=" + id + ";";
                    // This selects every row from the chosen id upward, including rows added after
                    // that run whatever their start value. Each of them is shifted by the same
                    // timeDifference.
                    cursor = db.rawQuery(sql, null);
                    while (cursor.moveToNext()) {
                        long start = cursor.getLong(cursorId.getColumnIndex("start"));
                        long end = cursor.getLong(cursorId.getColumnIndex("end"));
                        // Start and end move by the same amount, so each row keeps its length. For
                        // start=1000, end=1600 and timeDifference=-30 the row becomes 970..1570.
                        long revisedStart = start + timeDifference;
                        long revisedEnd = end + timeDifference;
                        int tableId = cursor.getInt(cursorId.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime id=" + tableId +
                                ", start from (" + PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) + "), " +
                                "end from (" + PushTimeCalculator.secondToDate(end) + ") to (" + PushTimeCalculator.secondToDate(revisedEnd) + ")");
                        String updateSql = "update push_svc_alive_time_table set start=" + revisedStart +
                                ",end=" + revisedEnd + " where id=" + tableId + ";";
                        db.execSQL(updateSql);
                    }
                }
            } catch (SQLException e) {
                PushLog.inst().log("PushDBHelper.revisePushSvcRunningTime can not open db for writeable: " + e.toString());
                // Errors are logged and reported, not thrown. Rows updated before the failure keep
                // their new values because the updates are not in a transaction.
                PushInfoCollector.instance().dbErrorHappened();
            } finally {
                // Both cursors are closed on every path, including the early returns inside the
                // try block.
                if (cursorId != null) {
                    cursorId.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

    }

    /**
     * Shifts the start and end times of the TCP status rows by timeDifference,
     * beginning with the contiguous run of rows that started at svcStart.
     *
     * @param started ~ started
     * @param timeDifference the difference of system time
     */
    public void reviseTcpStatusTimeTable(long started, long timeDifference) {
        // This takes the same bounds as the alive-time table, because the values go into SQL text
        // the same way.
        if (started > Integer.MAX_VALUE ||
                timeDifference > Integer.MAX_VALUE ||
                started < 0) {
            return ;
        }
        PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable svcStart=" + started + ", timeDifference=" + timeDifference);
        if (started > 0 && timeDifference != 0) { // must have started, and there is a time difference to apply
            SQLiteDatabase db = null;
            Cursor cursor = null, cursorId = null;
            try {
                db = getWritableDatabase();
                if (db == null) {
                    return;
                }
                String sql = "select * from push_svc_tcp_time_table where start=" + started + ";";
                cursorId = db.rawQuery(sql, null);
                int count = cursorId.getCount();
                int id = -1;
                List<Integer> ids = new ArrayList<Integer>();
                PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable rowCount=" + count);
                while (cursorId.moveToNext()) {
                    id = cursorId.getInt(cursorId.getColumnIndex("id"));
                    ids.add(id);
                }
                if (ids.size() > 0) {
                    // This uses the same contiguous-run rule as the alive-time table. The run
                    // ending at the highest matching id sets the lowest id that is shifted.
                    Collections.sort(ids); // sort
                    id = ids.get(ids.size() - 1);
                    for (int i = ids.size() - 1; i > 0; i--) {
                        if (ids.get(i - 1) == (ids.get(i) - 1)) {
                            id = ids.get(i - 1);
                        } else {
                            break;
                        }
                    }
                    PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable has " + ids.size() + " ids: " + ids.toString());
                    PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable use id=" + id);
                } else {
                    PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable no ids");
                    return;
                }

                if (id != -1) {
                    /*
                    take all the rows that has the same start time and start 'touch' start time,
                    end time one by one, to sync the timeDifference
                     */
                    sql = "select * from push_svc_tcp_time_table where id>=" + id + ";";
                    // Every row with id at or above the run start is shifted, not only the rows
                    // whose start matched.
                    cursor = db.rawQuery(sql, null);
                    while (cursor.moveToNext()) {
                        long start = cursor.getLong(cursorId.getColumnIndex("start"));
                        long end = cursor.getLong(cursorId.getColumnIndex("end"));
                        long revisedStart = start + timeDifference;
                        long revisedEnd = end + timeDifference;
                        int tableId = cursor.getInt(cursorId.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable id=" + tableId +
                                ", start from (" + PushTimeCalculator.secondToDate(start) + ") to (" + PushTimeCalculator.secondToDate(revisedStart) + "), " +
                                "end from (" + PushTimeCalculator.secondToDate(end) + ") to (" + PushTimeCalculator.secondToDate(revisedEnd) + ")");
                        String updateSql = "update push_svc_tcp_time_table set start=" + revisedStart +
                                ",end=" + revisedEnd + " where id=" + tableId + ";";
                        db.execSQL(updateSql);
                    }
                }
            } catch (SQLException e) {
                PushLog.inst().log("PushDBHelper.reviseTcpStatusTimeTable can not open db for writeable: " + e.toString());
                PushInfoCollector.instance().dbErrorHappened();
            } finally {
                if (cursorId != null) {
                    cursorId.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * 保存到localpush相关的表
     *
     * @param push {@link PushLocalPush}
     * @return true - 保存成功，否则失败
     */
    public boolean saveLocalPushToDB(PushLocalPush push) {
        try {
            PushLog.inst().log("- saveLocalPushToDB, start=" + push);
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                return false;

            // A push without a payload counts as success and writes nothing. An earlier row with
            // the same id is kept.
            if (push == null || push.payload == null)
                return true;

            String pushId = push.pushId;

            // quote the id so it cannot alter the where clause
            String where = "pushid=" + (pushId == null ? "null" : DatabaseUtils.sqlEscapeString(pushId));
            // An existing row with the same pushid is deleted before the insert, so saving again
            // replaces the row and does not add a duplicate.
            List<PushLocalPush> pushLocalPushes = getLocalPushFromDb(where);
            if (pushLocalPushes.size() > 0) {
                PushLog.inst().log("PushDBHelper- saveLocalPushToDB: already on db, " + pushId);
                db.delete("push_localpush_table", where, null);
            }

            ContentValues values = new ContentValues();

            values.put("pushid", push.pushId);
            values.put("msg_body", push.payload);
            values.put("createtime", push.createTime);
            values.put("ttl", push.ttl);
            values.put("unread", push.unread);

            long row = db.insert("push_localpush_table", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper- saveLocalPushToDB failed on saving to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper- saveLocalPushToDB finish!!");
            return true;
        } catch (Throwable e) {
            PushLog.inst().log("- saveLocalPushToDB, error=" + Log.getStackTraceString(e));
            return false;
        }
    }

    /**
     * save app account/token info to DB
     *
     * @param regAccIn - push account/token info to save
     * @return true - success, else failure
     */
    public boolean savePushAccountInfoToDB(RegPushAppV2Req regAccIn) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                return false;

            // The table keeps at most one account. The old row is removed before validation, so a
            // request without an account or ticket leaves the table empty and still returns true.
            db.delete("push_account_info", null, null);

            if (regAccIn.mAccount == null || regAccIn.mTicket == null) {
                return true; // just keep nothing onto DB
            }

            ContentValues values = new ContentValues();
            values.put("appid", regAccIn.mAppID);
            values.put("account", regAccIn.mAccount);
            if (regAccIn.mTicket == null) {
                // A missing value is stored as the bytes of the text "null", so the column never
                // holds SQL NULL and readers must treat that text as absent.
                byte[] ticketByte = new String("null").getBytes();
                values.put("ticket", ticketByte);
            } else {
                values.put("ticket", regAccIn.mTicket);
            }
            values.put("multi", regAccIn.mMulti);
            if (regAccIn.mAppVer == null) {
                // A missing app version is stored as the text "null" in the same way.
                values.put("appver", "null");
            } else {
                values.put("appver", regAccIn.mAppVer);
            }
            if (regAccIn.mToken == null) {
                byte[] toke3rdByte = new String("null").getBytes();
                values.put("thirdpartytoken", toke3rdByte);
            } else {
                values.put("thirdpartytoken", regAccIn.mToken);
            }
            if (regAccIn.mThirdTokenForNonSys == null) {
                byte[] toke3rdByte = new String("null").getBytes();
                values.put("umengtoken", toke3rdByte);
            } else {
                values.put("umengtoken", regAccIn.mThirdTokenForNonSys);
            }

            long row = db.insert("push_account_info", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB failed on saving to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB successfully save to db" +
                    ", thirdpartytoken = " + (regAccIn.mToken == null ? "null" : new String(regAccIn.mToken)) +
                    ", umengtoken = " + (regAccIn.mThirdTokenForNonSys == null ? "null" : new String(regAccIn.mThirdTokenForNonSys)));
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.savePushAccountInfoToDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    /**
     * Saves the account and app ticket, replacing any earlier record.
     * @param tickInfo account and ticket to save; null only clears the table
     * @return true - 执行成功
     */
    public boolean savePushAccountToPersistence(TicketInfo tickInfo) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.savePushAccountToPersistence, db is null.");
                return false;
            }
            // Clearing before insert keeps at most one bound account. A null tickInfo leaves the
            // table empty and still counts as success.
            db.delete("push_account_bind_token", null, null);
            if (tickInfo == null) {
                PushLog.inst().log("PushDBHelper.savePushAccountToPersistence, account is null.");
                return true; // just keep nothing onto DB
            }

            ContentValues values = new ContentValues();
            values.put("account", tickInfo.uid);
            values.put("app_ticket", tickInfo.appTicket);
            // The column name app_ticke_type is spelled this way in the table, and the key must
            // match it.
            values.put("app_ticke_type", tickInfo.tickType);

            long row = db.insert("push_account_bind_token", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushAccountToPersistence failed on saving to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper.savePushAccountToPersistence successfully save to db, when thirdparty token " +
                    "come or network is enable,call appBind again, account = " + tickInfo);
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.savePushAccountToPersistence can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    public boolean savePushCtlInfoFromServer(PushCtlMsgFromServer msgFromServerIn) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer db=null");
                return false;
            }
            // A null message clears the stored control flags and reports success.
            db.delete("push_ctl_info_from_server", null, null); // always only last record, keeped
            if (msgFromServerIn == null) {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer successfully save to db");
                return true; // just keep nothing onto DB
            }
            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer ver=" + msgFromServerIn.mVersion +
                ", stop=" + msgFromServerIn.mStopService +
                ", notRestart=" + msgFromServerIn.mNotRestart +
                ", no crashreport=" + msgFromServerIn.mNoCrashreport);

            ContentValues values = new ContentValues();
            values.put("version", msgFromServerIn.mVersion);
            // The booleans are stored as 1 or 0 integers. Readers compare against those values.
            values.put("stop", msgFromServerIn.mStopService ? 1 : 0);
            values.put("not_restart", msgFromServerIn.mNotRestart ? 1 : 0);
            values.put("no_crash_report", msgFromServerIn.mNoCrashreport ? 1 : 0);

            long row = db.insert("push_ctl_info_from_server", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer failed on saving to db");
                return false;
            }
            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer successfully save to db");
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.savePushCtlInfoFromServer can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return false;
        }
    }

    public boolean savePushDelayMsgToDB(PushDelayMsg msg) {
        try {
            PushLog.inst().log("savePushDelayMsggToDB, start=" + msg);
            SQLiteDatabase db = getWritableDatabase();
            if (db == null)
                return false;

            // Only the latest delayed message is kept. The table is cleared before the payload
            // check, so a null message or payload empties it and still returns true.
            db.delete("push_delaymsg_table", null, null); // always only last record, keeped

            if (msg == null || msg.payload == null)
                return true;

            ContentValues values = new ContentValues();

            values.put("pushid", msg.pushid);
            values.put("msgid", msg.msgid);
            values.put("msg_body", msg.payload);
            values.put("msg_time", msg.time);
            values.put("msg_channel", msg.channel);
            values.put("trans_type", msg.transType);

            // time_stamp records when the row was saved, in milliseconds, separately from
            // msg_time, which comes from the message.
            long now = System.currentTimeMillis();
            values.put("time_stamp", now);

            long row = db.insert("push_delaymsg_table", null, values);
            if (row < 0) {
                PushLog.inst().log("PushDBHelper.savePushDelayMsggToDB failed on saving to db");
                return false;
            }
            PushLog.inst().log("savePushDelayMsggToDB, finish!!" + msg);
            return true;
        } catch (Throwable e) {
            // Any Throwable gives false. A failed insert after the delete leaves the table empty.
            PushLog.inst().log("savePushDelayMsggToDB, error=" + Log.getStackTraceString(e));
            return false;
        }
    }

}
