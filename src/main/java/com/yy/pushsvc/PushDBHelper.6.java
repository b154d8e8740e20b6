package com.yy.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushTimeCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Owns the push SQLite tables. Each method opens the writable database itself and logs and reports
 * SQLite errors through PushInfoCollector instead of throwing them.
 */
public class PushDBHelper extends SQLiteOpenHelper {

    Context mcontext = null;

    /**
     * Stores one incoming message and trims the table to its newest 500 rows. Returns false when
     * the database is null, the app key check rejects the message, the insert fails, or a
     * SQLException is caught. Returns true only after both the insert and the trim ran.
     */
    public boolean recordMsg(PushMessage msg, boolean msgFlag) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return false;
            } else {
                // 非三方消息，需要校验消息appkey跟宿主应用是否是同一个应用
                if (!msgFlag) {
                    // 获取应用app key
                    int appKey = AppPackageUtil.getAppKey(mcontext);
                    // An app key of 0 from the manifest skips the check, so every message is
                    // accepted.
                    if (appKey != 0) {
                        try {
                            // 判断消息中带的app key与应用的app key是否一致, 不同的消息不处理
                            if ((msg.appKey != appKey) && msg.appKey != 0) {
                                PushLog.inst().log("PushDBhelper.recordMsg, msg.appkey is not same with the appkey from androidmanifest.xml");
                                return false;
                            }
                        } catch (NumberFormatException e) {
                            PushLog.inst().log("PushDBhelper.recordMsg" + e.toString());
                        }
                    }
                }

                ContentValues cv = new ContentValues();
                cv.put("msg_id", msg.msgID);
                cv.put("msg_body", msg.msgBody);
                // New messages are stored with state 1. The time stamp is in milliseconds of the
                // local clock.
                cv.put("state", 1L);
                // msgFlag is stored with the row, so a message from a third party can be told
                // apart later.
                cv.put("msgflag", msgFlag);
                cv.put("time_stamp", System.currentTimeMillis());

                long rowID = db.insert("push_msg", null, cv);
                if (rowID < 0) {
                    PushLog.inst().log("PushDBHelper.recordMsg failed on saving msgid to db");
                    return false;
                }
                PushLog.inst().log("PushDBHelper.recordMsg " + "successfully save msgid to db, " + "msg from thirdparty = " + msgFlag);

                // Caps push_msg at 500 rows. Sorting ids newest first and skipping 500 leaves only
                // the oldest ids beyond the cap, and those are deleted. With 503 rows the three
                // smallest ids go; with 500 or fewer the count check stops any delete.
                String sql = "delete from push_msg " +
                        "where (select count(id) from push_msg) > " + 500 +
                        " and id in (select id from push_msg order by id desc limit (select count(id) from push_msg) offset " +
                        500 + ")";
                db.execSQL(sql);
                return true;
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.recordMsg can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * Stores one notification state, trims the table to 500 rows, then copies the message to
     * history. A channel string that yields -1 is rejected before any write.
     */
    public boolean recordNotification(String pushChannel, long notificationState, long pushID, long msgID) {
        PushLog.inst().log("PushDBHelper.recordNotification, pushchannel " + pushChannel + ", state:" + notificationState);
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.recordNotification, db is null");
                return false;
            }
            short realPushChannel = getShortValueFromStr(pushChannel);
            // -1 marks a channel string that gave no usable value. Nothing is inserted for it.
            if (realPushChannel == -1) {
                return false;
            }

            ContentValues cv = new ContentValues();
            cv.put("pushchannel", realPushChannel);
            cv.put("state", notificationState);
            cv.put("pushid", pushID);
            cv.put("msgid", msgID);

            long rowID = db.insert("push_notification_state_statistics", null, cv);
            if (rowID < 0) {
                PushLog.inst().log("PushDBHelper.recordNotification, failed insert notification to db");
                return false;
            } else {
                PushLog.inst().log("PushDBHelper.recordNotification, succeed insert notification to db");
            }

            // Same cap as push_msg. Beyond 500 rows the oldest ids are deleted.
            String sql = "delete from push_notification_state_statistics " +
                    "where (select count(id) from push_notification_state_statistics) > " + 500 +
                    " and id in (select id from push_notification_state_statistics order by id desc limit(" +
                    "select count(id) from push_notification_state_statistics) offset " + 500 + ")";
            db.execSQL(sql);
            // 保存消息到历史记录
            savePushMsgToHistory(msgID);

            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.recordNotification, exception:" + e.getMessage());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * 删除绑定账号
     * @param account 账号
     * @return  成功标识
     */
    public boolean removeAccountFromDB(String account) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.removeAccountFromDB, db is null.");
                return false;
            }
            // Deletes every row bound to the account. An account with no rows still returns true.
            db.delete("push_account_bind_token", "account = ?", new String[] { account });
            PushLog.inst().log("PushDBHelper.removeAccountFromDB, remove the account, account = " + account);
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removeAccountFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    public boolean removePushAccountInfoFromDB() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB can not get db");
                return false;
            }
            // A null where clause clears the whole table.
            db.delete("push_account_info", null, null);
            PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB delete finished");
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushAccountInfoFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * 删除服务器信息
     */
    public void removePushCtlInfoFromServer() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.delete("push_ctl_info_from_server", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushCtlInfoFromServer can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * 删除设备信息
     */
    public void removePushDeviceInfo() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            db.delete("push_info", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushDeviceInfo can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    public void removePushLocalFromDb() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            // Clears every local push entry. Failures are only logged and reported.
            db.delete("push_localpush_table", null, null);
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removePushLocal can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
    }

    /**
     * 删除TokenID
     * @return  成功标识
     */
    public boolean removeTokenIDFromDB() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            if (db == null) {
                return false;
            }
            // Clears the same push_info table as removePushDeviceInfo, so all device info is
            // removed with the token. Unlike that method, this one returns whether the delete ran.
            db.delete("push_info", null, null);
            return true;
        } catch (SQLiteException e) {
            PushLog.inst().log("PushDBHelper.removeTokenIDFromDB can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        }
        return false;
    }

    /**
     * 修改后续的应用自身发送请求的记录的时间
     * @param svcStarted    服务的开始启动时间
     * @param timeDifference    时间差
     */
    public void reviseAppNetAccess(long svcStarted, long timeDifference) {
        PushLog.inst().log("PushDBHelper.reviseAppNetAccess svcStart=" + svcStarted + ", timeDifference=" + timeDifference);
        // 如果数据非法
        if (svcStarted <= 0 || timeDifference == 0) {
            return;
        }
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        // 当前数据库
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            // 通过目标时间查找相应的ID，若有多条记录，取末尾连续ID段中最小的ID
            String sql = "select * from app_net_access_table where time=" + svcStarted + ";";
            cursor1 = db.rawQuery(sql, null);

            int rowCount = cursor1.getCount();
            List<Integer> list = new ArrayList<>();
            PushLog.inst().log("PushDBHelper.reviseAppNetAccess rowCount=" + rowCount);

            // Collects the ids of every row that matches. They are sorted next because the query
            // does not fix their order.
            while (cursor1.moveToNext()) {
                list.add(cursor1.getInt(cursor1.getColumnIndex("id")));
            }
            // 若有ID
            if (list.size() > 0) {
                // 升序排序
                Collections.sort(list);
                // Starts at the largest matching id and walks down while the ids stay consecutive,
                // so id ends as the smallest id of the last unbroken run. For matches [3, 7, 8, 9]
                // it steps 9 to 8 to 7, stops at the gap before 3, and keeps 7. Every row with id
                // at or above that value is then shifted.
                int id = list.get(list.size() - 1);

                for (int i = list.size() - 1; i > 0; i--) {
                    if (list.get(i - 1) == list.get(i) - 1) {
                        id = list.get(i - 1);
                    } else {
                        break;
                    }
                }
                PushLog.inst().log("PushDBHelper.reviseAppNetAccess has " + list.size() + " ids: " + list.toString());
                PushLog.inst().log("PushDBHelper.reviseAppNetAccess use id=" + id);
                if (id != -1) {
                    // Rows are revised by id order, not by time. Rows inserted after the matched
                    // run are shifted too, whatever time they hold.
                    sql = "select * from app_net_access_table where id>=" + id + ";";
                    cursor2 = db.rawQuery(sql, null);
                    while (cursor2.moveToNext()) {
                        long time = cursor2.getLong(cursor1.getColumnIndex("time"));
                        // timeDifference is added as given, so a negative value moves the records
                        // back. The new value is written into the same row by id.
                        time += timeDifference;
                        int id2 = cursor2.getInt(cursor1.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseAppRunningStatus id=" + id2 + ", time from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("time"))) + ") to (" + PushTimeCalculator.secondToDate(time) + ")");
                        sql = "update app_net_access_table set time=" + time + " where id=" + id2 + ";";
                        db.execSQL(sql);
                    }
                }
            } else {
                // When no row holds the start time, nothing is revised.
                PushLog.inst().log("PushDBHelper.reviseAppNetAccess no ids");
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.reviseAppNetAccess can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

    /**
     * 修改后续的运行状态记录的时间
     * @param svcStarted    服务的开始启动时间
     * @param timeDifference    时间差
     */
    public void reviseAppRunningStatus(long svcStarted, long timeDifference) {
        PushLog.inst().log("PushDBHelper.reviseAppRunningStatus svcStart=" + svcStarted + ", timeDifference=" + timeDifference);
        // 如果数据非法
        if (svcStarted <= 0 || timeDifference == 0) {
            return;
        }
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        // 当前数据库
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            // 通过目标时间查找相应的ID，若有多条记录，取末尾连续ID段中最小的ID
            String sql = "select * from app_running_status_table where start=" + svcStarted + ";";
            cursor1 = db.rawQuery(sql, null);

            int rowCount = cursor1.getCount();
            List<Integer> list = new ArrayList<>();
            PushLog.inst().log("PushDBHelper.reviseAppRunningStatus rowCount=" + rowCount);

            while (cursor1.moveToNext()) {
                list.add(cursor1.getInt(cursor1.getColumnIndex("id")));
            }
            // 若有ID
            if (list.size() > 0) {
                // 升序排序
                Collections.sort(list);
                // Same rule as in reviseAppNetAccess. The smallest id of the last consecutive run
                // of matching ids marks where revision begins. For matches [4, 10, 11] it keeps
                // 10.
                int id = list.get(list.size() - 1);

                for (int i = list.size() - 1; i > 0; i--) {
                    if (list.get(i - 1) == list.get(i) - 1) {
                        id = list.get(i - 1);
                    } else {
                        break;
                    }
                }
                PushLog.inst().log("PushDBHelper.reviseAppRunningStatus has " + list.size() + " ids: " + list.toString());
                PushLog.inst().log("PushDBHelper.reviseAppRunningStatus use id=" + id);
                if (id != -1) {
                    sql = "select * from app_running_status_table where id>=" + id + ";";
                    cursor2 = db.rawQuery(sql, null);
                    while (cursor2.moveToNext()) {
                        long start = cursor2.getLong(cursor1.getColumnIndex("start"));
                        long end = cursor2.getLong(cursor1.getColumnIndex("end"));
                        // start and end are shifted by the same amount, so each record keeps its
                        // duration.
                        start += timeDifference;
                        end += timeDifference;
                        int id2 = cursor2.getInt(cursor1.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseAppRunningStatus id=" + id2 + ", start from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("start"))) + ") to (" + PushTimeCalculator.secondToDate(start) + ")" + ", end from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("end"))) + ") to (" + PushTimeCalculator.secondToDate(end) + ")");
                        sql = "update app_running_status_table set start=" + start + ",end=" + end + " where id=" + id2 + ";";
                        db.execSQL(sql);
                    }
                }
            } else {
                PushLog.inst().log("PushDBHelper.reviseAppRunningStatus no ids");
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.reviseAppRunningStatus can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

    /**
     * 修改后续的网络断开与重连的状态记录的时间
     * @param svcStarted    服务的开始启动时间
     * @param timeDifference    时间差
     */
    public void reviseNetStatusTimeTable(long svcStarted, long timeDifference) {
        // Only this table limits both inputs to the int range. Values above Integer.MAX_VALUE
        // return before anything is logged or changed.
        if (svcStarted > Integer.MAX_VALUE) {
            return;
        }
        // Only the upper bound is checked here. A negative timeDifference still passes and is
        // applied.
        if (timeDifference > Integer.MAX_VALUE) {
            return;
        }
        PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable svcStart=" + svcStarted + ", timeDifference=" + timeDifference);
        // 如果数据非法
        if (svcStarted <= 0 || timeDifference == 0) {
            return;
        }
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        // 当前数据库
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            if (db == null) {
                return;
            }
            // 通过目标时间查找相应的ID，若有多条记录，取末尾连续ID段中最小的ID
            String sql = "select * from push_svc_net_time_table where start=" + svcStarted + ";";
            cursor1 = db.rawQuery(sql, null);

            int rowCount = cursor1.getCount();
            List<Integer> list = new ArrayList<>();
            PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable rowCount=" + rowCount);

            while (cursor1.moveToNext()) {
                list.add(cursor1.getInt(cursor1.getColumnIndex("id")));
            }
            // 若有ID
            if (list.size() > 0) {
                // 升序排序
                Collections.sort(list);
                // Same rule again. The smallest id of the last consecutive run of rows whose start
                // equals svcStarted is where revision begins. A single match uses that id as it
                // is.
                int id = list.get(list.size() - 1);

                for (int i = list.size() - 1; i > 0; i--) {
                    if (list.get(i - 1) == list.get(i) - 1) {
                        id = list.get(i - 1);
                    } else {
                        break;
                    }
                }
                PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable has " + list.size() + " ids: " + list.toString());
                PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable use id=" + id);
                if (id != -1) {
                    sql = "select * from push_svc_net_time_table where id>=" + id + ";";
                    cursor2 = db.rawQuery(sql, null);
                    while (cursor2.moveToNext()) {
                        long start = cursor2.getLong(cursor1.getColumnIndex("start"));
                        long end = cursor2.getLong(cursor1.getColumnIndex("end"));
                        start += timeDifference;
                        end += timeDifference;
                        int id2 = cursor2.getInt(cursor1.getColumnIndex("id"));
                        PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable id=" + id2 + ", start from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("start"))) + ") to (" + PushTimeCalculator.secondToDate(start) + ")" + ", end from (" + PushTimeCalculator.secondToDate(cursor2.getLong(cursor1.getColumnIndex("end"))) + ") to (" + PushTimeCalculator.secondToDate(end) + ")");
                        sql = "update push_svc_net_time_table set start=" + start + ",end=" + end + " where id=" + id2 + ";";
                        db.execSQL(sql);
                    }
                }
            } else {
                PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable no ids");
            }
        } catch (SQLException e) {
            PushLog.inst().log("PushDBHelper.reviseNetStatusTimeTable can not open db for writeable: " + e.toString());
            PushInfoCollector.instance().dbErrorHappened();
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
    }

}
