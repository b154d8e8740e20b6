package com.yy.pushsvc;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class PushDBHelper extends SQLiteOpenHelper {
    public static class PushDeviceInfo {
        public String mToken = null;
        public byte[] mDeviceID = null;
        public byte [] mMac = null;

        /**
         * Only presence is checked: empty byte arrays pass, but an empty token does not.
         */
        public boolean isValid() {
            if (StringUtil.isNullOrEmpty(mToken)) return false;
            if (null == mDeviceID) return false;
            if (null == mMac) return false;
            return true;
        }

        public PushDeviceInfo() {
        }

        public PushDeviceInfo(String token, byte[] deviceId, byte[] mac) {
            mToken = token;
            mDeviceID = deviceId;
            mMac = mac;
        }
    }

    public static class PushTcpTime {
        public boolean mIsConnected;
        public long mStart;
        public long mEnd;
        public PushTcpTime() {
        }

        public PushTcpTime(boolean connected, long start, long end) {
            mIsConnected = connected;
            mStart = start;
            mEnd = end;
        }
    }

    public static class PushNetTime {
        public int mType;
        public long mStart;
        public long mEnd;
        public PushNetTime() {
        }

        public PushNetTime(int type, long start, long end) {
            mType = type;
            mStart = start;
            mEnd = end;
        }
    }

    public static class PushDelayMsg {
        public final long msgid;
        public final long pushid;
        public final String payload;
        public final long time;
        public final int channel;
        public final int transType;

        public PushDelayMsg(long pushid, long msgid, String payload, long time, int channel, int transType) {
            this.pushid = pushid;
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

    public static class PushCtlMsgFromServer {
        public int mVersion;
        public boolean mStopService;
        public boolean mNotRestart;
        public boolean mNoCrashreport;

        /**
         * mVersion is left at 0 here; the database reader sets -1 when its column is missing.
         */
        public PushCtlMsgFromServer() {
            mStopService = false;
            mNotRestart = false;
            mNoCrashreport = false;
        }

        public PushCtlMsgFromServer(int mVersion, boolean mStopService, boolean mNotRestart, boolean mNoCrashreport) {
            this.mVersion = mVersion;
            this.mStopService = mStopService;
            this.mNotRestart = mNotRestart;
            this.mNoCrashreport = mNoCrashreport;
        }
    }

    /**
     * Non-static, so it can only be created through a PushDBHelper instance.
     */
    public class PushAccountInfo {
        public int mAppID;
        public String mAccount;
        public byte[] mTicket;
        public boolean mMulti;
        public String mAppver;
        public byte[] mThirdpartyToken;
        public byte[] mUmengToken;
    }

    /**
     * Returns null when the table is empty, the database cannot be opened or a query fails; a
     * missing deviceid or mac column still yields an object with that field null, so callers
     * should check isValid().
     */
    public PushDeviceInfo getPushDeviceInfo() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // Built before the database is opened, but only returned once a row is found.
            PushDeviceInfo devInfo = new PushDeviceInfo();
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("push_info",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                devInfo.mToken = cursor.getString(cursor.getColumnIndex("token"));
                int col = cursor.getColumnIndex("deviceid");
                if(col != -1) {
                    devInfo.mDeviceID = cursor.getBlob(col);
                }
                else {
                    devInfo.mDeviceID = null;
                    PushLog.inst().log("PushDBHelper.getPushDeviceInfo invalid deviceid col=" + col);
                }
                col = cursor.getColumnIndex("mac");
                if(col != -1) {
                    devInfo.mMac = cursor.getBlob(col);
                }
                else {
                    devInfo.mMac = null;
                    PushLog.inst().log("PushDBHelper.getPushDeviceInfo invalid mac col=" + col);
                }
                return devInfo;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushDeviceInfo can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads only the first row of push_delaymsg_table; null means none stored or a read failure.
     * Synchronized on this helper, unlike the other readers.
     */
    public synchronized PushDelayMsg getPushDelayMsg() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("push_delaymsg_table",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                // Argument order follows the constructor, pushid before msgid, which is the
                // reverse of the field declaration order.
                return (new PushDelayMsg(cursor.getLong(cursor.getColumnIndex("pushid")),
                        cursor.getLong(cursor.getColumnIndex("msgid")),
                        cursor.getString(cursor.getColumnIndex("msg_body")),
                        cursor.getLong(cursor.getColumnIndex("msg_time")),
                        cursor.getInt(cursor.getColumnIndex("msg_channel")),
                        cursor.getInt(cursor.getColumnIndex("trans_type"))));
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushDelayMsg can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns an empty list for an empty table and null only on failure, so callers can tell the
     * two apart.
     */
    public ArrayList<PushNetTime> getNetStatusTimeTable() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // Opens the writable database even though it only reads.
            db = getWritableDatabase();
            if (db == null) {
                return null;
            }
            ArrayList<PushNetTime> rets = new ArrayList<PushNetTime>();
            cursor = db.rawQuery("select * from push_svc_net_time_table;", null);
            while (cursor.moveToNext()) {
                PushNetTime n = new PushNetTime();
                n.mType = cursor.getInt(cursor.getColumnIndex("type"));
                n.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                n.mEnd = cursor.getLong(cursor.getColumnIndex("end"));
                rets.add(n);
            }
            return rets;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getNetStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Same contract as getNetStatusTimeTable: empty list for no rows, null on failure.
     */
    public ArrayList<PushTcpTime> getTcpStatusTimeTable() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            if (db == null) {
                return null;
            }
            ArrayList<PushTcpTime> rets = new ArrayList<PushTcpTime>();
            cursor = db.rawQuery("select * from push_svc_tcp_time_table;", null);
            while (cursor.moveToNext()) {
                PushTcpTime n = new PushTcpTime();
                // Only a stored 1 means connected; any other value reads as disconnected.
                n.mIsConnected = cursor.getInt(cursor.getColumnIndex("tcp_connected")) == 1;
                n.mStart = cursor.getLong(cursor.getColumnIndex("start"));
                n.mEnd = cursor.getLong(cursor.getColumnIndex("end"));
                rets.add(n);
            }
            return rets;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getTcpStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * -1 means no row, no database or a failure, so a real count of 0 stays distinguishable.
     */
    public int getStartTimes() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return -1;
            }
            cursor = db.query("push_start_info",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("times"));
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getLastStartTime can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Returns null for a null key, a missing key or a failure. Only the first matching row is used
     * if the key appears more than once.
     */
    public String getStrVal(String key) {
        if (null == key) {
            return null;
        }
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        String ret = null;
        try {
            sqLiteDatabase = getReadableDatabase();
            if (sqLiteDatabase == null) {
                return null;
            }
            // The key is bound as a parameter rather than concatenated, so quotes in it need no
            // escaping.
            cursor = sqLiteDatabase.rawQuery("select * from str_2_str_table where key_str=?;", new String[]{key});
            if (cursor.moveToNext()) {
                ret = cursor.getString(cursor.getColumnIndex("val_str"));
            }
            return ret;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.getStrVal " + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Missing columns fall back to defaults (version -1, flags false) and are logged, so an older
     * table layout still yields an object; null only for an empty table or a failure.
     */
    public PushCtlMsgFromServer getPushCtlInfoFromServer() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            // Flags start false from the no-arg constructor; the else branches below set the same
            // values explicitly.
            PushCtlMsgFromServer info = new PushCtlMsgFromServer();
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            cursor = db.query("push_ctl_info_from_server",
                    null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                int col = cursor.getColumnIndex("version");
                if(col != -1) {
                    info.mVersion = cursor.getInt(col);
                } else {
                    info.mVersion = -1;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid deviceid col=" + col);
                }

                col = cursor.getColumnIndex("stop");
                if(col != -1) {
                    // Only a stored 1 turns a flag on; any other value reads as false.
                    info.mStopService = cursor.getInt(col) == 1;
                } else {
                    info.mStopService = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid stop col=" + col);
                }

                col = cursor.getColumnIndex("not_restart");
                if(col != -1) {
                    info.mNotRestart = cursor.getInt(col) == 1;
                }
                else {
                    info.mNotRestart = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid not-restart col=" + col);
                }

                col = cursor.getColumnIndex("no_crash_report");
                if(col != -1) {
                    info.mNoCrashreport = cursor.getInt(col) == 1;
                }
                else {
                    info.mNoCrashreport = false;
                    PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer invalid no-crashreport col=" + col);
                }
                return info;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushCtlInfoFromServer can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Unlike the other readers, an empty table still returns a non-null object whose fields keep
     * their defaults (0, null, false). Callers cannot tell "no row" from "row of zeros" by null
     * alone.
     */
    public PushAccountInfo getPushAccountInfoFromDB() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        PushAccountInfo info = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return null;
            }
            info = new PushAccountInfo();
            cursor = db.query("push_account_info",
                    null, null, null, null, null, null);
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                info.mAppID = cursor.getInt(cursor.getColumnIndex("appid"));
                info.mAccount = cursor.getString(cursor.getColumnIndex("account"));
                info.mTicket = cursor.getBlob(cursor.getColumnIndex("ticket"));
                // Any positive stored value counts as multi, not just 1.
                info.mMulti = cursor.getInt(cursor.getColumnIndex("multi")) > 0;
                info.mAppver = cursor.getString(cursor.getColumnIndex("appver"));
                info.mThirdpartyToken = cursor.getBlob(cursor.getColumnIndex("thirdpartytoken"));
                info.mUmengToken = cursor.getBlob(cursor.getColumnIndex("umengtoken"));
            }
            return info;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushAccountInfoFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } catch (Throwable e) {
            // any other failure falls back to whatever was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached after a caught failure: info is null if the database could not be opened, or
        // holds whatever fields were filled before the failure.
        return info;
    }

    /**
     * Only a stored value of exactly 1 turns the flag on; a missing table, empty table, missing
     * column or any failure all give false.
     */
    public boolean getTestFlagFromDB() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();
            if (db == null) {
                return false;
            }
            cursor = db.query("push_ctl_info",
                    null, null, null, null, null, null);
            int test = -1;
            if (cursor.moveToFirst()) {
                // No -1 check here, unlike the other column reads; the Throwable catch below is
                // what turns a missing column into false.
                int col = cursor.getColumnIndex("test");
                test = cursor.getInt(col);
            }
            return 1 == test;
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getTestFlagFromDB can not open db for readable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } catch (Throwable e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Keys are each row's start, values its end; a TreeMap yields them in ascending start order. A
     * later row with the same start replaces the earlier one. time <= 0 means no cutoff, so every
     * row is returned. Returns null if no database or a query error, never a partial map.
     */
    public Map<Long, Long> getPushSvcRunningTimeBefore(long time) {
        SQLiteDatabase sqLiteDatabase = null;
        Cursor cursor = null;
        Map<Long, Long> ret = null;
        try {
            sqLiteDatabase = getWritableDatabase();
            if (sqLiteDatabase == null) {
                return ret;
            }
            ret = new TreeMap<>();
            if (time > 0) {
                // The cutoff is strictly less than time, so a row starting exactly at time is
                // excluded. With time = 1000, start = 999 is kept and start = 1000 is not.
                cursor = sqLiteDatabase.rawQuery("select * from push_svc_alive_time_table where start<" + time + ";", null);
            } else {
                cursor = sqLiteDatabase.rawQuery("select * from push_svc_alive_time_table;", null);
            }
            while (cursor.moveToNext()) {
                long start = cursor.getLong(cursor.getColumnIndex("start"));
                long end = cursor.getLong(cursor.getColumnIndex("end"));
                ret.put(start, end);
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.getPushSvcRunningTime can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    public Map<Long, Long> getPushSvcRunningTime() {
        return getPushSvcRunningTimeBefore(-1L);
    }

}
